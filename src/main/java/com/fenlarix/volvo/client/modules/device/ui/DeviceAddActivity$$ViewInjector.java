/*
 * Binds the views of a DeviceAddActivity to its fields and sends their clicks to its single click
 * handler. inject() looks up each view by id through the ButterKnife Finder and casts it to the
 * field's type. It then attaches a DebouncingOnClickListener to five of them: the submit button
 * and the role, type, model and group selectors. Each listener forwards the clicked view to
 * target.onViewClicked, which tells the five apart by id. reset() clears the same fifteen fields
 * that inject() fills, so the activity holds no view references after unbinding.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;

public class DeviceAddActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity> implements ButterKnife.Injector<T> {
  /**
   * Has to run after the target's content view is set, because every lookup goes through
   * findRequiredView. That call fails for a missing id, and the description string such as "field
   * 'subBtn'" becomes part of its error message. The target's fields are package-private, so this
   * injector must sit in the same package as the activity.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is used first to fill the field and then to attach the click listener, so one
    // lookup serves both. The pattern repeats for each clickable selector below.
    view = finder.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = finder.castView(view, R.id.sub_btn, "field 'subBtn'");
    // The debouncing listener collapses rapid repeated clicks. A quick double tap on the submit
    // button therefore reaches onViewClicked once instead of sending the bind request twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.device_add_select_role, "field 'deviceAddSelectRole' and method 'onViewClicked'");
    target.deviceAddSelectRole = finder.castView(view, R.id.device_add_select_role, "field 'deviceAddSelectRole'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.device_add_select_type, "field 'deviceAddSelectType' and method 'onViewClicked'");
    target.deviceAddSelectType = finder.castView(view, R.id.device_add_select_type, "field 'deviceAddSelectType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.device_add_select_cat, "field 'deviceAddSelectCat' and method 'onViewClicked'");
    target.deviceAddSelectCat = finder.castView(view, R.id.device_add_select_cat, "field 'deviceAddSelectCat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The nickname field only gets a field assignment and no listener, because the activity reads
    // its text at submit time. The upload views, URL labels, serial number, layouts and remark
    // below follow the same pattern.
    view = finder.findRequiredView(source, R.id.device_add_nick_name, "field 'deviceAddNickName'");
    target.deviceAddNickName = finder.castView(view, R.id.device_add_nick_name, "field 'deviceAddNickName'");
    view = finder.findRequiredView(source, R.id.device_add_select_group, "field 'deviceAddSelectGroup' and method 'onViewClicked'");
    target.deviceAddSelectGroup = finder.castView(view, R.id.device_add_select_group, "field 'deviceAddSelectGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.upLoadImage, "field 'upLoadImage'");
    target.upLoadImage = finder.castView(view, R.id.upLoadImage, "field 'upLoadImage'");
    view = finder.findRequiredView(source, R.id.upLoadImage2, "field 'upLoadImage2'");
    target.upLoadImage2 = finder.castView(view, R.id.upLoadImage2, "field 'upLoadImage2'");
    view = finder.findRequiredView(source, R.id.add_device_brand_pic_url, "field 'addDeviceBrandPicUrl'");
    target.addDeviceBrandPicUrl = finder.castView(view, R.id.add_device_brand_pic_url, "field 'addDeviceBrandPicUrl'");
    view = finder.findRequiredView(source, R.id.add_device_images_url, "field 'addDeviceImagesUrl'");
    target.addDeviceImagesUrl = finder.castView(view, R.id.add_device_images_url, "field 'addDeviceImagesUrl'");
    view = finder.findRequiredView(source, R.id.device_add_device_vin, "field 'deviceAddDeviceVin'");
    target.deviceAddDeviceVin = finder.castView(view, R.id.device_add_device_vin, "field 'deviceAddDeviceVin'");
    view = finder.findRequiredView(source, R.id.device_add_layout_nick, "field 'deviceAddLayoutNick'");
    target.deviceAddLayoutNick = finder.castView(view, R.id.device_add_layout_nick, "field 'deviceAddLayoutNick'");
    // deviceAddViewNick is declared as a plain View, so the found view is assigned directly
    // without castView.
    target.deviceAddViewNick = finder.findRequiredView(source, R.id.device_add_view_nick, "field 'deviceAddViewNick'");
    view = finder.findRequiredView(source, R.id.device_add_layout_group, "field 'deviceAddLayoutGroup'");
    target.deviceAddLayoutGroup = finder.castView(view, R.id.device_add_layout_group, "field 'deviceAddLayoutGroup'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Sets every field that inject() assigned back to null, one for one. A field added to inject()
   * needs a matching line here.
   */
  @Override public void reset(T target) {
    target.subBtn = null;
    target.deviceAddSelectRole = null;
    target.deviceAddSelectType = null;
    target.deviceAddSelectCat = null;
    target.deviceAddNickName = null;
    target.deviceAddSelectGroup = null;
    target.upLoadImage = null;
    target.upLoadImage2 = null;
    target.addDeviceBrandPicUrl = null;
    target.addDeviceImagesUrl = null;
    target.deviceAddDeviceVin = null;
    target.deviceAddLayoutNick = null;
    target.deviceAddViewNick = null;
    target.deviceAddLayoutGroup = null;
    target.remark = null;
  }
}
