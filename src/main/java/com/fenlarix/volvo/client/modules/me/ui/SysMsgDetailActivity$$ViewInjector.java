/*
 * Binds the message detail screen's views from a layout source into the activity's fields and
 * wires the detail button's click, and clears those fields on reset. inject looks up each required
 * view by id, casts it to the field's type and assigns it, then attaches a debouncing listener to
 * the detail button that forwards each accepted click to onViewClicked. reset nulls the four view
 * fields and leaves the listener in place.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class SysMsgDetailActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.SysMsgDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.msgtitle = finder.castView((View) finder.findRequiredView(source, R.id.msgtitle, "field 'msgtitle'"), R.id.msgtitle, "field 'msgtitle'");
        target.msgdate = finder.castView((View) finder.findRequiredView(source, R.id.msgdate, "field 'msgdate'"), R.id.msgdate, "field 'msgdate'");
        target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        target.setJumpBtn = finder.castView((View) finder.findRequiredView(source, R.id.setJumpBtn, "field 'setJumpBtn'"), R.id.setJumpBtn, "field 'setJumpBtn'");
        View view;
        // The detail button is not kept in any field; only its click listener is attached, so
        // reset has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.detailBtn, "method 'onViewClicked'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
    }
    @Override public void reset(T target) {
        target.msgtitle = null;
        target.msgdate = null;
        target.content = null;
        target.setJumpBtn = null;
    }
}
