/*
 * Shows a paged list of shop machines. onRefresh asks ApiManager.getShopMachineList for one page,
 * filtered by the tunId, eqTypeId and goodsName values set through the setters, and puts the
 * decoded EquipShopMachine items into the base class's dataList. getView draws each item into an
 * item_machine row and reuses a ViewHolder kept in the row's tag. The filters are read only when a
 * request is built, so set them before the refresh that should use them.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.MyBaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MachineListView extends MyBaseListView<EquipShopMachine> {
    /**
     * Filter values sent with each list request. The defaults, zero and empty strings, are passed
     * to the server unchanged.
     */
    private long tunId = 0;
    private String eqTypeId = "";
    private boolean isSearch = false;
    private String goodsName = "";

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Hides the base view's search box, so this list is filtered only through the setters.
     */
    public MachineListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(View.GONE);
    }

    /**
     * Returns null. Rows here are loaded by the Retrofit call in onRefresh, not through this hook.
     */
    @Override
    protected JRDataResult responseHanle(JRDataResult httpResult, HttpUtils util) {
        return null;
    }

    /**
     * Builds a new row only when the list has none to recycle. A recycled row brings its
     * ViewHolder back through getTag, so the views are not looked up again.
     */
    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row is not attached here; the list attaches the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_machine, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EquipShopMachine equipShopMachine = getItem(position);
        // A null item returns the row unchanged, so a recycled row still shows what it last held.
        if (equipShopMachine != null) {
            String iconUrl = equipShopMachine.getIconUrl();
            // Only the first entry of a comma-separated list is shown, as the Chinese note says.
            // For example, "a.jpg,b.jpg" becomes "a.jpg". A value with no comma, or null, is left
            // as it is.
            if (iconUrl != null && iconUrl.contains(",")) {
                iconUrl = iconUrl.substring(0, iconUrl.indexOf(","));//取第一张图展示
            }

            // Failed loads show the devicemoren drawable. Glide cancels the pending load of a
            // recycled ImageView before this one starts, so a fast scroll does not show an old
            // picture.
            Glide.with(context)
                    .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + iconUrl)
                    .error(R.drawable.devicemoren)
                    .fallback(R.drawable.devicemoren)
                    .into(holder.itemMachinePic);

            holder.itemMachineProductName.setText(equipShopMachine.getGoodsName());
            holder.itemMachineTypeName.setText(equipShopMachine.getTypeName());
            // Only the value 1 counts as a promotion. The else branch clears the texts and hides
            // the badge, so a recycled row does not keep another item's promo end time or stock.
            if (equipShopMachine.getIsPromo() == 1) {
                holder.promoImg.setVisibility(View.VISIBLE);
                holder.promoEndTime.setText("截止时间:"+equipShopMachine.getPromoEndTime());
                holder.stockQty.setText("剩余库存:"+equipShopMachine.getRemainQty());
            } else {
                holder.promoImg.setVisibility(View.GONE);
                holder.promoEndTime.setText("");
                holder.stockQty.setText("");
            }

            // A price of 0 shows the negotiable-price text and blanks the price-type label. Any
            // other price is shown after the yen sign and a space, next to its price type name.
            if (equipShopMachine.getSkuPrice() == 0) {
                holder.itemMachineIntent.setText("");
                holder.itemMachineSkuPrice.setText("价格面议");
            } else {
                holder.itemMachineIntent.setText(equipShopMachine.getPriceTypeName());
                holder.itemMachineSkuPrice.setText("￥ " + equipShopMachine.getSkuPrice());

            }
        }
        return convertView;
    }

    /**
     * isRefresh true replaces the list with the fetched page, and false appends it after the rows
     * already loaded. Each outcome, including an exception, ends with setRefreshing(false), so the
     * spinner always stops.
     */
    @Override
    public void onRefresh(final boolean isRefresh, int page) {

        ApiManager.getShopMachineList(1, 10, page, 0, tunId, 0, eqTypeId, goodsName)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {

                        try {
                            // If body() returns null, the NullPointerException lands in the catch
                            // below and just ends the refresh.
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                if (isRefresh) {
                                    dataList.clear();
                                }
                                // Items are read from the data.list path of the JSON reply. The
                                // old rows are cleared only after a success, so a failed refresh
                                // keeps the list that was on screen.
                                dataList.addAll(ApiManager.getList(jsonStr, EquipShopMachine.class,"data.list"));
                                listView.setRefreshing(false);
                            } else {
                                showMessage(ApiManager.getMsg(jsonStr));
                                listView.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            // Read or parse errors are printed and end the refresh.
                            listView.setRefreshing(false);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String error_msg) {
                        listView.setRefreshing(false);
                        showMessage(error_msg);
                    }
                });

    }


    /**
     * Caches one row's views. It is stored as the row's tag and filled by ButterKnife.inject when
     * it is built.
     */
    static class ViewHolder {
        RoundCornerImageView itemMachinePic;
        TextView itemMachineProductName;
        TextView itemMachineTypeName;
        TextView itemMachineIntent;
        TextView itemMachineSkuPrice;
        TextView promoEndTime;
        TextView stockQty;
        ImageView promoImg;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Setting a filter does not reload anything by itself. A later onRefresh call picks it up.
     */
    public void setTunId(long tunId) {
        this.tunId = tunId;
    }

    public void setEqTypeId(String eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

}
