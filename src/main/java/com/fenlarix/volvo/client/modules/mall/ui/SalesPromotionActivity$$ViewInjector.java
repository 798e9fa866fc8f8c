/*
 * Binds the sales promotion screen's views to the activity's fields by resource id and routes
 * clicks on the two tab radio buttons to the activity's onClick. inject fills eight fields, each
 * from a required lookup, so a layout that lacks any of these ids fails at injection with the
 * quoted field description. reset sets the same eight fields back to null, after which the
 * activity must not touch them.
 */
package com.fenlarix.volvo.client.modules.mall.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.NoPreloadAndNoScrollViewPager;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * ButterKnife looks this injector up for SalesPromotionActivity; the field names it writes must
 * match the activity's package-visible fields exactly.
 */
public class SalesPromotionActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts the found view to the target field's type; a layout element of the wrong
        // class fails here rather than later in the activity.
        view = finder.findRequiredView(source, R.id.mall_promo_radio_group, "field 'mallPromoRadioGroup'");
        target.mallPromoRadioGroup = finder.castView(view, R.id.mall_promo_radio_group, "field 'mallPromoRadioGroup'");
        view = finder.findRequiredView(source, R.id.mall_promo_radio_line1, "field 'mallPromoRadioLine1'");
        // The two line views are assigned as plain View, so no cast is needed and any widget type
        // works for these indicators.
        target.mallPromoRadioLine1 = view;
        view = finder.findRequiredView(source, R.id.mall_promo_radio_line2, "field 'mallPromoRadioLine2'");
        target.mallPromoRadioLine2 = view;
        view = finder.findRequiredView(source, R.id.mall_promo_view_pager, "field 'mallPromoViewPager'");
        target.mallPromoViewPager = finder.castView(view, R.id.mall_promo_view_pager, "field 'mallPromoViewPager'");
        view = finder.findRequiredView(source, R.id.promo_activity_linear, "field 'promoActivityLinear'");
        target.promoActivityLinear = finder.castView(view, R.id.promo_activity_linear, "field 'promoActivityLinear'");
        // Both radio buttons share one onClick, and the activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.mall_promo_radio_machine, "field 'mallPromoRadioMachine' and method 'onClick'");
        target.mallPromoRadioMachine = finder.castView(view, R.id.mall_promo_radio_machine, "field 'mallPromoRadioMachine'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // posted, so a fast double tap switches tabs or opens the login screen only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mall_promo_radio_part, "field 'mallPromoRadioPart' and method 'onClick'");
        target.mallPromoRadioPart = finder.castView(view, R.id.mall_promo_radio_part, "field 'mallPromoRadioPart'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    }

    /**
     * Clears exactly the fields that inject set, so it stays in step with the list above.
     */
    @Override public void reset(T target) {
        target.mallPromoRadioGroup = null;
        target.mallPromoRadioLine1 = null;
        target.mallPromoRadioLine2 = null;
        target.mallPromoViewPager = null;
        target.promoActivityLinear = null;
        target.mallPromoRadioMachine = null;
        target.mallPromoRadioPart = null;
        target.bar = null;
    }
}
