/*
 * Binds the notice screen's title bar and notice list from the layout into the activity, failing
 * if either id is absent, and reset nulls both references.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class SysNoticeActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.SysNoticeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.bar = finder.castView((View) finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.addrRecycler = finder.castView((View) finder.findRequiredView(source, R.id.addr_recycler, "field 'addrRecycler'"), R.id.addr_recycler, "field 'addrRecycler'");
    }
    @Override public void reset(T target) {
        target.bar = null;
        target.addrRecycler = null;
    }
}
