/*
 * Binds the part-list fragment's views from its inflated layout onto the fragment's fields, wires
 * two debounced click handlers, and clears those fields again on reset. inject must run before the
 * fragment touches any of these fields. reset nulls the same nine fields that inject fills, so the
 * fragment keeps no views after its own view is torn down. Every lookup is required, so a missing
 * id or a wrong view type makes ButterKnife throw an error that names the field and, for clickable
 * views, the handler.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.listview.PartListView;

public class PartListFragment2$$ViewInjector<T extends PartListFragment2> implements ButterKnife.Injector<T> {
  /**
   * source is the root view the fragment inflated. The quoted description strings only appear in
   * the error text when a lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_part_search_text, "field 'shopPartSearchText'");
    target.shopPartSearchText = (EditText) finder.castView(view, R.id.shop_part_search_text, "field 'shopPartSearchText'");
    // The search button and the banner both route to the same onViewClicked, which tells them
    // apart by view id. The debouncing listener ignores rapid repeat taps, so a double tap does
    // not open two screens.
    view = finder.findRequiredView(source, R.id.shop_part_search_btn, "field 'shopPartSearchBtn' and method 'onViewClicked'");
    target.shopPartSearchBtn = (LinearLayout) finder.castView(view, R.id.shop_part_search_btn, "field 'shopPartSearchBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mall_part_device_name, "field 'mallPartDeviceName'");
    target.mallPartDeviceName = (TextView) finder.castView(view, R.id.mall_part_device_name, "field 'mallPartDeviceName'");
    // Second view that shares onViewClicked with the search button.
    view = finder.findRequiredView(source, R.id.mall_part_banner, "field 'mallPartBanner' and method 'onViewClicked'");
    target.mallPartBanner = (ImageView) finder.castView(view, R.id.mall_part_banner, "field 'mallPartBanner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Uses the app's own list type, because the fragment sets search filters on it and calls
    // refresh methods through this field.
    view = finder.findRequiredView(source, R.id.mall_part_list_view, "field 'mallPartListView'");
    target.mallPartListView = (PartListView) finder.castView(view, R.id.mall_part_list_view, "field 'mallPartListView'");
    view = finder.findRequiredView(source, R.id.mall_part_linear1, "field 'mallPartLinear1'");
    target.mallPartLinear1 = (LinearLayout) finder.castView(view, R.id.mall_part_linear1, "field 'mallPartLinear1'");
    view = finder.findRequiredView(source, R.id.mall_part_no_device_pic_linear, "field 'mallPartNoDevicePicLinear'");
    target.mallPartNoDevicePicLinear = (LinearLayout) finder.castView(view, R.id.mall_part_no_device_pic_linear, "field 'mallPartNoDevicePicLinear'");
    // Only bound here. The fragment sets this button's click listener itself in onCreateView, and
    // the device name's listener in onResume.
    view = finder.findRequiredView(source, R.id.mall_part_go_bind_btn, "field 'mallPartGoBindBtn'");
    target.mallPartGoBindBtn = (TextView) finder.castView(view, R.id.mall_part_go_bind_btn, "field 'mallPartGoBindBtn'");
    view = finder.findRequiredView(source, R.id.mall_part_linear2, "field 'mallPartLinear2'");
    target.mallPartLinear2 = (LinearLayout) finder.castView(view, R.id.mall_part_linear2, "field 'mallPartLinear2'");
  }

  /**
   * The fragment calls this through ButterKnife.reset in onDestroyView. After that, any use of
   * these fields before the next inject throws NullPointerException.
   */
  @Override public void reset(T target) {
    target.shopPartSearchText = null;
    target.shopPartSearchBtn = null;
    target.mallPartDeviceName = null;
    target.mallPartBanner = null;
    target.mallPartListView = null;
    target.mallPartLinear1 = null;
    target.mallPartNoDevicePicLinear = null;
    target.mallPartGoBindBtn = null;
    target.mallPartLinear2 = null;
  }
}
