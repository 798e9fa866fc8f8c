/*
 * Binds the three views that WebActivity uses (weebView, theForm and bar) to its fields, and
 * clears them again in reset. inject has to run after the layout is set, because each view is
 * looked up as required by its resource ID.
 */
package com.fenlarix.volvo.client.modules.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class WebActivity$$ViewInjector<T extends WebActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weebView, "field 'weebView'");
    target.weebView = finder.castView(view, R.id.weebView, "field 'weebView'");
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
  }

  @Override public void reset(T target) {
    target.weebView = null;
    target.theForm = null;
    target.bar = null;
  }
}
