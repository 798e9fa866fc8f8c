/*
 * Binds SysMsgActivity's bar and addrRecycler fields to the views with ids bar and addr_recycler,
 * and nulls both fields on reset.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class SysMsgActivity$$ViewInjector<T extends SysMsgActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail, naming the field given in its description.
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.addrRecycler = finder.castView(finder.findRequiredView(source, R.id.addr_recycler, "field 'addrRecycler'"), R.id.addr_recycler, "field 'addrRecycler'");
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.addrRecycler = null;
    }
}
