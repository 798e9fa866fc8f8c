/*
 * Binds the views of the promo part layout to PromoPartFragment's fields, wires two click
 * handlers, and clears those fields again. inject looks up each id in source through the finder,
 * casts the view to the field's type and stores it. The search button and the go-mall-part text
 * also get a debounced listener that passes the clicked view to target.onViewClicked, which tells
 * the two apart by id. reset nulls the same ten fields; the fragment calls inject in onCreateView
 * and reset in onDestroyView.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.listview.PartPromoListView;

/**
 * The type bound lets this injector write the package-private fields of PromoPartFragment or any
 * subclass of it.
 */
public class PromoPartFragment$$ViewInjector<T extends com.fenlarix.volvo.client.modules.mall.fragment.PromoPartFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error carrying the quoted description if the id is absent from
    // source, so a layout lacking any of these ids fails here rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.promo_part_search_text, "field 'promoPartSearchText'");
    // castView checks that the found view really is an EditText and reports the same description
    // on a mismatch.
    target.promoPartSearchText = (EditText) finder.castView(view, R.id.promo_part_search_text, "field 'promoPartSearchText'");
    view = (View) finder.findRequiredView(source, R.id.promo_part_search_btn, "field 'promoPartSearchBtn' and method 'onViewClicked'");
    target.promoPartSearchBtn = (LinearLayout) finder.castView(view, R.id.promo_part_search_btn, "field 'promoPartSearchBtn'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.promo_part_device_name, "field 'promoPartDeviceName'");
    target.promoPartDeviceName = (TextView) finder.castView(view, R.id.promo_part_device_name, "field 'promoPartDeviceName'");
    view = (View) finder.findRequiredView(source, R.id.promo_part_list_view, "field 'promoPartListView'");
    target.promoPartListView = (PartPromoListView) finder.castView(view, R.id.promo_part_list_view, "field 'promoPartListView'");
    view = (View) finder.findRequiredView(source, R.id.promo_part_list_info, "field 'promoPartListInfo'");
    target.promoPartListInfo = (LinearLayout) finder.castView(view, R.id.promo_part_list_info, "field 'promoPartListInfo'");
    view = (View) finder.findRequiredView(source, R.id.promo_part_linear1, "field 'promoPartLinear1'");
    target.promoPartLinear1 = (LinearLayout) finder.castView(view, R.id.promo_part_linear1, "field 'promoPartLinear1'");
    view = (View) finder.findRequiredView(source, R.id.promo_part_go_bind_btn, "field 'promoPartGoBindBtn'");
    target.promoPartGoBindBtn = (TextView) finder.castView(view, R.id.promo_part_go_bind_btn, "field 'promoPartGoBindBtn'");
    view = (View) finder.findRequiredView(source, R.id.promo_part_linear2, "field 'promoPartLinear2'");
    target.promoPartLinear2 = (LinearLayout) finder.castView(view, R.id.promo_part_linear2, "field 'promoPartLinear2'");
    // This shares onViewClicked with the search button; the fragment switches on the view id to
    // choose the action.
    view = (View) finder.findRequiredView(source, R.id.promo_part_go_mall_part, "field 'promoPartGoMallPart' and method 'onViewClicked'");
    target.promoPartGoMallPart = (TextView) finder.castView(view, R.id.promo_part_go_mall_part, "field 'promoPartGoMallPart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.promo_part_linear3, "field 'promoPartLinear3'");
    target.promoPartLinear3 = (LinearLayout) finder.castView(view, R.id.promo_part_linear3, "field 'promoPartLinear3'");
  }

  /**
   * Nulls exactly the fields inject set, so the fragment keeps no view references after its view
   * is destroyed; listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.promoPartSearchText = null;
    target.promoPartSearchBtn = null;
    target.promoPartDeviceName = null;
    target.promoPartListView = null;
    target.promoPartListInfo = null;
    target.promoPartLinear1 = null;
    target.promoPartGoBindBtn = null;
    target.promoPartLinear2 = null;
    target.promoPartGoMallPart = null;
    target.promoPartLinear3 = null;
  }
}
