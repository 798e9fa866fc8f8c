/*
 * Binds the views of the login screen's layout to the fields of a LoginActivity and wires its
 * clickable views to that activity's single click handler. inject looks up each id through the
 * ButterKnife Finder in the given source, casts the view to the field's widget type and stores it
 * on the target. For eight ids it also attaches a debouncing listener that forwards the clicked
 * view to setOnClick. reset nulls the same twenty-seven fields so the activity stops holding the
 * views. inject must run after the layout is set, because each lookup requires the view to exist.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.ContainsEmiText;

/**
 * The bound on T lets this injector serve LoginActivity and any subclass of it. The fields it
 * writes only need package access because both classes sit in the same package.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners below can capture it, and source is what the Finder
   * searches. The one local view is reused for every lookup, so each listener is attached before
   * view is overwritten by the next lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent. A layout missing any of these views therefore stops injection at that point instead
    // of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.loginLayout, "field 'loginLayout'");
    // castView checks the found view against the field's type and reports the same description on
    // a mismatch. The id is passed again only for that message.
    target.loginLayout = (LinearLayout) finder.castView(view, R.id.loginLayout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.regisLayout, "field 'regisLayout'");
    target.regisLayout = (LinearLayout) finder.castView(view, R.id.regisLayout, "field 'regisLayout'");
    // The field is named tabLayout but is bound to the slideLayout id, so renaming either side
    // means editing this pair of lines together.
    view = finder.findRequiredView(source, R.id.slideLayout, "field 'tabLayout'");
    target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.slideLayout, "field 'tabLayout'");
    // Descriptions for clickable views name both the field and setOnClick, so a failure lists
    // every binding that depends on the id.
    view = finder.findRequiredView(source, R.id.login, "field 'loginBtn' and method 'setOnClick'");
    target.loginBtn = (TextView) finder.castView(view, R.id.login, "field 'loginBtn'");
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // quick double tap reaches setOnClick once. doClick receives the clicked view, and setOnClick
    // switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'");
    target.imgBanner = (ImageView) finder.castView(view, R.id.imgBanner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = (EditText) finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (ImageView) finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.passWord, "field 'passWord'");
    target.passWord = (EditText) finder.castView(view, R.id.passWord, "field 'passWord'");
    // This uses the same forwarding as the login button. All eight listeners here call one
    // handler, which tells them apart only by view id, so a new clickable view needs a matching
    // case there.
    view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'setOnClick'");
    target.forgetPwd = (TextView) finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.smsloginBtn, "field 'smsloginBtn' and method 'setOnClick'");
    target.smsloginBtn = (TextView) finder.castView(view, R.id.smsloginBtn, "field 'smsloginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = (EditText) finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = (EditText) finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'setOnClick'");
    target.getVerifyCode = (Button) finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // name is bound as a ContainsEmiText, and the cast fails if the layout declares a different
    // widget type for this id.
    target.name = (ContainsEmiText) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = (EditText) finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.confirmpwd, "field 'confirmpwd'");
    target.confirmpwd = (EditText) finder.castView(view, R.id.confirmpwd, "field 'confirmpwd'");
    view = finder.findRequiredView(source, R.id.yaoqingcode, "field 'yaoqingcode'");
    target.yaoqingcode = (EditText) finder.castView(view, R.id.yaoqingcode, "field 'yaoqingcode'");
    view = finder.findRequiredView(source, R.id.isagree, "field 'isagree'");
    target.isagree = (CheckBox) finder.castView(view, R.id.isagree, "field 'isagree'");
    view = finder.findRequiredView(source, R.id.xieyi1, "field 'xieyi1' and method 'setOnClick'");
    target.xieyi1 = (TextView) finder.castView(view, R.id.xieyi1, "field 'xieyi1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xieyi2, "field 'xieyi2' and method 'setOnClick'");
    target.xieyi2 = (TextView) finder.castView(view, R.id.xieyi2, "field 'xieyi2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'setOnClick'");
    target.regBtn = (TextView) finder.castView(view, R.id.reg_btn, "field 'regBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    // pwdLin and logincodeLin are the two rows the activity swaps between password and SMS login.
    // Both must exist in the layout even though only one is shown at a time.
    view = finder.findRequiredView(source, R.id.pwdLin, "field 'pwdLin'");
    target.pwdLin = (LinearLayout) finder.castView(view, R.id.pwdLin, "field 'pwdLin'");
    view = finder.findRequiredView(source, R.id.logincode, "field 'logincode'");
    target.logincode = (EditText) finder.castView(view, R.id.logincode, "field 'logincode'");
    view = finder.findRequiredView(source, R.id.getLoginCode, "field 'getLoginCode' and method 'setOnClick'");
    target.getLoginCode = (Button) finder.castView(view, R.id.getLoginCode, "field 'getLoginCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logincodeLin, "field 'logincodeLin'");
    target.logincodeLin = (LinearLayout) finder.castView(view, R.id.logincodeLin, "field 'logincodeLin'");
    view = finder.findRequiredView(source, R.id.isagree2, "field 'isagree2'");
    target.isagree2 = (CheckBox) finder.castView(view, R.id.isagree2, "field 'isagree2'");
    // togglePwd gets no listener here; the activity attaches its own checked-change listener after
    // injection.
    view = finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'");
    target.togglePwd = (ToggleButton) finder.castView(view, R.id.togglePwd, "field 'togglePwd'");
  }

  /**
   * Clears every field inject set, in the same order, so the target no longer references the view
   * tree. The listeners already attached to those views are left in place.
   */
  @Override public void reset(T target) {
    target.loginLayout = null;
    target.regisLayout = null;
    target.tabLayout = null;
    target.loginBtn = null;
    target.imgBanner = null;
    target.account = null;
    target.delete = null;
    target.passWord = null;
    target.forgetPwd = null;
    target.smsloginBtn = null;
    target.mobile = null;
    target.code = null;
    target.getVerifyCode = null;
    target.name = null;
    target.pwd = null;
    target.confirmpwd = null;
    target.yaoqingcode = null;
    target.isagree = null;
    target.xieyi1 = null;
    target.xieyi2 = null;
    target.regBtn = null;
    target.pwdLin = null;
    target.logincode = null;
    target.getLoginCode = null;
    target.logincodeLin = null;
    target.isagree2 = null;
    target.togglePwd = null;
  }
}
