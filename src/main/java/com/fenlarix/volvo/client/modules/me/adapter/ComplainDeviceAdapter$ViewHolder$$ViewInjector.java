/*
 * Binds a device row's image, name, nickname text and container layout to
 * ComplainDeviceAdapter.ViewHolder. Each lookup is required, so adapter_selectdevice_layout must
 * contain all four ids, and castView fails if a view's class does not match the field. reset nulls
 * the same four fields.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.CircleImageView;

public class ComplainDeviceAdapter$ViewHolder$$ViewInjector<T extends com.fenlarix.volvo.client.modules.me.adapter.ComplainDeviceAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.goodname, "field 'goodname'");
        target.goodname = finder.castView(view, R.id.goodname, "field 'goodname'");
        view = finder.findRequiredView(source, R.id.goodtype, "field 'goodtype'");
        target.goodtype = finder.castView(view, R.id.goodtype, "field 'goodtype'");
        view = finder.findRequiredView(source, R.id.devicelin, "field 'devicelin'");
        target.devicelin = finder.castView(view, R.id.devicelin, "field 'devicelin'");
    }

    @Override public void reset(T target) {
        target.img = null;
        target.goodname = null;
        target.goodtype = null;
        target.devicelin = null;
    }
}
