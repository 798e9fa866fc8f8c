/*
 * Binds eleven views of LeaveMsgDetailActivity to its fields and clears them in reset; unlike the
 * add screen, no click listeners are wired. Injection has to run before the activity's getDetail
 * callback, which writes to these fields.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class LeaveMsgDetailActivity$$ViewInjector<T extends LeaveMsgDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from source, so the whole reply block,
    // including replyLin, replyUserImg and replyDate, has to exist in the layout even when
    // getDetail later hides it.
    view = finder.findRequiredView(source, R.id.replyLin, "field 'replyLin'");
    target.replyLin = finder.castView(view, R.id.replyLin, "field 'replyLin'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.leatitle, "field 'leatitle'");
    target.leatitle = finder.castView(view, R.id.leatitle, "field 'leatitle'");
    view = finder.findRequiredView(source, R.id.leatype, "field 'leatype'");
    target.leatype = finder.castView(view, R.id.leatype, "field 'leatype'");
    view = finder.findRequiredView(source, R.id.leacreatedate, "field 'leacreatedate'");
    target.leacreatedate = finder.castView(view, R.id.leacreatedate, "field 'leacreatedate'");
    view = finder.findRequiredView(source, R.id.leacontent, "field 'leacontent'");
    target.leacontent = finder.castView(view, R.id.leacontent, "field 'leacontent'");
    // Cast to the CircleImageView type of the field; Glide later loads the replier's head image
    // into it.
    view = finder.findRequiredView(source, R.id.replyUserImg, "field 'replyUserImg'");
    target.replyUserImg = finder.castView(view, R.id.replyUserImg, "field 'replyUserImg'");
    view = finder.findRequiredView(source, R.id.replyUserName, "field 'replyUserName'");
    target.replyUserName = finder.castView(view, R.id.replyUserName, "field 'replyUserName'");
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    target.replyContent = finder.castView(view, R.id.replyContent, "field 'replyContent'");
    // theForm is bound here although no code in the activity uses it.
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = finder.castView(view, R.id.theForm, "field 'theForm'");
    view = finder.findRequiredView(source, R.id.replyDate, "field 'replyDate'");
    target.replyDate = finder.castView(view, R.id.replyDate, "field 'replyDate'");
  }

  /**
   * Clears the same eleven fields set in inject; the views keep whatever visibility and text
   * getDetail gave them.
   */
  @Override public void reset(T target) {
    target.replyLin = null;
    target.bar = null;
    target.leatitle = null;
    target.leatype = null;
    target.leacreatedate = null;
    target.leacontent = null;
    target.replyUserImg = null;
    target.replyUserName = null;
    target.replyContent = null;
    target.theForm = null;
    target.replyDate = null;
  }
}
