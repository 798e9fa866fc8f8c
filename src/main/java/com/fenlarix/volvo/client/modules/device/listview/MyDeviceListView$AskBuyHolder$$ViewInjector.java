/*
 * Binds the six device-row views onto MyDeviceListView.AskBuyHolder; a missing id makes
 * findRequiredView throw, and reset nulls all six.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class MyDeviceListView$AskBuyHolder$$ViewInjector<T extends MyDeviceListView.AskBuyHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is checked against the row layout before the cast to the field's declared view
    // type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.groups, "field 'groups'");
    target.groups = finder.castView(view, R.id.groups, "field 'groups'");
    view = finder.findRequiredView(source, R.id.workhour, "field 'workhour'");
    target.workhour = finder.castView(view, R.id.workhour, "field 'workhour'");
    view = finder.findRequiredView(source, R.id.pubDate, "field 'pubDate'");
    target.pubDate = finder.castView(view, R.id.pubDate, "field 'pubDate'");
  }

  @Override public void reset(T target) {
    // Clearing the references lets the row's views be released independently of the holder.
    target.img = null;
    target.title = null;
    target.desc = null;
    target.groups = null;
    target.workhour = null;
    target.pubDate = null;
  }
}
