/*
 * Shows a paged list of shop service items on BaseListView, filtered by equipment category, goods
 * name and a price range set through setters. onRefresh requests a page of ten with those filters
 * and fixed values for the other request parameters, then replaces or appends the parsed
 * EquipShopMachine rows. getView fills a recycled ViewHolder with the first image, the name, the
 * category name and the price of each row.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jrfunclibrary.base.BaseListView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ServListView extends BaseListView<EquipShopMachine> {

    private long eqCatId = 0;
    private boolean isSearch = false;

    /**
     * Both bounds are sent as they are, so unless set, the zero defaults reach the request.
     */
    private double minPrice = 0;
    private double maxPrice = 0;

    private String goodsName = "";

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Hides the search view inherited from BaseListView.
     */
    public ServListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        uiSearchView.setVisibility(GONE);

    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated with its holder kept as the tag. A recycled row reuses that
        // holder, so each field below is set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final EquipShopMachine item = getItem(position);
        if (item != null) {


            // only the first of several comma-separated images is shown
            String iconUrl = item.getIconUrl();
            if (iconUrl != null && iconUrl.contains(",")) {
                // Cuts at the first comma, so a.jpg,b.jpg becomes a.jpg. A url without commas is
                // kept whole.
                iconUrl = iconUrl.substring(0, iconUrl.indexOf(","));
            }
            // A null url reaches Glide as null, so the fallback image is shown and nothing is
            // requested. skipMemoryCache and dontAnimate make each bind load without the memory
            // cache and set the image without a transition.
            Glide

                    .with(context)
                    .load(iconUrl == null ? null : SystemConfig.getBaseUrl()+ "BASE-SERVE/sys/oss/local/" + iconUrl)

                    .error(R.drawable.devicemoren)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .fallback(R.drawable.devicemoren)
                    .into(viewHolder.itemServicePic);
            viewHolder.itemServiceCatName.setText(item.getGoodsName());
            viewHolder.itemServiceDescrip.setText(item.getGoodsCatName());
            // A positive price is shown with the currency sign. Zero or less shows a fixed notice
            // text instead of a price.
            if (item.getSkuPrice() > 0.00) {
                viewHolder.itemServiceSkuPrice.setText("￥ " + item.getSkuPrice());
            } else {
                viewHolder.itemServiceSkuPrice.setText("敬请期待");
            }
        }
        return convertView;
    }

    @Override
    public void onRefresh(final boolean isRefresh, final int page) {
        int pageSize = 10;
        int dictId = 3;
        int prodCatId = 0;
        long dealerId = 0;

        ApiManager.getShopServiceList(dictId, pageSize, page, prodCatId, dealerId, eqCatId, "", goodsName, minPrice, maxPrice).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {

                        // A refresh replaces the rows; otherwise the page is appended. So ten rows
                        // on each of pages one and two give twenty.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        dataList.addAll(ApiManager.getList(jsonStr, EquipShopMachine.class, "data.list"));
                        listView.setRefreshing(false);
                    } else {
                        listView.setRefreshing(false);
                        showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // A parse or read failure is printed and shown, and the list keeps its previous
                    // rows.
                    e.printStackTrace();
                    listView.setRefreshing(false);
                    showMessage(String.valueOf(e.getMessage()));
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
     * Holds the row's four views, which ServListView$ViewHolder$$ViewInjector fills through
     * ButterKnife.
     */
    static class ViewHolder {
        RoundCornerImageView itemServicePic;
        TextView itemServiceCatName;
        TextView itemServiceDescrip;
        TextView itemServiceSkuPrice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
