/*
 * Binds AgreementNoBtnActivity's WebView and title bar by layout id and clears both fields in
 * reset.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class AgreementNoBtnActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.login.ui.AgreementNoBtnActivity>
		implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source)
	{
		// findRequiredView fails with the quoted description if the layout lacks this id.
		target.web = (WebView) finder.castView(
				(View) finder.findRequiredView(source, R.id.web, "field 'web'"),
				R.id.web, "field 'web'");
		target.bar = (TemplateTitleBar) finder.castView((View) finder.findRequiredView(source,
				R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
	}

	@Override
	public void reset(T target)
	{
		target.web = null;
		target.bar = null;
	}
}
