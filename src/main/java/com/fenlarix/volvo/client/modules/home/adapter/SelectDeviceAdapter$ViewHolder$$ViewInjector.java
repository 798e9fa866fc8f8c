/*
 * A ButterKnife Injector that fills the four view fields of SelectDeviceAdapter.ViewHolder from a
 * device row and clears them again. The ViewHolder constructor calls ButterKnife.inject, which
 * runs inject here.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class SelectDeviceAdapter$ViewHolder$$ViewInjector<T extends SelectDeviceAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.goodname, "field 'goodname'");
    target.goodname = finder.castView(view, R.id.goodname, "field 'goodname'");
    view = finder.findRequiredView(source, R.id.goodtype, "field 'goodtype'");
    target.goodtype = finder.castView(view, R.id.goodtype, "field 'goodtype'");
    view = finder.findRequiredView(source, R.id.devicelin, "field 'devicelin'");
    target.devicelin = finder.castView(view, R.id.devicelin, "field 'devicelin'");
  }

  @Override
  public void reset(T target) {
    target.img = null;
    target.goodname = null;
    target.goodtype = null;
    target.devicelin = null;
  }
}
