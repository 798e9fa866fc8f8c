/*
 * Binds the views of the device screen layout to the fields of a DeviceFragment and routes clicks
 * on three of them to its single onClick method. inject looks up each id in the given source,
 * casts the view to the field's type and stores it. reset clears the same thirteen fields again.
 * inject has to run after the layout is inflated and before the fragment touches any of these
 * fields.
 */
package com.fenlarix.volvo.client.modules.device.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class DeviceFragment$$ViewInjector<T extends DeviceFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup throws at once if the id is missing from the source, and the quoted description is
   * used in the error message, so injection stops at the first absent view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.mydevice, "field 'mydevice' and method 'onClick'");
    target.mydevice = finder.castView(view, R.id.mydevice, "field 'mydevice'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.authdevice, "field 'authdevice' and method 'onClick'");
    target.authdevice = finder.castView(view, R.id.authdevice, "field 'authdevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myline, "field 'myline'");
    // myline and otherline are declared as plain View, so no cast is needed.
    target.myline = view;
    view = finder.findRequiredView(source, R.id.otherline, "field 'otherline'");
    target.otherline = view;
    view = finder.findRequiredView(source, R.id.deviceslidingmenu, "field 'menu'");
    target.menu = finder.castView(view, R.id.deviceslidingmenu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.mylv, "field 'mylv'");
    target.mylv = finder.castView(view, R.id.mylv, "field 'mylv'");
    // menubtn shares the tabs' onClick, so the fragment has to tell the three views apart by id or
    // by reference.
    view = finder.findRequiredView(source, R.id.menubtn, "field 'menubtn' and method 'onClick'");
    target.menubtn = finder.castView(view, R.id.menubtn, "field 'menubtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.menn, "field 'menn'");
    target.menn = finder.castView(view, R.id.menn, "field 'menn'");
    view = finder.findRequiredView(source, R.id.otherlv, "field 'otherlv'");
    target.otherlv = finder.castView(view, R.id.otherlv, "field 'otherlv'");
    view = finder.findRequiredView(source, R.id.mydevicelin, "field 'mydevicelin'");
    target.mydevicelin = finder.castView(view, R.id.mydevicelin, "field 'mydevicelin'");
    view = finder.findRequiredView(source, R.id.grouplistview, "field 'grouplistview'");
    target.grouplistview = finder.castView(view, R.id.grouplistview, "field 'grouplistview'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Nulls every field that inject set; the fragment reaches this through ButterKnife.reset in
   * onDestroyView.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.mydevice = null;
    target.authdevice = null;
    target.myline = null;
    target.otherline = null;
    target.menu = null;
    target.mylv = null;
    target.menubtn = null;
    target.menn = null;
    target.otherlv = null;
    target.mydevicelin = null;
    target.grouplistview = null;
    target.content = null;
  }
}
