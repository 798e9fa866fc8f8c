/*
 * Binds the fragment's view fields to views found by resource id in the inflated layout, and
 * routes taps on the search button to the fragment's onViewClicked; reset clears the same fields
 * so the fragment does not keep views after its view is gone.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class MachineListFragment$$ViewInjector<T extends com.fenlarix.volvo.client.modules.mall.fragment.MachineListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // field name goes into that error message.
    target.shopMachineSearchText = finder.castView((View) finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.shop_machine_search_text, "field 'shopMachineSearchText'"), com.fenlarix.volvo.client.R.id.shop_machine_search_text, "field 'shopMachineSearchText'");
    View view;
    // One lookup feeds both the field and the click listener, so the view is held in a local.
    view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.shop_machine_search_btn, "field 'shopMachineSearchBtn' and method 'onViewClicked'");
    target.shopMachineSearchBtn = finder.castView(view, com.fenlarix.volvo.client.R.id.shop_machine_search_btn, "field 'shopMachineSearchBtn'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so rapid taps do not open several filter dialogs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onViewClicked();
        }
      });
    target.shopGoodsCommendRecycler = finder.castView((View) finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.shop_goods_commend_recycler, "field 'shopGoodsCommendRecycler'"), com.fenlarix.volvo.client.R.id.shop_goods_commend_recycler, "field 'shopGoodsCommendRecycler'");
    target.shopGoodsListView = finder.castView((View) finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.shop_goods_list_view, "field 'shopGoodsListView'"), com.fenlarix.volvo.client.R.id.shop_goods_list_view, "field 'shopGoodsListView'");
    target.mallMachineLinear = finder.castView((View) finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.mall_machine_linear, "field 'mallMachineLinear'"), com.fenlarix.volvo.client.R.id.mall_machine_linear, "field 'mallMachineLinear'");
  }

  /**
   * The fragment calls this from onDestroyView through ButterKnife.reset. It nulls all five fields
   * injected above.
   */
  @Override public void reset(T target) {
    target.shopMachineSearchText = null;
    target.shopMachineSearchBtn = null;
    target.shopGoodsCommendRecycler = null;
    target.shopGoodsListView = null;
    target.mallMachineLinear = null;
  }
}
