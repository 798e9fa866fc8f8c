/*
 * Shows a paged list of promoted parts for one dealer, built on BaseListView, which supplies the
 * data list, the refreshing list view and the page number. The dealer, equipment category, type
 * name and goods name filters and the optional presenter are read only when onRefresh runs, so set
 * them before a load. onRefresh sends the filters with a page size of ten, replaces or appends the
 * parsed rows, and tells the presenter whether any rows are loaded. getView then fills a recycled
 * ViewHolder from each PromoPart.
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
import com.fenlarix.volvo.client.modules.mall.model.PromoPart;
import com.fenlarix.volvo.client.modules.mall.present.PromoPartPresent;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.jrfunclibrary.base.BaseListView;
import com.jruilibrary.widget.DrawLineTextView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PartPromoListView extends BaseListView<PromoPart> {


    private long eqCatId = 0;

    /**
     * Zero means no dealer; in that case onRefresh empties the list whatever the server returns.
     */
    long dealerId = 0;


    /**
     * Optional. After each successful load with a dealer, it is told whether the list holds any
     * rows.
     */
    PromoPartPresent promoPartPresent;


    public void setPromoPartPresent(PromoPartPresent promoPartPresent) {
        this.promoPartPresent = promoPartPresent;
    }




    private String typeName = "";

    private String goodsName = "";


    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Hides the search view inherited from BaseListView, so filtering goes only through the
     * setters.
     */
    public PartPromoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new row is inflated and its holder is stored as the view's tag, and
        // a reused row hands back that holder. Every field below must therefore be set on every
        // call, or an old row's value stays visible.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_part_promo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PromoPart promoPart = getItem(position);
        if (promoPart != null) {

            // only the first of several comma-separated images is shown
            String iconUrl = promoPart.getIconUrl();
            // A null url, or a single url without commas, is used as is.
            if (promoPart.getIconUrl() != null && promoPart.getIconUrl().indexOf(",") != -1) {
                // For example, a url of a.jpg,b.jpg loads only a.jpg, appended to the base url and
                // the local storage path.
                iconUrl = promoPart.getIconUrl().split(",")[0];
            }
            Glide

                    .with(getContext())
                    .load(SystemConfig.getBaseUrl()+ "BASE-SERVE/sys/oss/local/" + iconUrl)
                    .error(R.drawable.head_moren)
                    .fallback(R.drawable.head_moren)
                    .into(viewHolder.partPromoHeadImg);


            // With a goods number, the number is the title and the name goes on the second line.
            // Otherwise the name is the title and the second line is cleared, which a recycled row
            // needs.
            if (promoPart.getGoodsNo() != null && !"".equals(promoPart.getGoodsNo())) {
                viewHolder.partPromoTitle.setText(promoPart.getGoodsNo());
                viewHolder.partPromoTitle2.setText(promoPart.getGoodsName());

            } else {
                viewHolder.partPromoTitle.setText(promoPart.getGoodsName());
                viewHolder.partPromoTitle2.setText("");
            }


            viewHolder.partPromoStockNum.setText("剩余库存:" + promoPart.getRemainQty());

            // Needs a non-null end time of at least ten characters, and only the first ten are
            // shown.
            String str=promoPart.getPromoEndTime().substring(0,10);
            viewHolder.partPromoTimeZone.setText("截止时间:" +str);
            viewHolder.partPromoPrice.setText("￥ " + promoPart.getSkuPromoPrice());
            // The second price view shows the SKU price when it is positive and the minimum price
            // otherwise. So a zero SKU price with a minimum price of 120 shows 120.
            if (promoPart.getSkuPrice() > 0) {
                viewHolder.partPromoPrice2.setText("￥ " + promoPart.getSkuPrice());
            } else {
                viewHolder.partPromoPrice2.setText("￥ " + promoPart.getMinPrice());
            }

            viewHolder.pricetype.setText(promoPart.getPriceTypeName());
        }
        return convertView;
    }

    @Override
    public void onRefresh(final boolean isRefresh, final int page) {


        int pageSize = 10;
        int skuId = 0;

        ApiManager.getPartPromoList(dealerId,pageSize,page,skuId,eqCatId,typeName,goodsName).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {

                        // A refresh starts from an empty list; a later page is appended to the
                        // rows already loaded.
                        if (isRefresh) {
                            dataList.clear();
                        }

                        // without a dealer the list stays empty
                        if (dealerId!= 0) {

                            dataList.addAll(ApiManager.getList(jsonStr, PromoPart.class, "data.list"));

                            // The size counts every loaded page, so appending an empty second page
                            // after ten rows still reports data.
                            if(promoPartPresent!=null){
                                promoPartPresent.checkHasData(dataList.size()>0);
                            }


                        } else {
                            dataList.clear();
                        }

                        // The refresh indicator is stopped once the response is handled.
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listView.setRefreshing(false);


                }
            }

            @Override
            public void onFail(String exception) {
                listView.setRefreshing(false);
                showMessage(exception);

            }
        });
    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        return null;
    }

    /**
     * Holds the row's views, which the matching ViewInjector fills when the constructor runs.
     */
    static class ViewHolder {
        RoundCornerImageView partPromoHeadImg;
        TextView partPromoTitle;
        TextView pricetype;
        TextView partPromoTitle2;
        TextView partPromoStockNum;
        ImageView partPromoRoundImg;
        TextView partPromoTimeZone;
        TextView partPromoPrice;
        DrawLineTextView partPromoPrice2;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
