/*
 * Binds the six view fields of DeviceLocationActivity to their layout views and clears them again.
 * inject looks up each view by id in the source and casts it to the field's type. It passes a
 * field description that appears in the failure message when a view is missing or has the wrong
 * type. reset nulls the same six fields, so the activity holds no view references after unbinding.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.TemplateTitleBar;

public class DeviceLocationActivity$$ViewInjector<T extends DeviceLocationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.deviceImg, "field 'deviceImg'");
    target.deviceImg = (CircleImageView) finder.castView(view, R.id.deviceImg, "field 'deviceImg'");
    view = finder.findRequiredView(source, R.id.deviceName, "field 'deviceName'");
    target.deviceName = (TextView) finder.castView(view, R.id.deviceName, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.deviceType, "field 'deviceType'");
    target.deviceType = (TextView) finder.castView(view, R.id.deviceType, "field 'deviceType'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = (TextView) finder.castView(view, R.id.addr, "field 'addr'");
  }

  /**
   * Must clear exactly the fields that inject sets; a field added to inject but not here would
   * keep its view after reset.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.mapView = null;
    target.deviceImg = null;
    target.deviceName = null;
    target.deviceType = null;
    target.addr = null;
  }
}
