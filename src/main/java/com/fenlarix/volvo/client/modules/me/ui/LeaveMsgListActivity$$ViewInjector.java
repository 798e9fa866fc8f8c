/*
 * Binds a LeaveMsgListActivity's bar and leaveListView fields to the views with those ids, and
 * nulls both fields on reset.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class LeaveMsgListActivity$$ViewInjector<T extends LeaveMsgListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error naming the field when the id is missing from the
        // layout.
        target.bar = finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.leaveListView = finder.castView(finder.findRequiredView(source, R.id.leaveListView, "field 'leaveListView'"), R.id.leaveListView, "field 'leaveListView'");
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.leaveListView = null;
    }
}
