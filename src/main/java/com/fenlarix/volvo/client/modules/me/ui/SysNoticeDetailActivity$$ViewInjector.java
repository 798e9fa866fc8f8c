/*
 * Binds the notice detail screen's title, date, content, detail button and jump row into the
 * activity, and reset nulls all five fields. Unlike the message detail binding, the detail button
 * is both kept in a field and wired, through a debouncing listener, to call onViewClicked on each
 * accepted click.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class SysNoticeDetailActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.ui.SysNoticeDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.msgtitle = finder.castView((View) finder.findRequiredView(source, R.id.msgtitle, "field 'msgtitle'"), R.id.msgtitle, "field 'msgtitle'");
        target.msgdate = finder.castView((View) finder.findRequiredView(source, R.id.msgdate, "field 'msgdate'"), R.id.msgdate, "field 'msgdate'");
        target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        View view;
        // One lookup of the detail button serves both the field assignment and the listener, so
        // the same view object backs both.
        view = finder.findRequiredView(source, R.id.detailBtn, "field 'detailBtn' and method 'onViewClicked'");
        target.detailBtn = finder.castView(view, R.id.detailBtn, "field 'detailBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        // Each lookup is independent, so binding the jump row after the listener changes nothing.
        target.setJumpBtn = finder.castView((View) finder.findRequiredView(source, R.id.setJumpBtn, "field 'setJumpBtn'"), R.id.setJumpBtn, "field 'setJumpBtn'");
    }
    @Override public void reset(T target) {
        target.msgtitle = null;
        target.msgdate = null;
        target.content = null;
        target.detailBtn = null;
        target.setJumpBtn = null;
    }
}
