/*
 * Binds five row views by id onto a DeviceAuditListView row holder, with ButterKnife: the head
 * image, the name, type and phone texts, and the cancel button. Each lookup is required, so a row
 * layout missing any of these ids fails at inject time.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.CircleImageView;

public class DeviceAuditListView$ViewHolder$$ViewInjector<T extends DeviceAuditListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_woker_headimg, "field 'itemWokerHeadimg'");
    target.itemWokerHeadimg = finder.castView(view, R.id.item_woker_headimg, "field 'itemWokerHeadimg'");
    view = finder.findRequiredView(source, R.id.item_woker_name, "field 'itemWokerName'");
    target.itemWokerName = finder.castView(view, R.id.item_woker_name, "field 'itemWokerName'");
    view = finder.findRequiredView(source, R.id.item_woker_type, "field 'itemWokerType'");
    target.itemWokerType = finder.castView(view, R.id.item_woker_type, "field 'itemWokerType'");
    view = finder.findRequiredView(source, R.id.item_woker_phone, "field 'itemWokerPhone'");
    target.itemWokerPhone = finder.castView(view, R.id.item_woker_phone, "field 'itemWokerPhone'");
    view = finder.findRequiredView(source, R.id.item_woker_btn_cancel, "field 'itemWokerBtnCancel'");
    target.itemWokerBtnCancel = finder.castView(view, R.id.item_woker_btn_cancel, "field 'itemWokerBtnCancel'");
  }

  /**
   * Drops all five bound views so that the holder no longer references the row's views;
   * typeBackground and typeTextColors are not touched here.
   */
  @Override public void reset(T target) {
    target.itemWokerHeadimg = null;
    target.itemWokerName = null;
    target.itemWokerType = null;
    target.itemWokerPhone = null;
    target.itemWokerBtnCancel = null;
  }
}
