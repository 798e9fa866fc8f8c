/*
 * Binds the views of the mall screen to a MallFragment and later clears them. inject looks up each
 * view by its id in source, casts it to the field's type and stores it on target. The three tab
 * buttons also get a click listener that forwards to target.onClick. reset nulls the same nine
 * fields, so it pairs with an earlier inject on the same target.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;

public class MallFragment$$ViewInjector<T extends MallFragment> implements ButterKnife.Injector<T>{

    /**
     * findRequiredView fails when an id is missing from source, so a layout without any of these
     * ids stops here; the quoted text names the field or method in that error.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mall_index_radio_machine, "field 'mallIndexRadioMachine' and method 'onClick'");
        target.mallIndexRadioMachine = finder.castView(view, R.id.mall_index_radio_machine, "field 'mallIndexRadioMachine'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // handled, then calls doClick. doClick passes the clicked view to the fragment's single
        // onClick, which branches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mall_index_radio_part, "field 'mallIndexRadioPart' and method 'onClick'");
        target.mallIndexRadioPart = finder.castView(view, R.id.mall_index_radio_part, "field 'mallIndexRadioPart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mall_index_radio_service, "field 'mallIndexRadioService' and method 'onClick'");
        target.mallIndexRadioService = finder.castView(view, R.id.mall_index_radio_service, "field 'mallIndexRadioService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mall_index_radio_group, "field 'mallIndexRadioGroup'");
        target.mallIndexRadioGroup = finder.castView(view, R.id.mall_index_radio_group, "field 'mallIndexRadioGroup'");
        // The three indicator lines are plain Views, so they are stored without a cast.
        view = finder.findRequiredView(source, R.id.mall_index_radio_line1, "field 'mallIndexRadioLine1'");
        target.mallIndexRadioLine1 = view;
        view = finder.findRequiredView(source, R.id.mall_index_radio_line2, "field 'mallIndexRadioLine2'");
        target.mallIndexRadioLine2 = view;
        view = finder.findRequiredView(source, R.id.mall_index_radio_line3, "field 'mallIndexRadioLine3'");
        target.mallIndexRadioLine3 = view;
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.mall_index_view_pager, "field 'mallIndexViewPager'");
        target.mallIndexViewPager = finder.castView(view, R.id.mall_index_view_pager, "field 'mallIndexViewPager'");
    }

    /**
     * Only the fragment's references are dropped; the click listeners stay set on the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.mallIndexRadioMachine = null;
        target.mallIndexRadioPart = null;
        target.mallIndexRadioService = null;
        target.mallIndexRadioGroup = null;
        target.mallIndexRadioLine1 = null;
        target.mallIndexRadioLine2 = null;
        target.mallIndexRadioLine3 = null;
        target.bar = null;
        target.mallIndexViewPager = null;
    }
}
