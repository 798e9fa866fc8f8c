/*
 * Connects the address form's views to fields on AddressAddActivity. inject looks up each view by
 * id in source, casts it and stores it on target. The region field and the submit button get click
 * listeners that forward to target.onClick, which branches on the view id. The other inputs,
 * including the default-address switch, are plain field bindings read at save time. reset nulls
 * all six fields.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class AddressAddActivity$$ViewInjector<T extends AddressAddActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
        target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
        view = finder.findRequiredView(source, R.id.contactMobile, "field 'contactMobile'");
        target.contactMobile = finder.castView(view, R.id.contactMobile, "field 'contactMobile'");
        // Tapping the region text opens the address picker, so it needs a listener as well as a
        // field.
        view = finder.findRequiredView(source, R.id.contactProvince, "field 'contactProvince' and method 'onClick'");
        target.contactProvince = finder.castView(view, R.id.contactProvince, "field 'contactProvince'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.detailAddr, "field 'detailAddr'");
        target.detailAddr = finder.castView(view, R.id.detailAddr, "field 'detailAddr'");
        view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
        target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        // No listener is attached here. saveAddr reads the switch state only when the form is
        // submitted.
        view = finder.findRequiredView(source, R.id.swichButton, "field 'swichButton'");
        target.swichButton = finder.castView(view, R.id.swichButton, "field 'swichButton'");
      }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.contactName = null;
    target.contactMobile = null;
    target.contactProvince = null;
    target.detailAddr = null;
    target.subBtn = null;
    target.swichButton = null;
  }
}
