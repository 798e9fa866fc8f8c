/*
 * Binds the seven views of a message list row to the matching fields of MsgListAdapter.ViewHolder,
 * and clears them again. inject finds each view by resource id inside the source view through the
 * Finder, then casts it to the field's declared type. reset sets the same seven fields back to
 * null, so any use of a field after reset throws a NullPointerException until inject runs again.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fenlarix.volvo.client.R;

public class MsgListAdapter$ViewHolder$$ViewInjector<T extends MsgListAdapter.ViewHolder>
        implements Injector<T>{

  /**
   * Each lookup is required. If an id is missing, ButterKnife fails at once with a message that
   * names the field, so no field is left null and the later lookups are not run.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    // Field 'msgicon'
    view = finder.findRequiredView(source, R.id.msgicon, "field 'msgicon'");
    target.msgicon = finder.castView(view, R.id.msgicon, "field 'msgicon'");

    // Field 'msgtype'
    view = finder.findRequiredView(source, R.id.msgtype, "field 'msgtype'");
    target.msgtype = finder.castView(view, R.id.msgtype, "field 'msgtype'");

    // Field 'msgdate'
    view = finder.findRequiredView(source, R.id.msgdate, "field 'msgdate'");
    target.msgdate = finder.castView(view, R.id.msgdate, "field 'msgdate'");

    // Field 'title'
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");

    // Field 'content'
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");

    // Field 'detailBtn'
    view = finder.findRequiredView(source, R.id.detailBtn, "field 'detailBtn'");
    target.detailBtn = finder.castView(view, R.id.detailBtn, "field 'detailBtn'");

    // Field 'isread'
    view = finder.findRequiredView(source, R.id.isread, "field 'isread'");
    target.isread = finder.castView(view, R.id.isread, "field 'isread'");
  }

  @Override public void reset(T target) {
    target.msgicon = null;
    target.msgtype = null;
    target.msgdate = null;
    target.title = null;
    target.content = null;
    target.detailBtn = null;
    target.isread = null;
  }
}
