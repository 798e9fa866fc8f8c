/*
 * Binds SetActivity's title bar, four clickable rows and version text by id. Clicks from seven
 * views all go to the activity's single onClick, which tells them apart by view id. close_lin,
 * up_mobile_lin and up_pwd_lin are bound only for clicks and are kept in no field. reset nulls the
 * six stored fields and leaves every listener in place.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class SetActivity$$ViewInjector<T extends SetActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        // The local view is reused for each row that needs both a field and a listener, so every
        // cast and setOnClickListener acts on the view found just before it.
        View view = finder.findRequiredView(source, R.id.checknewversion, "field 'checknewversion' and method 'onClick'");
        target.checknewversion = finder.castView(view, R.id.checknewversion, "field 'checknewversion'");
        // Each debouncing listener drops a click that follows the previous one too closely. It
        // then forwards the view so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.policy, "field 'policy' and method 'onClick'");
        target.policy = finder.castView(view, R.id.policy, "field 'policy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.regisLin, "field 'regisLin' and method 'onClick'");
        target.regisLin = finder.castView(view, R.id.regisLin, "field 'regisLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buyLin, "field 'buyLin' and method 'onClick'");
        target.buyLin = finder.castView(view, R.id.buyLin, "field 'buyLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.versionname = finder.castView(finder.findRequiredView(source, R.id.versionname, "field 'versionname'"), R.id.versionname, "field 'versionname'");
        ((View) finder.findRequiredView(source, R.id.close_lin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.up_mobile_lin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.up_pwd_lin, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the stored fields are cleared; the listeners set during inject stay on the views.
        target.bar = null;
        target.checknewversion = null;
        target.policy = null;
        target.regisLin = null;
        target.buyLin = null;
        target.versionname = null;
    }
}
