/*
 * Binds WebYouzanActivity's title bar by view id for ButterKnife, and clears it again on reset.
 */
package com.fenlarix.volvo.client.modules.youzan.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class WebYouzanActivity$$ViewInjector<T extends WebYouzanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when R.id.bar is missing from the layout, and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
  }

  @Override public void reset(T target) {
    target.bar = null;
  }
}
