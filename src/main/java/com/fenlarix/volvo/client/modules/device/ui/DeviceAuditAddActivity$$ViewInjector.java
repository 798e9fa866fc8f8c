/*
 * Binds the phone-number EditText and the submit button of the authorization-add screen to the
 * activity by id. Submit taps go through a debouncing listener to onClick with the tapped view.
 * reset nulls both fields.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class DeviceAuditAddActivity$$ViewInjector<T extends DeviceAuditAddActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_audit_phone, "field 'addAuditPhone'");
    target.addAuditPhone = finder.castView(view, R.id.add_audit_phone, "field 'addAuditPhone'");
    view = finder.findRequiredView(source, R.id.add_audit_sub_btn, "field 'addAuditSubBtn' and method 'onClick'");
    target.addAuditSubBtn = finder.castView(view, R.id.add_audit_sub_btn, "field 'addAuditSubBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The view is passed because onClick checks its id before acting.
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.addAuditPhone = null;
    target.addAuditSubBtn = null;
  }
}
