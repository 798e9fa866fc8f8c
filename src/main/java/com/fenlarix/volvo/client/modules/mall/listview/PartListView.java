/*
 * Shows a paged list of one dealer's parts, one row per EquipShopPart, with BaseListView's search
 * bar hidden. The setters store dealerId, eqCatId, typeName and goodsName, and onRefresh sends
 * them to ApiManager.getShopPartList on each page load. The reply is then appended to dataList or
 * replaces it. getView binds each part to a reused row. It loads the first icon name and, based on
 * getIsPromo, chooses between a promotion layout and a normal price layout.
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
import com.fenlarix.volvo.client.modules.mall.model.EquipShopPart;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 配件集客列表
 */
public class PartListView extends BaseListView<EquipShopPart> {

    int isFirstLoad = 0;
    private long eqCatId = 0;
    private boolean isSearch = false;
    /**
     * While dealerId is 0, onRefresh keeps dataList empty even after a successful reply.
     */
    long dealerId = 0;

    public PartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(View.GONE);
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * typeName and goodsName default to "" and are sent on every request until a setter changes
     * them.
     */
    private String typeName="";

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    private String goodsName="";

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    static class ViewHolder {
        RoundCornerImageView itemPartGoodsPic;
        TextView itemPartGoodsTitle;
        TextView itemPartGoodsDesc;
        TextView itemPartGoodsPromotionPrice;
        TextView itemPartGoodsSkuPrice;
        TextView itemPartGoodsHasStore;
        ImageView itemPartGoodsProIcon;
        TextView promoEndDate;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and tagged with its ViewHolder only when convertView is null;
        // otherwise the stored tag is reused. Each branch below must therefore set or clear every
        // field it touches.
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_part, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EquipShopPart equipShopPart = getItem(position);
        if (equipShopPart != null) {
            String iconUrl = equipShopPart.getIconUrl();
            String ResultIconUrl = "";
            // Only the text before the first comma is used, so "p1.png,p2.png" gives "p1.png". A
            // value without a comma is used whole, and devicemoren is shown when the load fails.
            if (iconUrl != null && iconUrl.contains(",")) {
                ResultIconUrl = iconUrl.substring(0, iconUrl.indexOf(","));
            } else {
                ResultIconUrl = iconUrl;
            }
            Glide.with(context)
                    .load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/" + ResultIconUrl)
                    .error(R.drawable.devicemoren)
                    .fallback(R.drawable.devicemoren)
                    .into(viewHolder.itemPartGoodsPic);

            // With a non-empty goods number, the number becomes the title and the name becomes the
            // description. Otherwise the name is the title, and the description is cleared so a
            // reused row does not keep old text.
            if (equipShopPart.getGoodsNo() != null && !"".equals(equipShopPart.getGoodsNo())) {
                viewHolder.itemPartGoodsTitle.setText(equipShopPart.getGoodsNo());
                viewHolder.itemPartGoodsDesc.setText(equipShopPart.getGoodsName());
            } else {
                viewHolder.itemPartGoodsTitle.setText(equipShopPart.getGoodsName());
                viewHolder.itemPartGoodsDesc.setText("");
            }

            // Only getIsPromo equal to 1 selects the promotion layout; any other value takes the
            // normal branch.
            if (equipShopPart.getIsPromo() == 1) {
                viewHolder.itemPartGoodsProIcon.setVisibility(View.VISIBLE);
                viewHolder.itemPartGoodsSkuPrice.setVisibility(View.VISIBLE);
                viewHolder.itemPartGoodsPromotionPrice.setText("￥ " + equipShopPart.getPromoPrice());

                // The second price falls back to getMinPrice when getSkuPrice is 0 or less. For
                // example, a sku price of 0 shows the minimum price instead.
                if (equipShopPart.getSkuPrice() > 0) {
                    viewHolder.itemPartGoodsSkuPrice.setText("￥ " + equipShopPart.getSkuPrice());
                } else {
                    viewHolder.itemPartGoodsSkuPrice.setText("￥ " + equipShopPart.getMinPrice());
                }

                // In this branch, itemPartGoodsHasStore receives the end-time label and
                // promoEndDate receives the remaining-stock label.
                viewHolder.itemPartGoodsHasStore.setText("截止时间：" + equipShopPart.getPromoEndTime());
                viewHolder.promoEndDate.setText("剩余库存：" + equipShopPart.getRemainQty());
            } else {
                // Hides the promotion icon and second price, and blanks the fields the promotion
                // branch filled, because the row may have shown a promotion before.
                viewHolder.itemPartGoodsProIcon.setVisibility(View.GONE);
                viewHolder.itemPartGoodsSkuPrice.setVisibility(View.GONE);
                viewHolder.promoEndDate.setText("");
                // A positive sku price is shown as the only price. A price of 0 or less shows the
                // text 敬请期待 in its place.
                if (equipShopPart.getSkuPrice() > 0) {
                    viewHolder.itemPartGoodsPromotionPrice.setText("￥ " + equipShopPart.getSkuPrice());
                    viewHolder.itemPartGoodsHasStore.setText("");
                } else {
                    viewHolder.itemPartGoodsPromotionPrice.setText("敬请期待");
                    viewHolder.itemPartGoodsHasStore.setText("");
                }
            }
        }

        return convertView;
    }


    @Override
    public void onRefresh(final boolean isRefresh, int page) {
        // Sends dealerId, the page, eqCatId, typeName and goodsName. The literal 10 and 0
        // arguments stay the same on every call.
        ApiManager.getShopPartList(dealerId, 10, page, 0, eqCatId,typeName,goodsName).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // A refresh empties dataList first, and later pages append to it.
                        if (isRefresh)
                            dataList.clear();
                        // With dealerId 0, the parsed rows are discarded and dataList is cleared,
                        // even when a later page loads. The list stays empty until a dealer is
                        // set.
                        if (dealerId != 0)
                            dataList.addAll(ApiManager.getList(jsonStr, EquipShopPart.class, "data.list"));
                        else
                            dataList.clear();
                        // The refresh indicator is stopped on success, on a server error, on an
                        // exception and on a transport failure.
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Failures while reading or parsing the body are printed, and the exception's
                    // message is shown.
                    e.printStackTrace();
                    listView.setRefreshing(false);
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onFail(String message) {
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
