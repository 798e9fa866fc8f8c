/*
 * Connects the identity-verification screen's views to fields on CertificationActivity. inject
 * looks up each view by id in source, casts it and stores it on target. The front image, back
 * image and submit button all forward clicks to target.onViewClicked, which tells them apart by
 * view id. The title bar and the two text inputs are bound as fields only. reset nulls all six
 * fields.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class CertificationActivity$$ViewInjector<T extends CertificationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title bar is bound without a listener.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
        target.realName = finder.castView(view, R.id.realName, "field 'realName'");
        view = finder.findRequiredView(source, R.id.cardNo, "field 'cardNo'");
        target.cardNo = finder.castView(view, R.id.cardNo, "field 'cardNo'");
        // All three listeners call the same method, so onViewClicked must switch on the id to know
        // which one was tapped.
        view = finder.findRequiredView(source, R.id.frontImgUrl, "field 'frontImgUrl' and method 'onViewClicked'");
        target.frontImgUrl = finder.castView(view, R.id.frontImgUrl, "field 'frontImgUrl'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.backImgUrl, "field 'backImgUrl' and method 'onViewClicked'");
        target.backImgUrl = finder.castView(view, R.id.backImgUrl, "field 'backImgUrl'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
        target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
            });
      }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.realName = null;
    target.cardNo = null;
    target.frontImgUrl = null;
    target.backImgUrl = null;
    target.subBtn = null;
  }
}
