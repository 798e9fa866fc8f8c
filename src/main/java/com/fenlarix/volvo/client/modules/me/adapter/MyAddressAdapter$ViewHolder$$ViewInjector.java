/*
 * Binds the five views of a saved address row to MyAddressAdapter.ViewHolder fields, and clears
 * them again. inject finds each view by id in the source through the Finder and casts it to the
 * field's type; it fails with the field name if an id is missing. reset nulls all five fields, so
 * the holder no longer refers to the row's views.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fenlarix.volvo.client.R;

public class MyAddressAdapter$ViewHolder$$ViewInjector<T extends MyAddressAdapter.ViewHolder>
        implements Injector<T>{

  /**
   * Views are looked up in declaration order, so the first missing id stops the binding of the
   * ones after it.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    // Field 'contactName'
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");

    // Field 'contactMobile'
    view = finder.findRequiredView(source, R.id.contactMobile, "field 'contactMobile'");
    target.contactMobile = finder.castView(view, R.id.contactMobile, "field 'contactMobile'");

    // Field 'contactAddr'
    view = finder.findRequiredView(source, R.id.contactAddr, "field 'contactAddr'");
    target.contactAddr = finder.castView(view, R.id.contactAddr, "field 'contactAddr'");

    // Field 'editBtn'
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn'");
    target.editBtn = finder.castView(view, R.id.editBtn, "field 'editBtn'");

    // Field 'defaultIcon'
    view = finder.findRequiredView(source, R.id.defaultIcon, "field 'defaultIcon'");
    target.defaultIcon = finder.castView(view, R.id.defaultIcon, "field 'defaultIcon'");
  }

  @Override public void reset(T target) {
    target.contactName = null;
    target.contactMobile = null;
    target.contactAddr = null;
    target.editBtn = null;
    target.defaultIcon = null;
  }
}
