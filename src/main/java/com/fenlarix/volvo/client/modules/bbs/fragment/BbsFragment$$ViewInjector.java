/*
 * Binds the four views of the community fragment from its inflated layout and unbinds them later.
 * inject looks up each id with findRequiredView and casts the view to the field's type, then
 * assigns it to the target's package-visible field. reset nulls the same four fields, so it pairs
 * with an earlier inject.
 */
package com.fenlarix.volvo.client.modules.bbs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TemplateTitleBar;

public class BbsFragment$$ViewInjector<T extends BbsFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here instead of leaving the field null, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.marketListView, "field 'marketListView'");
        target.marketListView = finder.castView(view, R.id.marketListView, "field 'marketListView'");
        view = finder.findRequiredView(source, R.id.productListView, "field 'productListView'");
        target.productListView = finder.castView(view, R.id.productListView, "field 'productListView'");
        view = finder.findRequiredView(source, R.id.forumListView, "field 'forumListView'");
        target.forumListView = finder.castView(view, R.id.forumListView, "field 'forumListView'");
    }

    /**
     * Runs through ButterKnife.reset in BbsFragment.onDestroyView, so the fragment keeps no
     * references to views of a destroyed layout.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.marketListView = null;
        target.productListView = null;
        target.forumListView = null;
    }
}
