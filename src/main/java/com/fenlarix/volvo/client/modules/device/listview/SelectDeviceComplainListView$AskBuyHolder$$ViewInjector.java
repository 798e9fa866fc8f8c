/*
 * Fills the four row-view fields of an AskBuyHolder from a source view. inject looks up each id
 * and casts it into the matching field, and reset nulls the same four fields.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.CircleImageView;

public class SelectDeviceComplainListView$AskBuyHolder$$ViewInjector<T extends SelectDeviceComplainListView.AskBuyHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given field description, when the id is absent, so the row
    // layout must contain img, goodname, goodtype and devicelin.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.goodname, "field 'goodname'");
    target.goodname = finder.castView(view, R.id.goodname, "field 'goodname'");
    view = finder.findRequiredView(source, R.id.goodtype, "field 'goodtype'");
    target.goodtype = finder.castView(view, R.id.goodtype, "field 'goodtype'");
    view = finder.findRequiredView(source, R.id.devicelin, "field 'devicelin'");
    target.devicelin = finder.castView(view, R.id.devicelin, "field 'devicelin'");
  }

  /**
   * Undoes inject so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.goodname = null;
    target.goodtype = null;
    target.devicelin = null;
  }
}
