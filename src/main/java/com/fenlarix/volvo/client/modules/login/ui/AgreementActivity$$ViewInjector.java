/*
 * Binds AgreementActivity's WebView, title bar and two buttons by layout id, and sends clicks on
 * either button to the same onViewClicked method.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class AgreementActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.login.ui.AgreementActivity>
		implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source)
	{
		target.web = (WebView) finder.castView(
				(View) finder.findRequiredView(source, R.id.web, "field 'web'"),
				R.id.web, "field 'web'");
		target.bar = (TemplateTitleBar) finder.castView((View) finder.findRequiredView(source,
				R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
		// Each button gets its own listener, and both pass the clicked view so that onViewClicked
		// can tell the buttons apart by id.
		View view = (View) finder.findRequiredView(source, R.id.agreeBtn, "field 'agreeBtn' and method 'onViewClicked'");
		target.agreeBtn = (Button) finder.castView(view, R.id.agreeBtn, "field 'agreeBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		// The id noagressBtn and its description text must match the layout and the field name
		// exactly as spelled.
		View view1 = (View) finder.findRequiredView(source,
				R.id.noagressBtn, "field 'noagressBtn' and method 'onViewClicked'");
		target.noagressBtn = (Button) finder.castView(view1, R.id.noagressBtn, "field 'noagressBtn'");
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void reset(T target)
	{
		// Clearing the fields drops the activity's references to the views.
		target.web = null;
		target.bar = null;
		target.agreeBtn = null;
		target.noagressBtn = null;
	}
}
