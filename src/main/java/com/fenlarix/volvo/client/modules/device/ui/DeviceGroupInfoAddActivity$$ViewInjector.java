/*
 * Binds the group-name EditText and the submit button of the group-add screen by id. The submit
 * listener debounces taps and calls onViewClicked without arguments, so the activity needs no id
 * check. reset nulls both fields.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class DeviceGroupInfoAddActivity$$ViewInjector<T extends DeviceGroupInfoAddActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_device_group, "field 'addDeviceGroup'");
    target.addDeviceGroup = finder.castView(view, R.id.add_device_group, "field 'addDeviceGroup'");
    view = finder.findRequiredView(source, R.id.add_group_sub_btn, "field 'addGroupSubBtn' and method 'onViewClicked'");
    target.addGroupSubBtn = finder.castView(view, R.id.add_group_sub_btn, "field 'addGroupSubBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view p0 is dropped because the handler takes no parameter.
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.addDeviceGroup = null;
    target.addGroupSubBtn = null;
  }
}
