/*
 * Binds the single code name TextView of a dialog list row to its ViewHolder field, failing with
 * the field name if the id is missing. reset clears the field to null.
 */
package com.fenlarix.volvo.client.modules.me.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fenlarix.volvo.client.R;

public class DeviceTypeCodeDialog$JRComAdapter$ViewHolder$$ViewInjector<T extends DeviceTypeCodeDialog.JRComAdapter.ViewHolder>
        implements Injector<T>{

  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    // Field 'codeName'
    view = finder.findRequiredView(source, R.id.codeName, "field 'codeName'");
    target.codeName = finder.castView(view, R.id.codeName, "field 'codeName'");
  }

  @Override public void reset(T target) {
    target.codeName = null;
  }
}
