/*
 * Binds the password-change screen's views to UpdatePwdActivity's fields and routes taps on the
 * verify-code and submit buttons to the activity's onClick. inject looks up each view by resource
 * id, casts it to the field's type and assigns it. reset nulls the same seven fields so the
 * activity keeps no view references afterward.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class UpdatePwdActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.UpdatePwdActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The widget with id noText backs the mbrMobile field, so the phone number the activity
		// shows and reads comes from that view.
		view = finder.findRequiredView(source, R.id.noText, "field 'mbrMobile'");
		target.mbrMobile = finder.castView(view, R.id.noText, "field 'mbrMobile'");
		view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onClick'");
		target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
		// Taps go through ButterKnife's debouncing listener, which ignores a repeat tap until it
		// re-enables, and then reach the activity's onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.code, "field 'code'");
		target.code = finder.castView(view, R.id.code, "field 'code'");
		view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
		target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
		view = finder.findRequiredView(source, R.id.new_pwd, "field 'new_pwd'");
		target.new_pwd = finder.castView(view, R.id.new_pwd, "field 'new_pwd'");
		view = finder.findRequiredView(source, R.id.ok_pwd, "field 'ok_pwd'");
		target.ok_pwd = finder.castView(view, R.id.ok_pwd, "field 'ok_pwd'");
		// Both listeners call the same target.onClick, and the clicked view's id (getVerifyCode or
		// sub_btn) picks the branch there.
		view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
		target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Must mirror inject: every field assigned there is nulled here.
	 */
	@Override public void reset(T target) {
		target.mbrMobile = null;
		target.getVerifyCode = null;
		target.code = null;
		target.pwd = null;
		target.new_pwd = null;
		target.ok_pwd = null;
		target.subBtn = null;
	}
}
