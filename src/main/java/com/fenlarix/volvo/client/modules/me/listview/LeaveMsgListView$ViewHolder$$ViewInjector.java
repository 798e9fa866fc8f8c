/*
 * Binds the seven fields of LeaveMsgListView.ViewHolder to views in an inflated leave-message row
 * by resource id, and nulls them again in reset. Six fields are cast to TextView and one is kept
 * as a plain View. ButterKnife.inject in the holder's constructor finds this class through the
 * holder's name.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.view.View;

import butterknife.ButterKnife;

public class LeaveMsgListView$ViewHolder$$ViewInjector<T extends LeaveMsgListView.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the row lacks this id, so
        // every id listed must exist in the layout. castView then checks the view against the
        // field's declared type.
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.fenlarix.volvo.client.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.type, "field 'type'");
        target.type = finder.castView(view, com.fenlarix.volvo.client.R.id.type, "field 'type'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.createdate, "field 'createdate'");
        target.createdate = finder.castView(view, com.fenlarix.volvo.client.R.id.createdate, "field 'createdate'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.content, "field 'content'");
        target.content = finder.castView(view, com.fenlarix.volvo.client.R.id.content, "field 'content'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.replydate, "field 'replydate'");
        target.replydate = finder.castView(view, com.fenlarix.volvo.client.R.id.replydate, "field 'replydate'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.replyContent, "field 'replyContent'");
        target.replyContent = finder.castView(view, com.fenlarix.volvo.client.R.id.replyContent, "field 'replyContent'");
        view = finder.findRequiredView(source, com.fenlarix.volvo.client.R.id.view, "field 'view'");
        // The view field is declared as a plain View, so the found view is stored without a
        // castView call.
        target.view = view;
    }

    @Override
    public void reset(T target) {
        // reset clears all seven fields, so the holder drops its references to the row's views.
        target.title = null;
        target.type = null;
        target.createdate = null;
        target.content = null;
        target.replydate = null;
        target.replyContent = null;
        target.view = null;
    }
}
