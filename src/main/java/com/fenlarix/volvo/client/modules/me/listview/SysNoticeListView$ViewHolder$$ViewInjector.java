/*
 * Binds the three TextView fields of a SysNoticeListView.ViewHolder to the views with the same ids
 * inside a row, and releases them again on reset.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class SysNoticeListView$ViewHolder$$ViewInjector<T extends SysNoticeListView.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, and its message names the field;
   * castView then casts the found view to the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.sendDate = finder.castView((View) finder.findRequiredView(source, R.id.sendDate, "field 'sendDate'"), R.id.sendDate, "field 'sendDate'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.content = null;
    target.sendDate = null;
  }
}
