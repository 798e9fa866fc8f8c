/*
 * Binds the fragment's four layout views to its fields and routes a click on the search button to
 * its onViewClicked handler. reset clears those fields again. inject must run against the inflated
 * layout before the fragment touches any of the fields.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.listview.ServListView;

public class ServiceListFragment$$ViewInjector<T extends com.fenlarix.volvo.client.modules.mall.fragment.ServiceListFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at once with the quoted field
   * description instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.shopServiceSearchText = (EditText) finder.castView(finder.findRequiredView(source, R.id.shop_service_search_text, "field 'shopServiceSearchText'"), R.id.shop_service_search_text, "field 'shopServiceSearchText'");
    View view;
    view = finder.findRequiredView(source, R.id.shop_service_search_btn, "field 'shopServiceSearchBtn' and method 'onViewClicked'");
    target.shopServiceSearchBtn = (LinearLayout) finder.castView(view, R.id.shop_service_search_btn, "field 'shopServiceSearchBtn'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.mallServiceList = (ServListView) finder.castView(finder.findRequiredView(source, R.id.mall_service_list, "field 'mallServiceList'"), R.id.mall_service_list, "field 'mallServiceList'");
    target.mallServiceLinear = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.mall_service_linear, "field 'mallServiceLinear'"), R.id.mall_service_linear, "field 'mallServiceLinear'");
  }

  /**
   * Nulls every bound field so the fragment holds no views after its view is destroyed.
   */
  @Override public void reset(T target) {
    target.shopServiceSearchText = null;
    target.shopServiceSearchBtn = null;
    target.mallServiceList = null;
    target.mallServiceLinear = null;
  }
}
