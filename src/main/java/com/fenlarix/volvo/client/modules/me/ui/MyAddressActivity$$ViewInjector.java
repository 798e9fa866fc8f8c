/*
 * Binds MyAddressActivity's address RecyclerView, submit button and title bar by id, and routes
 * submit button clicks to the activity's onClick; reset nulls the three fields.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class MyAddressActivity$$ViewInjector<T extends MyAddressActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.addrRecycler = finder.castView(finder.findRequiredView(source, R.id.addr_recycler, "field 'addrRecycler'"), R.id.addr_recycler, "field 'addrRecycler'");
        // The same found view is stored in subBtn and also given the listener, so a missing
        // sub_btn fails with a message that names both the field and the method.
        View view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onClick'");
        target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
        // The debouncing listener drops a click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    }

    @Override
    public void reset(T target) {
        target.addrRecycler = null;
        target.subBtn = null;
        target.bar = null;
    }
}
