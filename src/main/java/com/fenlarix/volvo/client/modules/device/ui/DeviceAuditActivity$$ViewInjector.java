/*
 * Binds the twelve views of the device-audit screen to the activity's fields by resource id, and
 * wires the agree and disagree buttons to the activity's shared click handler. inject runs once
 * the content view is set. Each findRequiredView fails if its id is absent from the source, so the
 * layout must hold every id listed here. reset nulls the same twelve fields so the activity stops
 * holding the views. Each button gets its own DebouncingOnClickListener, which drops rapid repeat
 * taps, and the activity tells the two apart by view id.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class DeviceAuditActivity$$ViewInjector<T extends DeviceAuditActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only labels the field in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.checkTypeName, "field 'checkTypeName'");
    target.checkTypeName = finder.castView(view, R.id.checkTypeName, "field 'checkTypeName'");
    view = finder.findRequiredView(source, R.id.catName, "field 'catName'");
    target.catName = finder.castView(view, R.id.catName, "field 'catName'");
    view = finder.findRequiredView(source, R.id.eqVin, "field 'eqVin'");
    target.eqVin = finder.castView(view, R.id.eqVin, "field 'eqVin'");
    view = finder.findRequiredView(source, R.id.mbrName, "field 'mbrName'");
    target.mbrName = finder.castView(view, R.id.mbrName, "field 'mbrName'");
    view = finder.findRequiredView(source, R.id.mbrMobile, "field 'mbrMobile'");
    target.mbrMobile = finder.castView(view, R.id.mbrMobile, "field 'mbrMobile'");
    view = finder.findRequiredView(source, R.id.createDate, "field 'createDate'");
    target.createDate = finder.castView(view, R.id.createDate, "field 'createDate'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.checkReason, "field 'checkReason'");
    target.checkReason = finder.castView(view, R.id.checkReason, "field 'checkReason'");
    // The label names both the field and the method because this one view serves as both.
    view = finder.findRequiredView(source, R.id.agreeBtn, "field 'agreeBtn' and method 'onViewClicked'");
    target.agreeBtn = finder.castView(view, R.id.agreeBtn, "field 'agreeBtn'");
    // The listener goes on the raw view, which still holds agreeBtn at this point; the next
    // findRequiredView reassigns the variable.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.disAgreeBtn, "field 'disAgreeBtn' and method 'onViewClicked'");
    target.disAgreeBtn = finder.castView(view, R.id.disAgreeBtn, "field 'disAgreeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnLin, "field 'btnLin'");
    target.btnLin = finder.castView(view, R.id.btnLin, "field 'btnLin'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.checkTypeName = null;
    target.catName = null;
    target.eqVin = null;
    target.mbrName = null;
    target.mbrMobile = null;
    target.createDate = null;
    target.remark = null;
    target.checkReason = null;
    target.agreeBtn = null;
    target.disAgreeBtn = null;
    target.btnLin = null;
  }
}
