/*
 * Binds the views of the fragment's inflated layout to MeFragment's package-private fields and
 * routes clicks from most of them to the fragment's single onClick(View) handler. inject looks up
 * each view by resource id in the source and casts it to the field's declared type. Where a click
 * handler is needed, it attaches a debouncing listener in the same pass. reset nulls the same
 * fields again, so the two methods must stay in step whenever a field is added or removed.
 */
package com.fenlarix.volvo.client.modules.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.CircleImageView;

public class MeFragment$$ViewInjector<T extends MeFragment> implements ButterKnife.Injector<T> {

    /**
     * ButterKnife calls this with the fragment as target and its root view as source. Every lookup
     * is required, so a layout that lacks one of these ids, or gives it a different widget type,
     * fails with the quoted description instead of leaving a null field. The local view is reused
     * for each id that also gets a click listener.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a failure message points
        // at everything that depends on this id.
        view = finder.findRequiredView(source, R.id.msgBtn, "field 'msgBtn' and method 'onClick'");
        target.msgBtn = (ImageView) finder.castView(view, R.id.msgBtn, "field 'msgBtn'");
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick double tap opens a screen or sends a request only once. Every listener forwards
        // the tapped view, and onClick tells the ids apart with v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // noreadIcon, topLin and activityMain are bound as fields only and get no click listener,
        // so taps on them never reach onClick.
        target.noreadIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.noreadIcon, "field 'noreadIcon'"), R.id.noreadIcon, "field 'noreadIcon'");
        view = finder.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onClick'");
        target.headimg = (CircleImageView) finder.castView(view, R.id.headimg, "field 'headimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.mbrName = (TextView) finder.castView(finder.findRequiredView(source, R.id.mbrName, "field 'mbrName'"), R.id.mbrName, "field 'mbrName'");
        view = finder.findRequiredView(source, R.id.mbrScore, "field 'mbrScore' and method 'onClick'");
        target.mbrScore = (TextView) finder.castView(view, R.id.mbrScore, "field 'mbrScore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.signBtn, "field 'signBtn' and method 'onClick'");
        target.signBtn = (TextView) finder.castView(view, R.id.signBtn, "field 'signBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.topLin = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.topLin, "field 'topLin'"), R.id.topLin, "field 'topLin'");
        view = finder.findRequiredView(source, R.id.scoreLin, "field 'scoreLin' and method 'onClick'");
        target.scoreLin = (LinearLayout) finder.castView(view, R.id.scoreLin, "field 'scoreLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myorderLin, "field 'myorderLin' and method 'onClick'");
        target.myorderLin = (LinearLayout) finder.castView(view, R.id.myorderLin, "field 'myorderLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderhisLin, "field 'orderhisLin' and method 'onClick'");
        target.orderhisLin = (LinearLayout) finder.castView(view, R.id.orderhisLin, "field 'orderhisLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mycollectLin, "field 'mycollectLin' and method 'onClick'");
        target.mycollectLin = (LinearLayout) finder.castView(view, R.id.mycollectLin, "field 'mycollectLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The resource id uses underscores (user_info_lin) while the field is camel case
        // (userInfoLin); onClick switches on the resource id, not the field name.
        view = finder.findRequiredView(source, R.id.user_info_lin, "field 'userInfoLin' and method 'onClick'");
        target.userInfoLin = (LinearLayout) finder.castView(view, R.id.user_info_lin, "field 'userInfoLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.addrLin, "field 'addrLin' and method 'onClick'");
        target.addrLin = (LinearLayout) finder.castView(view, R.id.addrLin, "field 'addrLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cert_lin, "field 'certLin' and method 'onClick'");
        target.certLin = (LinearLayout) finder.castView(view, R.id.cert_lin, "field 'certLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.complainLin, "field 'complainLin' and method 'onClick'");
        target.complainLin = (LinearLayout) finder.castView(view, R.id.complainLin, "field 'complainLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.leaveMsgLin, "field 'leaveMsgLin' and method 'onClick'");
        target.leaveMsgLin = (LinearLayout) finder.castView(view, R.id.leaveMsgLin, "field 'leaveMsgLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.call_phone_lin, "field 'callPhoneLin' and method 'onClick'");
        target.callPhoneLin = (LinearLayout) finder.castView(view, R.id.call_phone_lin, "field 'callPhoneLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.exitLin, "field 'exitLin' and method 'onClick'");
        target.exitLin = (LinearLayout) finder.castView(view, R.id.exitLin, "field 'exitLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // exitlogin and exitLin are separate views: onClick opens the settings screen for exitLin
        // and asks for logout confirmation for exitlogin.
        view = finder.findRequiredView(source, R.id.exitlogin, "field 'exitlogin' and method 'onClick'");
        target.exitlogin = (LinearLayout) finder.castView(view, R.id.exitlogin, "field 'exitlogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // activityMain is the last lookup, so every earlier field is already set if this one
        // throws.
        target.activityMain = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
    }

    /**
     * Run from ButterKnife.reset in MeFragment.onDestroyView, so the fragment stops holding views
     * after its view is destroyed. Any use of these fields after that point gets null.
     */
    @Override public void reset(T target) {
        target.msgBtn = null;
        target.noreadIcon = null;
        target.headimg = null;
        target.mbrName = null;
        target.mbrScore = null;
        target.signBtn = null;
        target.topLin = null;
        target.scoreLin = null;
        target.myorderLin = null;
        target.orderhisLin = null;
        target.mycollectLin = null;
        target.userInfoLin = null;
        target.addrLin = null;
        target.certLin = null;
        target.complainLin = null;
        target.leaveMsgLin = null;
        target.callPhoneLin = null;
        target.exitLin = null;
        target.exitlogin = null;
        target.activityMain = null;
    }
}
