/*
 * ButterKnife injector for WebBbsActivity: inject finds the web view, form layout and title bar by
 * id in the source and casts each into the activity's field, and reset nulls the same three
 * fields.
 */
package com.fenlarix.volvo.client.modules.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeWebView;

public class WebBbsActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.home.ui.WebBbsActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails on a missing id, so every layout passed here must hold all three
    // views.
    target.weebView = (BridgeWebView) finder.castView((View) finder.findRequiredView(source, R.id.weebView, "field 'weebView'"), R.id.weebView, "field 'weebView'");
    target.theForm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.theForm, "field 'theForm'"), R.id.theForm, "field 'theForm'");
    target.bar = (TemplateTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
  }

  @Override
  public void reset(T target) {
    target.weebView = null;
    target.theForm = null;
    target.bar = null;
  }
}
