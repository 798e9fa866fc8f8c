/*
 * Binds the views of a PartOldListFragment layout to that fragment's fields and wires its click
 * handling. inject looks up each required view by id in the source, casts it into the matching
 * field on the target, and gives the search button and the banner a listener that forwards to
 * target.onViewClicked. reset nulls the same ten fields so the fragment keeps no view references
 * once its view is torn down.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.listview.PartListView;

/**
 * The type bound T lets inject write directly to the fragment's package-private fields, so those
 * fields must stay non-private.
 */
public class PartOldListFragment$$ViewInjector<T extends PartOldListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only names the field and method in the error that
        // findRequiredView raises when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.shop_part_search_text, "field 'shopPartSearchText'");
        target.shopPartSearchText = finder.castView(view, R.id.shop_part_search_text, "field 'shopPartSearchText'");
        view = finder.findRequiredView(source, R.id.shop_part_search_btn, "field 'shopPartSearchBtn' and method 'onViewClicked'");
        target.shopPartSearchBtn = finder.castView(view, R.id.shop_part_search_btn, "field 'shopPartSearchBtn'");
        // DebouncingOnClickListener ignores a repeat click that arrives right after the previous
        // one, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.mall_part_device_name, "field 'mallPartDeviceName'");
        target.mallPartDeviceName = finder.castView(view, R.id.mall_part_device_name, "field 'mallPartDeviceName'");
        // The banner shares the search button's handler; onViewClicked tells the two apart by view
        // id.
        view = finder.findRequiredView(source, R.id.mall_part_banner, "field 'mallPartBanner' and method 'onViewClicked'");
        target.mallPartBanner = finder.castView(view, R.id.mall_part_banner, "field 'mallPartBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.mall_part_list_view, "field 'mallPartListView'");
        target.mallPartListView = finder.castView(view, R.id.mall_part_list_view, "field 'mallPartListView'");
        view = finder.findRequiredView(source, R.id.mall_part_linear1, "field 'mallPartLinear1'");
        target.mallPartLinear1 = finder.castView(view, R.id.mall_part_linear1, "field 'mallPartLinear1'");
        view = finder.findRequiredView(source, R.id.mall_part_go_bind_btn, "field 'mallPartGoBindBtn'");
        target.mallPartGoBindBtn = finder.castView(view, R.id.mall_part_go_bind_btn, "field 'mallPartGoBindBtn'");
        view = finder.findRequiredView(source, R.id.mall_part_linear2, "field 'mallPartLinear2'");
        target.mallPartLinear2 = finder.castView(view, R.id.mall_part_linear2, "field 'mallPartLinear2'");
        view = finder.findRequiredView(source, R.id.mall_part_no_device_pic_linear, "field 'mallPartNoDevicePicLinear'");
        target.mallPartNoDevicePicLinear = finder.castView(view, R.id.mall_part_no_device_pic_linear, "field 'mallPartNoDevicePicLinear'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    }

    /**
     * Called through ButterKnife.reset in the fragment's onDestroyView; it must null every field
     * that inject sets.
     */
    @Override public void reset(T target) {
        target.shopPartSearchText = null;
        target.shopPartSearchBtn = null;
        target.mallPartDeviceName = null;
        target.mallPartBanner = null;
        target.mallPartListView = null;
        target.mallPartLinear1 = null;
        target.mallPartGoBindBtn = null;
        target.mallPartLinear2 = null;
        target.mallPartNoDevicePicLinear = null;
        target.scroll = null;
    }
}
