/*
 * Binds the change-mobile form into the activity: the current number's text view, the send-code
 * button, the code, password and new-number fields, and the submit button. Both buttons get
 * debouncing listeners that forward accepted clicks to the same onClick method, which tells them
 * apart by view id. reset nulls all six fields but leaves both listeners attached.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class UpdateMobileActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.UpdateMobileActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The mbrMobile field is bound to the view with id mobile; field name and id differ, so
        // look up by R.id.mobile in the layout.
        target.mbrMobile = finder.castView((View) finder.findRequiredView(source, R.id.mobile, "field 'mbrMobile'"), R.id.mobile, "field 'mbrMobile'");
        View view;
        view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onClick'");
        target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        target.code = finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
        target.pwd = finder.castView((View) finder.findRequiredView(source, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'");
        target.new_mobile = finder.castView((View) finder.findRequiredView(source, R.id.new_mobile, "field 'new_mobile'"), R.id.new_mobile, "field 'new_mobile'");
        // The view variable is reused for the submit button after the send-code button's listener
        // has been attached.
        view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
        target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }
    @Override public void reset(T target) {
        target.mbrMobile = null;
        target.getVerifyCode = null;
        target.code = null;
        target.pwd = null;
        target.new_mobile = null;
        target.subBtn = null;
    }
}
