/*
 * Binds each TextView field of ComplainListView.ViewHolder to the view with the matching resource
 * id in an inflated complaint row, and clears those fields in reset. ButterKnife.inject in the
 * holder's constructor reaches this class by the holder's name.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.view.View;

import butterknife.ButterKnife;

public class ComplainListView$ViewHolder$$ViewInjector<T extends ComplainListView.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the row has no view with this
        // id, so every id listed here must exist in the layout. castView then checks the found
        // view against the field's TextView type.
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.name, "field 'name'");
        target.name = finder.castView(view, com.fenlarix.volvo.client.R.id.name, "field 'name'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.createDate, "field 'createDate'");
        target.createDate = finder.castView(view, com.fenlarix.volvo.client.R.id.createDate, "field 'createDate'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.content, "field 'content'");
        target.content = finder.castView(view, com.fenlarix.volvo.client.R.id.content, "field 'content'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.complainNo, "field 'complainNo'");
        target.complainNo = finder.castView(view, com.fenlarix.volvo.client.R.id.complainNo, "field 'complainNo'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.replyDate, "field 'replyDate'");
        target.replyDate = finder.castView(view, com.fenlarix.volvo.client.R.id.replyDate, "field 'replyDate'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.replyMsg, "field 'replyMsg'");
        target.replyMsg = finder.castView(view, com.fenlarix.volvo.client.R.id.replyMsg, "field 'replyMsg'");
    }

    @Override
    public void reset(T target) {
        // reset sets every bound field back to null, so the holder no longer refers to the row's
        // views.
        target.name = null;
        target.createDate = null;
        target.content = null;
        target.complainNo = null;
        target.replyDate = null;
        target.replyMsg = null;
    }
}
