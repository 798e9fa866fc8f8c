/*
 * Connects PartListFragment to its layout. inject looks up ten views in the source by resource id,
 * casts each one to its field's type, and stores it on the target. It also routes clicks on the
 * search button and the banner to the target's onViewClicked. inject has to run before the
 * fragment reads any of these fields, and reset sets the same ten fields back to null.
 * findRequiredView throws when an id is missing from the source, and the quoted text names the
 * field in that error.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.RefreshableView;
import com.fenlarix.volvo.client.modules.mall.listview.PartListView;

/**
 * T is bounded by PartListFragment, so one binder also serves subclasses and can assign the
 * fragment's package-access fields directly.
 */
public class PartListFragment$$ViewInjector<T extends com.fenlarix.volvo.client.modules.mall.fragment.PartListFragment> implements ButterKnife.Injector<T> {
    @SuppressWarnings("unchecked")
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.shopPartSearchText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.shop_part_search_text, "field 'shopPartSearchText'"), R.id.shop_part_search_text, "field 'shopPartSearchText'");
        // The view is held in the shared local because it is needed twice: once for the field cast
        // and once to attach the click listener. The search button and the banner are the only ids
        // handled this way.
        view = (View) finder.findRequiredView(source, R.id.shop_part_search_btn, "field 'shopPartSearchBtn' and method 'onViewClicked'");
        target.shopPartSearchBtn = (LinearLayout) finder.castView(view, R.id.shop_part_search_btn, "field 'shopPartSearchBtn'");
        // The debouncing listener drops rapid repeat clicks and forwards the clicked view to
        // onViewClicked, which tells the banner and search button apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallPartDeviceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mall_part_device_name, "field 'mallPartDeviceName'"), R.id.mall_part_device_name, "field 'mallPartDeviceName'");
        view = (View) finder.findRequiredView(source, R.id.mall_part_banner, "field 'mallPartBanner' and method 'onViewClicked'");
        target.mallPartBanner = (ImageView) finder.castView(view, R.id.mall_part_banner, "field 'mallPartBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mallPartListView = (PartListView) finder.castView((View) finder.findRequiredView(source, R.id.mall_part_list_view, "field 'mallPartListView'"), R.id.mall_part_list_view, "field 'mallPartListView'");
        target.mallPartLinear1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mall_part_linear1, "field 'mallPartLinear1'"), R.id.mall_part_linear1, "field 'mallPartLinear1'");
        target.mallPartGoBindBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mall_part_go_bind_btn, "field 'mallPartGoBindBtn'"), R.id.mall_part_go_bind_btn, "field 'mallPartGoBindBtn'");
        target.mallPartLinear2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mall_part_linear2, "field 'mallPartLinear2'"), R.id.mall_part_linear2, "field 'mallPartLinear2'");
        target.mallMachineLinear = (RefreshableView) finder.castView((View) finder.findRequiredView(source, R.id.mall_machine_linear, "field 'mallMachineLinear'"), R.id.mall_machine_linear, "field 'mallMachineLinear'");
        target.mallPartNoDevicePicLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mall_part_no_device_pic_linear, "field 'mallPartNoDevicePicLinear'"), R.id.mall_part_no_device_pic_linear, "field 'mallPartNoDevicePicLinear'");
    }

    /**
     * This must list exactly the fields that inject assigns. A field left out here would keep
     * holding its view after the fragment's layout is gone.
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
        target.mallMachineLinear = null;
        target.mallPartNoDevicePicLinear = null;
    }
}
