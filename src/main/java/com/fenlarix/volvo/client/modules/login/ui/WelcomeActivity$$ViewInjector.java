/*
 * Binds WelcomeActivity's img field to the required R.id.img view cast to ImageView, and reset
 * clears that field again.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class WelcomeActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.login.ui.WelcomeActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.img, "field 'img'"), R.id.img, "field 'img'");
    }

    @Override
    public void reset(T target) {
        target.img = null;
    }
}
