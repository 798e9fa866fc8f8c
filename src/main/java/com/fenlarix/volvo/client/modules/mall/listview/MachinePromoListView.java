/*
 * Shows a paged list of machine promotions, one row per PromoMachine, inside a BaseListView with
 * its search bar hidden. The setters store tunId, eqTypeId and goodsName, and onRefresh passes
 * them as filters to ApiManager.getMachinePromoList each time a page loads. A value takes effect
 * only from the next refresh. onRefresh parses the JSON reply into dataList, stops the refresh
 * indicator on each outcome, and tells the optional PromoMachinePresent whether any rows exist.
 * getView then binds each item to a reused row through ViewHolder.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.content.Context;
import android.graphics.Paint;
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
import com.fenlarix.volvo.client.modules.mall.model.PromoMachine;
import com.fenlarix.volvo.client.modules.mall.present.PromoMachinePresent;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 设备集客列表
 */
public class MachinePromoListView extends BaseListView<PromoMachine> {
    /**
     * Filters sent with every page request. They stay 0 and "" until a setter replaces them.
     */
    private long tunId = 0;
    private String eqTypeId = "";
    private String goodsName = "";
    /**
     * Optional. When it is null, onRefresh skips reporting whether the list holds data.
     */
    PromoMachinePresent promoMachinePresent;

    public MachinePromoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // uiSearchView comes from BaseListView. With it hidden, filtering is left to the setters
        // below.
        uiSearchView.setVisibility(View.GONE);
    }

    public void setTunId(long tunId) {
        this.tunId = tunId;
    }

    //设备型号编号
    public void setEqTypeId(String eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    //商品名称
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPromoMachinePresent(PromoMachinePresent promoMachinePresent) {
        this.promoMachinePresent = promoMachinePresent;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused. A row is inflated, and its ViewHolder stored as the tag, only when
        // convertView is null; otherwise the tag stored earlier is read back. Every field below
        // must be set on each call, or a reused row keeps the previous item's values.
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_machine_promo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PromoMachine promoMachine = getItem(position);
        if (promoMachine != null) {
            // getIconUrl may hold several names joined by commas, and only the first is loaded.
            // For "a.jpg,b.jpg", split gives ["a.jpg", "b.jpg"], and the URL ends with
            // "sys/oss/local/a.jpg".
            if (promoMachine.getIconUrl() != null && promoMachine.getIconUrl().indexOf(",") != -1) {
                String dd[] = promoMachine.getIconUrl().split(",");
                String ddd = dd[0];
                Glide.with(getContext())
                        .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + ddd)
                        .error(R.drawable.head_moren)
                        .fallback(R.drawable.head_moren)
                        .into(viewHolder.itemMachinePromoHeadPic);
            } else {
                // A value without a comma is appended as it stands. head_moren is shown when the
                // load fails.
                Glide.with(getContext())
                        .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/"+ promoMachine.getIconUrl())
                        .error(R.drawable.head_moren)
                        .fallback(R.drawable.head_moren)
                        .into(viewHolder.itemMachinePromoHeadPic);
            }

            viewHolder.itemMachinePromoTitle.setText(promoMachine.getGoodsName());
            viewHolder.itemMachinePromoTitle2.setText(promoMachine.getTypeName());
            viewHolder.itemMachinePromoStockNum.setText("剩余库存:"+promoMachine.getRemainQty());
            viewHolder.itemMachinePromoTime.setText("截止时间:"+promoMachine.getPromoEndTime());
            // Both prices get a "￥ " prefix followed by the value's string form.
            viewHolder.itemMachinePromoPrice.setText("￥ "+promoMachine.getSkuPromoPrice());
            viewHolder.item_machine_price.setText("￥ "+promoMachine.getSkuPrice());
            // Strikes through the regular price shown beside the promotion price. This runs on
            // every bind, so a reused row always gets the flag.
            viewHolder.item_machine_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.pricetype.setText(promoMachine.getPriceTypeName());
        }

        return convertView;
    }


    static class ViewHolder {
        RoundCornerImageView itemMachinePromoHeadPic;
        TextView itemMachinePromoTitle;
        TextView pricetype;
        TextView itemMachinePromoTitle2;
        TextView itemMachinePromoStockNum;
        ImageView itemMachinePromoRoundImg;
        TextView itemMachinePromoTime;
        TextView itemMachinePromoPrice;
        TextView item_machine_price;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    @Override
    public void onRefresh(final boolean isRefresh, int page) {
        // Sends the current page along with tunId, eqTypeId and goodsName. The other literal
        // arguments are the same on every call.
        ApiManager.getMachinePromoList(1, 10, page, 0, tunId, 0, eqTypeId,goodsName).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // A refresh empties dataList before appending. A page load with isRefresh
                    // false adds rows after the existing ones. "data.list" is the path to the rows
                    // inside the JSON reply.
                    if (ApiManager.isSuccess(jsonStr)) {
                        if (isRefresh)
                            dataList.clear();
                        dataList.addAll(ApiManager.getList(jsonStr, PromoMachine.class, "data.list"));
                        if (promoMachinePresent != null)
                            promoMachinePresent.initHasData(dataList.size() > 0);
                        // The refresh indicator is stopped in each of the four outcomes: success,
                        // server error, exception and transport failure.
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        // When the JSON reports failure, the server's own message is shown and
                        // dataList is left unchanged.
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Failures while reading or parsing the body are printed and reported, and the
                    // refresh indicator is stopped.
                    e.printStackTrace();
                    listView.setRefreshing(false);
                    showMessage(e.toString());
                }
            }

            @Override
            public void onFail(String message) {
                // Transport failures arrive here from JRCallback. The message is shown after the
                // indicator stops.
                listView.setRefreshing(false);
                showMessage(message);
            }
        });
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils utils) {
        return null;
    }
}
