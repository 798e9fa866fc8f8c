/*
 * Wires UserInfoActivity's profile views to its fields and sends taps on the avatar, save button
 * and wanshan view to the activity's single onClick. inject resolves each required view by id,
 * casts it to the field's type and assigns it, adding a debouncing listener where a click method
 * is bound. reset nulls the same nine fields.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class UserInfoActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.UserInfoActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The avatar image itself is clickable, while userHeadLayout around it is bound only as a
		// field with no listener.
		view = finder.findRequiredView(source, R.id.userHead, "field 'userHead' and method 'onClick'");
		target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
		target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
		view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
		target.phone = finder.castView(view, R.id.phone, "field 'phone'");
		view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
		target.realName = finder.castView(view, R.id.realName, "field 'realName'");
		view = finder.findRequiredView(source, R.id.cardId, "field 'cardId'");
		target.cardId = finder.castView(view, R.id.cardId, "field 'cardId'");
		view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
		target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
		// Each listener forwards the clicked view, and onClick tells saveBtn apart from userHead
		// and wanshan by its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		// bar is cast to the field's TemplateTitleBar type, and castView reports the field by name
		// if the layout view has another class.
		view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
		target.bar = finder.castView(view, R.id.bar, "field 'bar'");
		view = finder.findRequiredView(source, R.id.userHeadLayout, "field 'userHeadLayout'");
		target.userHeadLayout = finder.castView(view, R.id.userHeadLayout, "field 'userHeadLayout'");
		view = finder.findRequiredView(source, R.id.wanshan, "field 'wanshan' and method 'onClick'");
		target.wanshan = finder.castView(view, R.id.wanshan, "field 'wanshan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Keep in step with inject: each of the nine fields assigned there is nulled here.
	 */
	@Override public void reset(T target) {
		target.userHead = null;
		target.nickName = null;
		target.phone = null;
		target.realName = null;
		target.cardId = null;
		target.saveBtn = null;
		target.bar = null;
		target.userHeadLayout = null;
		target.wanshan = null;
	}
}
