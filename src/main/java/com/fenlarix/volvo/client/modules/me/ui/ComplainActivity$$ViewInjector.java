/*
 * Binds the activity's title bar and complaint list fields to their layout views with ButterKnife,
 * failing through findRequiredView when either id is missing, and clears both fields on reset.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.listview.ComplainListView;
import com.jruilibrary.widget.TemplateTitleBar;

public class ComplainActivity$$ViewInjector<T extends ComplainActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.bar = (TemplateTitleBar) finder.castView((View) finder.findRequiredView(source,R.id.bar,"field 'bar'"), R.id.bar, "field 'bar'");
		target.complainListView = (ComplainListView) finder.castView((View) finder.findRequiredView(source,R.id.complainListView,"field 'complainListView'"), R.id.complainListView, "field 'complainListView'");
	}

	@Override
	public void reset(T target) {
		// Nulling both fields lets the activity drop its references to the injected views after
		// reset.
		target.bar = null;
		target.complainListView = null;
	}
}
