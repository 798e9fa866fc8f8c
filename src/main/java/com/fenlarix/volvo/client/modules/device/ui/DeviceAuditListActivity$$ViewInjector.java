/*
 * Binds the title bar and the audit list view of the device-audit list screen by id. No click
 * handlers are wired here, and reset nulls both fields.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class DeviceAuditListActivity$$ViewInjector<T extends DeviceAuditListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.listview_device_audit, "field 'listviewDeviceAudit'");
    target.listviewDeviceAudit = finder.castView(view, R.id.listview_device_audit, "field 'listviewDeviceAudit'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.listviewDeviceAudit = null;
  }
}
