/*
 * Binds the nine views of one machine promotion row to the fields of a
 * MachinePromoListView.ViewHolder, and clears them again. inject looks up each view by its
 * resource id in the source through ButterKnife's Finder and casts it to the field's declared
 * type. reset sets the same nine fields back to null. The ViewHolder constructor calls
 * ButterKnife.inject, which runs inject once for each newly inflated row. Any field added to the
 * holder therefore needs a matching lookup here and a matching null assignment in reset.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class MachinePromoListView$ViewHolder$$ViewInjector<T extends MachinePromoListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row's layout, and the quoted field
    // name appears only in that error message. The item_machine_promo layout must therefore
    // contain every id used in this method.
    view = finder.findRequiredView(source, R.id.item_machine_promo_head_pic, "field 'itemMachinePromoHeadPic'");
    // castView converts the found view to the field's type, here RoundCornerImageView. A layout
    // widget of a different type fails at this cast, and the same field description is reported.
    target.itemMachinePromoHeadPic = finder.castView(view, R.id.item_machine_promo_head_pic, "field 'itemMachinePromoHeadPic'");
    view = finder.findRequiredView(source, R.id.item_machine_promo_title, "field 'itemMachinePromoTitle'");
    target.itemMachinePromoTitle = finder.castView(view, R.id.item_machine_promo_title, "field 'itemMachinePromoTitle'");
    view = finder.findRequiredView(source, R.id.pricetype, "field 'pricetype'");
    target.pricetype = finder.castView(view, R.id.pricetype, "field 'pricetype'");
    view = finder.findRequiredView(source, R.id.item_machine_promo_title2, "field 'itemMachinePromoTitle2'");
    target.itemMachinePromoTitle2 = finder.castView(view, R.id.item_machine_promo_title2, "field 'itemMachinePromoTitle2'");
    view = finder.findRequiredView(source, R.id.item_machine_promo_stock_num, "field 'itemMachinePromoStockNum'");
    target.itemMachinePromoStockNum = finder.castView(view, R.id.item_machine_promo_stock_num, "field 'itemMachinePromoStockNum'");
    view = finder.findRequiredView(source, R.id.item_machine_promo_round_img, "field 'itemMachinePromoRoundImg'");
    target.itemMachinePromoRoundImg = finder.castView(view, R.id.item_machine_promo_round_img, "field 'itemMachinePromoRoundImg'");
    view = finder.findRequiredView(source, R.id.item_machine_promo_time, "field 'itemMachinePromoTime'");
    target.itemMachinePromoTime = finder.castView(view, R.id.item_machine_promo_time, "field 'itemMachinePromoTime'");
    view = finder.findRequiredView(source, R.id.item_machine_promo_price, "field 'itemMachinePromoPrice'");
    target.itemMachinePromoPrice = finder.castView(view, R.id.item_machine_promo_price, "field 'itemMachinePromoPrice'");
    view = finder.findRequiredView(source, R.id.item_machine_price, "field 'item_machine_price'");
    target.item_machine_price = finder.castView(view, R.id.item_machine_price, "field 'item_machine_price'");
  }

  /**
   * Drops the holder's references to the row's views, in the same field order that inject fills
   * them.
   */
  @Override public void reset(T target) {
    target.itemMachinePromoHeadPic = null;
    target.itemMachinePromoTitle = null;
    target.pricetype = null;
    target.itemMachinePromoTitle2 = null;
    target.itemMachinePromoStockNum = null;
    target.itemMachinePromoRoundImg = null;
    target.itemMachinePromoTime = null;
    target.itemMachinePromoPrice = null;
    target.item_machine_price = null;
  }
}
