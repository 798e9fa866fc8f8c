/*
 * Binds AdvenseActivity's four view fields by layout id, routes clicks on the jumpout view to the
 * activity's onClick, and clears the fields again in reset.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class AdvenseActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.login.ui.AdvenseActivity>
		implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source)
	{
		// findRequiredView fails with the quoted field description if the layout has no view with
		// this id. castView then checks that the found view has the expected type.
		target.bgimg = (ImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.bgimg, "field 'bgimg'"),
				R.id.bgimg, "field 'bgimg'");
		target.time = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.time, "field 'time'"), R.id.time, "field 'time'");
		// One lookup serves both the field and the click listener, which is why the description
		// names both.
		View view = (View) finder.findRequiredView(source, R.id.jumpout, "field 'jumpout' and method 'onClick'");
		target.jumpout = (LinearLayout) finder.castView(view, R.id.jumpout, "field 'jumpout'");
		// The debouncing listener filters rapid repeat taps, so a quick double tap cannot run
		// onClick twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick();
			}
		});
		target.readlin = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.readlin, "field 'readlin'"), R.id.readlin, "field 'readlin'");
	}

	@Override
	public void reset(T target)
	{
		// Nulling the fields drops the activity's references to the views.
		target.bgimg = null;
		target.time = null;
		target.jumpout = null;
		target.readlin = null;
	}
}
