/*
 * Binds the views of ComplainDetailActivity's layout to its fields and clears them again under the
 * ButterKnife Injector contract. inject looks up each id in source with findRequiredView, which
 * throws when the id is absent. It then casts the view to the field's declared type. reset nulls
 * the same thirteen fields that inject set, so the activity stops holding its views. Any field
 * added to one method has to be added to the other.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class ComplainDetailActivity$$ViewInjector<T extends ComplainDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * A single local view is reused for every lookup. Each find is followed by a cast, so a layout
   * view of the wrong type fails at that field's castView call and not later in the activity. The
   * quoted string names the field in the error raised for a missing or mistyped view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.typeName, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.typeName, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.typeGridView, "field 'typeGridView'");
    target.typeGridView = finder.castView(view, R.id.typeGridView, "field 'typeGridView'");
    view = finder.findRequiredView(source, R.id.devicetype, "field 'devicetype'");
    target.devicetype = finder.castView(view, R.id.devicetype, "field 'devicetype'");
    view = finder.findRequiredView(source, R.id.deviceno, "field 'deviceno'");
    target.deviceno = finder.castView(view, R.id.deviceno, "field 'deviceno'");
    view = finder.findRequiredView(source, R.id.devceserial, "field 'devceserial'");
    target.devceserial = finder.castView(view, R.id.devceserial, "field 'devceserial'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.saledealerText, "field 'saledealerText'");
    target.saledealerText = finder.castView(view, R.id.saledealerText, "field 'saledealerText'");
    view = finder.findRequiredView(source, R.id.servdealerText, "field 'servdealerText'");
    target.servdealerText = finder.castView(view, R.id.servdealerText, "field 'servdealerText'");
    view = finder.findRequiredView(source, R.id.complainmsg, "field 'complainmsg'");
    target.complainmsg = finder.castView(view, R.id.complainmsg, "field 'complainmsg'");
    view = finder.findRequiredView(source, R.id.complainNo, "field 'complainNo'");
    target.complainNo = finder.castView(view, R.id.complainNo, "field 'complainNo'");
    // typeGridView and upLoadImage are filled later through adapters in the activity's presenter
    // callbacks, so injection has to finish before those callbacks run.
    view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
    target.upLoadImage = finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
    view = finder.findRequiredView(source, R.id.reply, "field 'reply'");
    target.reply = finder.castView(view, R.id.reply, "field 'reply'");
  }

  /**
   * Clears the references only; the views themselves and any adapters already set on them are left
   * as they are.
   */
  @Override public void reset(T target) {
    target.bar = null;
    target.typeName = null;
    target.typeGridView = null;
    target.devicetype = null;
    target.deviceno = null;
    target.devceserial = null;
    target.addr = null;
    target.saledealerText = null;
    target.servdealerText = null;
    target.complainmsg = null;
    target.complainNo = null;
    target.upLoadImage = null;
    target.reply = null;
  }
}
