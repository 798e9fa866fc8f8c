/*
 * Binds the eight views of a machine list row to the fields of MachineListView.ViewHolder, and
 * later releases them. inject finds each view by its resource id inside the source and casts it to
 * the field's type; reset sets each of those fields back to null.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;

/**
 * Typed on T, so it can fill a MachineListView.ViewHolder or any subclass of it; the holder's
 * constructor calls ButterKnife.inject, which runs this binding.
 */
public class MachineListView$ViewHolder$$ViewInjector<T extends MachineListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated row, and castView throws when the
    // view's type does not match the field. The quoted field name goes into that error message.
    // The throw escapes the holder's constructor, so no partly bound holder is returned to the
    // list.
    view = finder.findRequiredView(source, R.id.item_machine_pic, "field 'itemMachinePic'");
    target.itemMachinePic = finder.castView(view, R.id.item_machine_pic, "field 'itemMachinePic'");
    view = finder.findRequiredView(source, R.id.item_machine_product_name, "field 'itemMachineProductName'");
    target.itemMachineProductName = finder.castView(view, R.id.item_machine_product_name, "field 'itemMachineProductName'");
    view = finder.findRequiredView(source, R.id.item_machine_type_name, "field 'itemMachineTypeName'");
    target.itemMachineTypeName = finder.castView(view, R.id.item_machine_type_name, "field 'itemMachineTypeName'");
    view = finder.findRequiredView(source, R.id.item_machine_intent, "field 'itemMachineIntent'");
    target.itemMachineIntent = finder.castView(view, R.id.item_machine_intent, "field 'itemMachineIntent'");
    view = finder.findRequiredView(source, R.id.item_machine_sku_price, "field 'itemMachineSkuPrice'");
    target.itemMachineSkuPrice = finder.castView(view, R.id.item_machine_sku_price, "field 'itemMachineSkuPrice'");
    view = finder.findRequiredView(source, R.id.promo_end_time, "field 'promoEndTime'");
    target.promoEndTime = finder.castView(view, R.id.promo_end_time, "field 'promoEndTime'");
    view = finder.findRequiredView(source, R.id.stock_qty, "field 'stockQty'");
    target.stockQty = finder.castView(view, R.id.stock_qty, "field 'stockQty'");
    view = finder.findRequiredView(source, R.id.promo_img, "field 'promoImg'");
    target.promoImg = finder.castView(view, R.id.promo_img, "field 'promoImg'");
  }

  /**
   * After this, the holder no longer refers to any row view. It must be injected again before
   * getView can use it, or the first setText hits a null field.
   */
  @Override public void reset(T target) {
    target.itemMachinePic = null;
    target.itemMachineProductName = null;
    target.itemMachineTypeName = null;
    target.itemMachineIntent = null;
    target.itemMachineSkuPrice = null;
    target.promoEndTime = null;
    target.stockQty = null;
    target.promoImg = null;
  }
}
