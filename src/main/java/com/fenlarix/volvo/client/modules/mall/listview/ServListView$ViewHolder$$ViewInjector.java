/*
 * Binds the four views of a service row into the fields of ServListView.ViewHolder when that
 * holder's constructor calls ButterKnife.inject, and sets them back to null in reset. Each id must
 * exist in the row view and match its field's type. Otherwise the lookup or the cast fails with
 * the quoted field description.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;

public class ServListView$ViewHolder$$ViewInjector<T extends ServListView.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_service_pic, "field 'itemServicePic'");
        target.itemServicePic = (RoundCornerImageView) finder.castView(view, R.id.item_service_pic, "field 'itemServicePic'");
        view = (View) finder.findRequiredView(source, R.id.item_service_cat_name, "field 'itemServiceCatName'");
        target.itemServiceCatName = (TextView) finder.castView(view, R.id.item_service_cat_name, "field 'itemServiceCatName'");
        view = (View) finder.findRequiredView(source, R.id.item_service_descrip, "field 'itemServiceDescrip'");
        target.itemServiceDescrip = (TextView) finder.castView(view, R.id.item_service_descrip, "field 'itemServiceDescrip'");
        view = (View) finder.findRequiredView(source, R.id.item_service_sku_price, "field 'itemServiceSkuPrice'");
        target.itemServiceSkuPrice = (TextView) finder.castView(view, R.id.item_service_sku_price, "field 'itemServiceSkuPrice'");
    }

    /**
     * Clears the four references that inject set.
     */
    @Override public void reset(T target) {
        target.itemServicePic = null;
        target.itemServiceCatName = null;
        target.itemServiceDescrip = null;
        target.itemServiceSkuPrice = null;
    }
}
