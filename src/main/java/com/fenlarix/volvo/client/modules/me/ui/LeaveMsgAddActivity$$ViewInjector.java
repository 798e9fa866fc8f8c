/*
 * Binds eight views of LeaveMsgAddActivity to its fields. typeLin and leavsub_btn are also wired
 * to the activity's shared onClick through DebouncingOnClickListener. That listener drops further
 * clicks until the main thread re-enables it, so a fast repeat tap on submit is ignored. reset
 * nulls the same eight fields.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class LeaveMsgAddActivity$$ViewInjector<T extends LeaveMsgAddActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.leavtypeName, "field 'leavtypeName'");
    target.leavtypeName = finder.castView(view, R.id.leavtypeName, "field 'leavtypeName'");
    // The description names both the field and the method, so the error for a missing id says
    // which onClick wiring depends on it.
    view = finder.findRequiredView(source, R.id.typeLin, "field 'typeLin' and method 'onClick'");
    target.typeLin = finder.castView(view, R.id.typeLin, "field 'typeLin'");
    // target is final so the anonymous listener can reach it; both listeners forward to the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.leavtitle, "field 'leavtitle'");
    target.leavtitle = finder.castView(view, R.id.leavtitle, "field 'leavtitle'");
    view = finder.findRequiredView(source, R.id.titleLin, "field 'titleLin'");
    target.titleLin = finder.castView(view, R.id.titleLin, "field 'titleLin'");
    view = finder.findRequiredView(source, R.id.leavcontent, "field 'leavcontent'");
    target.leavcontent = finder.castView(view, R.id.leavcontent, "field 'leavcontent'");
    // The id is leavsub_btn while the field is leavsubBtn; each cast uses the id and each message
    // uses the field name.
    view = finder.findRequiredView(source, R.id.leavsub_btn, "field 'leavsubBtn' and method 'onClick'");
    target.leavsubBtn = finder.castView(view, R.id.leavsub_btn, "field 'leavsubBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.leavtypeName = null;
    target.typeLin = null;
    target.leavtitle = null;
    target.titleLin = null;
    target.leavcontent = null;
    target.leavsubBtn = null;
    target.theForm = null;
  }
}
