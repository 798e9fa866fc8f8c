/*
 * Binds the seven fields of SysMsgListView.ViewHolder to views in an inflated system-message row
 * by resource id, and clears them in reset. msgicon and isread are cast to ImageView and the rest
 * to TextView. The class is reached through ButterKnife.inject in the holder's constructor, which
 * looks it up by the holder's name.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.view.View;

import butterknife.ButterKnife;

public class SysMsgListView$ViewHolder$$ViewInjector<T extends SysMsgListView.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the row has no view with this
        // id, so every id listed must exist in the layout.
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.msgicon, "field 'msgicon'");
        // castView checks the found view against the field's declared type. Changing a view's
        // class in the layout without changing the field therefore breaks binding at run time.
        target.msgicon = finder.castView(view, com.fenlarix.volvo.client.R.id.msgicon, "field 'msgicon'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.msgtype, "field 'msgtype'");
        target.msgtype = finder.castView(view, com.fenlarix.volvo.client.R.id.msgtype, "field 'msgtype'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.msgdate, "field 'msgdate'");
        target.msgdate = finder.castView(view, com.fenlarix.volvo.client.R.id.msgdate, "field 'msgdate'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.fenlarix.volvo.client.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.content, "field 'content'");
        target.content = finder.castView(view, com.fenlarix.volvo.client.R.id.content, "field 'content'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.detailBtn, "field 'detailBtn'");
        target.detailBtn = finder.castView(view, com.fenlarix.volvo.client.R.id.detailBtn, "field 'detailBtn'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.isread, "field 'isread'");
        target.isread = finder.castView(view, com.fenlarix.volvo.client.R.id.isread, "field 'isread'");
    }

    @Override
    public void reset(T target) {
        // reset nulls every bound field, so the holder no longer refers to the row's views.
        target.msgicon = null;
        target.msgtype = null;
        target.msgdate = null;
        target.title = null;
        target.content = null;
        target.detailBtn = null;
        target.isread = null;
    }
}
