/*
 * Binds the single radio button of a device-type row onto DeviceTypeListView.ViewHolder, throwing
 * if the id is absent, and nulls it on reset.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class DeviceTypeListView$ViewHolder$$ViewInjector<T extends DeviceTypeListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text_group_name, "field 'itemTextGroupName'");
    target.itemTextGroupName = finder.castView(view, R.id.item_text_group_name, "field 'itemTextGroupName'");
  }

  @Override public void reset(T target) {
    target.itemTextGroupName = null;
  }
}
