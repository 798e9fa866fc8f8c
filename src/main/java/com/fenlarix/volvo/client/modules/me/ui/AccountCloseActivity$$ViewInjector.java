/*
 * Connects the account-closing screen's views to fields on the activity and sends their clicks to
 * it. inject looks up each view by resource id in source, casts it to the field's type and stores
 * it on target. The verification-code button and the submit button each get a click listener that
 * forwards to target.onClick, and that method branches on the view id. reset nulls the same five
 * fields afterwards.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class AccountCloseActivity$$ViewInjector<T extends AccountCloseActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mbrName, "field 'mbrName'");
        target.mbrName = finder.castView(view, R.id.mbrName, "field 'mbrName'");
        view = finder.findRequiredView(source, R.id.mbrMobile, "field 'mbrMobile'");
        target.mbrMobile = finder.castView(view, R.id.mbrMobile, "field 'mbrMobile'");
        // One lookup supplies both the field and the listener. The description names both
        // bindings, so a failed lookup reports what was expected.
        view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onClick'");
        target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
        // ButterKnife's debouncing listener drops a second click that arrives before its reset
        // runs, so a quick double tap reaches onClick only once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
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
      }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mbrName = null;
    target.mbrMobile = null;
    target.getVerifyCode = null;
    target.code = null;
    target.subBtn = null;
  }
}
