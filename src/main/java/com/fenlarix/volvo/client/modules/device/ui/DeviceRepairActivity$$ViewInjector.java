/*
 * Binds the repair screen's widgets to the activity's package-visible fields and wires its click
 * handling, as ButterKnife's generated injectors do. inject finds each view by id in source
 * through the Finder, casts it to the field's type and stores it on target. Three of those views
 * also get a debouncing listener that forwards to target.onViewClicked. reset clears the same
 * fifteen fields, and inject has to run after the layout is set because every lookup is required.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * The type parameter lets one injector serve DeviceRepairActivity or a subclass, and
 * ButterKnife.inject finds this class by its name.
 */
public class DeviceRepairActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.device.ui.DeviceRepairActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views. The text passed with each lookup only names the field
   * or method in the error raised when a view is absent or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id fails injection at once instead of
    // leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.device_repair_eq_id, "field 'deviceRepairEqId' and method 'onViewClicked'");
    target.deviceRepairEqId = (TextView) finder.castView(view, R.id.device_repair_eq_id, "field 'deviceRepairEqId'");
    // The debouncing listener drops further clicks until the main thread has run again, so a quick
    // double tap opens the device picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields are looked up and cast, with no listener.
    view = (View) finder.findRequiredView(source, R.id.device_repair_eq_cate, "field 'deviceRepairEqCate'");
    target.deviceRepairEqCate = (TextView) finder.castView(view, R.id.device_repair_eq_cate, "field 'deviceRepairEqCate'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_eq_vin, "field 'deviceRepairEqVin'");
    target.deviceRepairEqVin = (TextView) finder.castView(view, R.id.device_repair_eq_vin, "field 'deviceRepairEqVin'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_need_stop, "field 'deviceRepairNeedStop'");
    target.deviceRepairNeedStop = (Switch) finder.castView(view, R.id.device_repair_need_stop, "field 'deviceRepairNeedStop'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_content, "field 'deviceRepairContent'");
    target.deviceRepairContent = (EditText) finder.castView(view, R.id.device_repair_content, "field 'deviceRepairContent'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_name, "field 'deviceRepairName'");
    target.deviceRepairName = (EditText) finder.castView(view, R.id.device_repair_name, "field 'deviceRepairName'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_phone, "field 'deviceRepairPhone'");
    target.deviceRepairPhone = (EditText) finder.castView(view, R.id.device_repair_phone, "field 'deviceRepairPhone'");
    // The status view shares the handler with the picker and submit views, and onViewClicked tells
    // them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.device_repair_status, "field 'deviceRepairStatus' and method 'onViewClicked'");
    target.deviceRepairStatus = (TextView) finder.castView(view, R.id.device_repair_status, "field 'deviceRepairStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.device_repair_machine_date, "field 'deviceRepairMachineDate'");
    target.deviceRepairMachineDate = (TextView) finder.castView(view, R.id.device_repair_machine_date, "field 'deviceRepairMachineDate'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_work_hours, "field 'deviceRepairWorkHours'");
    target.deviceRepairWorkHours = (EditText) finder.castView(view, R.id.device_repair_work_hours, "field 'deviceRepairWorkHours'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_addr, "field 'deviceRepairAddr'");
    target.deviceRepairAddr = (EditText) finder.castView(view, R.id.device_repair_addr, "field 'deviceRepairAddr'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_submit, "field 'deviceRepairSubmit' and method 'onViewClicked'");
    target.deviceRepairSubmit = (TextView) finder.castView(view, R.id.device_repair_submit, "field 'deviceRepairSubmit'");
    // Debouncing here keeps a fast double tap from building and sending two repair requests in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.upload_image_view_repair, "field 'uploadImageViewRepair'");
    target.uploadImageViewRepair = (UploadImageView) finder.castView(view, R.id.upload_image_view_repair, "field 'uploadImageViewRepair'");
    view = (View) finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = (View) finder.findRequiredView(source, R.id.device_repair_new_date, "field 'deviceRepairNewDate'");
    target.deviceRepairNewDate = (TextView) finder.castView(view, R.id.device_repair_new_date, "field 'deviceRepairNewDate'");
  }

  /**
   * Nulls all fifteen fields set in inject so the activity drops its view references. The click
   * listeners set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.deviceRepairEqId = null;
    target.deviceRepairEqCate = null;
    target.deviceRepairEqVin = null;
    target.deviceRepairNeedStop = null;
    target.deviceRepairContent = null;
    target.deviceRepairName = null;
    target.deviceRepairPhone = null;
    target.deviceRepairStatus = null;
    target.deviceRepairMachineDate = null;
    target.deviceRepairWorkHours = null;
    target.deviceRepairAddr = null;
    target.deviceRepairSubmit = null;
    target.uploadImageViewRepair = null;
    target.bar = null;
    target.deviceRepairNewDate = null;
  }
}
