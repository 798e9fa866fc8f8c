/*
 * Binds ForgetPwdActivity's six view fields to the inflated layout and wires its two clickable
 * views. inject looks up each id with findRequiredView and casts it to the field's type. For
 * getVerifyCode and login it also attaches a DebouncingOnClickListener that forwards the tap to
 * target.onClick. reset nulls the same six fields so the activity stops holding its views.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class ForgetPwdActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.login.ui.ForgetPwdActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.bar = (TemplateTitleBar) finder.castView((View) finder.findRequiredView(source,
                R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.noText = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.noText, "field 'noText'"), R.id.noText, "field 'noText'");
        target.code = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.code, "field 'code'"), R.id.code, "field 'code'");
        // The found view is kept in a local so that one instance receives both the field cast and
        // the click listener. The description string names both bindings, so a missing id reports
        // which one failed.
        View view = (View) finder.findRequiredView(source, R.id.getVerifyCode,
                "field 'getVerifyCode' and method 'onClick'");

        target.getVerifyCode = (Button) finder.castView(view, R.id.getVerifyCode,
                "field 'getVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.pwd = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'");
        // Reusing the local only changes the reference. The listener already set stays on the
        // getVerifyCode view, and a new one is attached to login below.
        view = (View) finder.findRequiredView(source, R.id.login,
                "field 'login' and method 'onClick'");

        target.login = (TextView) finder.castView(view, R.id.login, "field 'login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.noText = null;
        target.code = null;
        target.getVerifyCode = null;
        target.pwd = null;
        target.login = null;
    }
}
