/*
 * Binds the typeName text view of a complaint type row to CommTypeAdapter.TypeHolder; the lookup
 * is required, so a row layout without that id fails when the holder is created.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class CommTypeAdapter$TypeHolder$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.adapter.CommTypeAdapter.TypeHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The source is the row's convertView, so the search covers only that row.
        view = finder.findRequiredView(source, R.id.typeName, "field 'typeName'");
        target.typeName = finder.castView(view, R.id.typeName, "field 'typeName'");
    }

    @Override public void reset(T target) {
        target.typeName = null;
    }
}
