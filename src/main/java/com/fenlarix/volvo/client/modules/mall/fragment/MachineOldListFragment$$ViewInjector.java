/*
 * Copies views out of the fragment's layout into its package-private fields by resource id, and
 * wires the search button so that its clicks call the fragment's onViewClicked. inject must run
 * before the fragment touches any of these fields. reset clears them again after the view is torn
 * down.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.listview.MachineListView;

public class MachineOldListFragment$$ViewInjector<T extends MachineOldListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that names the quoted field when the id is absent, and
    // castView fails the same way when the view's class does not match, so a layout change breaks
    // here rather than later.
    target.shopMachineSearchText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.shop_machine_search_text, "field 'shopMachineSearchText'"), R.id.shop_machine_search_text, "field 'shopMachineSearchText'");
    View view2131558822;
    // The view is held in a local because it is both stored in a field and given the click
    // listener.
    view2131558822 = (View) finder.findRequiredView(source, R.id.shop_machine_search_btn, "field 'shopMachineSearchBtn' and method 'onViewClicked'");
    target.shopMachineSearchBtn = (LinearLayout) finder.castView(view2131558822, R.id.shop_machine_search_btn, "field 'shopMachineSearchBtn'");
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one has been handled, so a fast double tap opens the filter dialog once.
    view2131558822.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    target.shopGoodsCommendRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.shop_goods_commend_recycler, "field 'shopGoodsCommendRecycler'"), R.id.shop_goods_commend_recycler, "field 'shopGoodsCommendRecycler'");
    target.shopGoodsListView = (MachineListView) finder.castView((View) finder.findRequiredView(source, R.id.shop_goods_list_view, "field 'shopGoodsListView'"), R.id.shop_goods_list_view, "field 'shopGoodsListView'");
    target.mallMachineLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mall_machine_linear, "field 'mallMachineLinear'"), R.id.mall_machine_linear, "field 'mallMachineLinear'");
    target.scroll = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
  }

  /**
   * Called through ButterKnife.reset from onDestroyView, so the fragment keeps no references to
   * views of a destroyed layout.
   */
  @Override public void reset(T target) {
    target.shopMachineSearchText = null;
    target.shopMachineSearchBtn = null;
    target.shopGoodsCommendRecycler = null;
    target.shopGoodsListView = null;
    target.mallMachineLinear = null;
    target.scroll = null;
  }
}
