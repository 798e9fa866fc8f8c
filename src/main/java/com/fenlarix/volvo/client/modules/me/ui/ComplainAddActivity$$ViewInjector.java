/*
 * Wires the complaint form's layout views into a ComplainAddActivity instance and routes their
 * taps to it. inject looks up each view by id, casts it into the matching target field and, for
 * seven of them, attaches a debounced click listener that calls target.onClick with the tapped
 * view. reset clears the same fields afterwards. The field names and ids here must match the
 * activity's fields and its layout, or injection fails when the screen opens.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * The type parameter lets the one injector fill any ComplainAddActivity subclass while writing the
 * package-private fields declared on ComplainAddActivity itself.
 */
public class ComplainAddActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.ComplainAddActivity> implements ButterKnife.Injector<T> {

  /**
   * source is the object whose view tree is searched. It is passed to every findRequiredView call,
   * so inject can only run after that tree holds these ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description appears in that
    // error. A missing view therefore stops startup instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
    // castView casts to the field's type and reports the same id and field name if the view has a
    // different class.
    target.subBtn = (TextView) finder.castView(view, R.id.sub_btn, "field 'subBtn'");
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap on submit does not send the complaint twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener forwards to the single onClick, which picks its action by switching on
          // view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgLin, "field 'imgLin' and method 'onClick'");
    target.imgLin = (LinearLayout) finder.castView(view, R.id.imgLin, "field 'imgLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views bound without a listener, such as the title bar and the text inputs, are only read or
    // updated by the activity.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.typeName, "field 'typeName'");
    target.typeName = (TextView) finder.castView(view, R.id.typeName, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.typeGridView, "field 'typeGridView'");
    target.typeGridView = (NoScrollGridView) finder.castView(view, R.id.typeGridView, "field 'typeGridView'");
    // devicetype and deviceno get listeners too, so taps on them also reach onClick and are
    // handled by whatever case matches their id there.
    view = finder.findRequiredView(source, R.id.devicetype, "field 'devicetype' and method 'onClick'");
    target.devicetype = (TextView) finder.castView(view, R.id.devicetype, "field 'devicetype'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.deviceno, "field 'deviceno' and method 'onClick'");
    target.deviceno = (TextView) finder.castView(view, R.id.deviceno, "field 'deviceno'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.devceserial, "field 'devceserial'");
    target.devceserial = (TextView) finder.castView(view, R.id.devceserial, "field 'devceserial'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = (EditText) finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.findRequiredView(source, R.id.saledealerText, "field 'saledealerText' and method 'onClick'");
    target.saledealerText = (TextView) finder.castView(view, R.id.saledealerText, "field 'saledealerText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.servdealerText, "field 'servdealerText' and method 'onClick'");
    target.servdealerText = (TextView) finder.castView(view, R.id.servdealerText, "field 'servdealerText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.complainmsg, "field 'complainmsg'");
    target.complainmsg = (EditText) finder.castView(view, R.id.complainmsg, "field 'complainmsg'");
    view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
    target.upLoadImage = (UploadImageView) finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
    view = finder.findRequiredView(source, R.id.device, "field 'device' and method 'onClick'");
    target.device = (TextView) finder.castView(view, R.id.device, "field 'device'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.theForm, "field 'theForm'");
    target.theForm = (LinearLayout) finder.castView(view, R.id.theForm, "field 'theForm'");
  }

  /**
   * Nulls all fifteen fields that inject assigned, so the activity no longer holds references to
   * the views after it is torn down.
   */
  @Override public void reset(T target) {
    target.subBtn = null;
    target.imgLin = null;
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
    target.upLoadImage = null;
    target.device = null;
    target.theForm = null;
  }
}
