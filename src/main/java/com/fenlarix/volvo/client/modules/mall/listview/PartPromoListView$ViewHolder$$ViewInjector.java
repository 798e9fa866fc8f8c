/*
 * Wires the views of a promotion row into the fields of PartPromoListView.ViewHolder for
 * ButterKnife, which runs it when the holder's constructor calls ButterKnife.inject. inject looks
 * up each of the nine ids in the row view passed as source, casts the view to the field's declared
 * type and stores it. reset sets the same nine fields back to null. A new bound field needs a
 * lookup pair here and a null line in reset, and its id must be present in the row layout.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;
import com.jruilibrary.widget.DrawLineTextView;

public class PartPromoListView$ViewHolder$$ViewInjector<T extends PartPromoListView.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each id is required. When the row layout lacks an id, findRequiredView fails with the quoted
     * field description. castView fails the same way when the view it finds is not of the field's
     * type, so the layout and the field types must agree.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.part_promo_head_img, "field 'partPromoHeadImg'");
        target.partPromoHeadImg = (RoundCornerImageView) finder.castView(view, R.id.part_promo_head_img, "field 'partPromoHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_title, "field 'partPromoTitle'");
        target.partPromoTitle = (TextView) finder.castView(view, R.id.part_promo_title, "field 'partPromoTitle'");
        view = (View) finder.findRequiredView(source, R.id.pricetype, "field 'pricetype'");
        target.pricetype = (TextView) finder.castView(view, R.id.pricetype, "field 'pricetype'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_title2, "field 'partPromoTitle2'");
        target.partPromoTitle2 = (TextView) finder.castView(view, R.id.part_promo_title2, "field 'partPromoTitle2'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_stock_num, "field 'partPromoStockNum'");
        target.partPromoStockNum = (TextView) finder.castView(view, R.id.part_promo_stock_num, "field 'partPromoStockNum'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_round_img, "field 'partPromoRoundImg'");
        target.partPromoRoundImg = (ImageView) finder.castView(view, R.id.part_promo_round_img, "field 'partPromoRoundImg'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_time_zone, "field 'partPromoTimeZone'");
        target.partPromoTimeZone = (TextView) finder.castView(view, R.id.part_promo_time_zone, "field 'partPromoTimeZone'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_price, "field 'partPromoPrice'");
        target.partPromoPrice = (TextView) finder.castView(view, R.id.part_promo_price, "field 'partPromoPrice'");
        view = (View) finder.findRequiredView(source, R.id.part_promo_price2, "field 'partPromoPrice2'");
        target.partPromoPrice2 = (DrawLineTextView) finder.castView(view, R.id.part_promo_price2, "field 'partPromoPrice2'");
    }

    /**
     * Drops every reference that inject set, so the holder no longer keeps the row's views.
     */
    @Override public void reset(T target) {
        target.partPromoHeadImg = null;
        target.partPromoTitle = null;
        target.pricetype = null;
        target.partPromoTitle2 = null;
        target.partPromoStockNum = null;
        target.partPromoRoundImg = null;
        target.partPromoTimeZone = null;
        target.partPromoPrice = null;
        target.partPromoPrice2 = null;
    }
}
