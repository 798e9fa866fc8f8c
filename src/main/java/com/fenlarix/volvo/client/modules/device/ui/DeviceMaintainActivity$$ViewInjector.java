/*
 * Binds the maintenance screen's views to the activity's fields and wires its clicks. inject finds
 * each required view by id in the source and casts it into the matching field of the target. Three
 * of those views, the equipment-id row, the submit button and the time-select row, get a
 * debouncing click listener, and all three call target.onViewClicked, which tells them apart by
 * view id. reset sets the same fifteen fields back to null so the activity stops holding the
 * views. inject has to run after the activity's layout is in place, because each lookup here is
 * required.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.TemplateTitleBar;

public class DeviceMaintainActivity$$ViewInjector<T extends com.fenlarix.volvo.client.modules.device.ui.DeviceMaintainActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each lookup names the field, and the method where one is
   * bound, so that a missing view or a view of the wrong type fails with an error naming the
   * binding that broke. It does not leave a null field behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.device_maintain_equip_id, "field 'deviceMaintainEquipId' and method 'onViewClicked'");
    target.deviceMaintainEquipId = finder.castView(view, R.id.device_maintain_equip_id, "field 'deviceMaintainEquipId'");
    // DebouncingOnClickListener lets rapid repeat taps through as a single click. Here it forwards
    // the tapped view so that onViewClicked can switch on its id and open the device picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.device_maintain_equip_cate, "field 'deviceMaintainEquipCate'");
    target.deviceMaintainEquipCate = finder.castView(view, R.id.device_maintain_equip_cate, "field 'deviceMaintainEquipCate'");
    view = finder.findRequiredView(source, R.id.device_maintain_equip_vin, "field 'deviceMaintainEquipVin'");
    target.deviceMaintainEquipVin = finder.castView(view, R.id.device_maintain_equip_vin, "field 'deviceMaintainEquipVin'");
    view = finder.findRequiredView(source, R.id.device_maintain_equip_work_hours, "field 'deviceMaintainEquipWorkHours'");
    target.deviceMaintainEquipWorkHours = finder.castView(view, R.id.device_maintain_equip_work_hours, "field 'deviceMaintainEquipWorkHours'");
    view = finder.findRequiredView(source, R.id.device_maintain_visit_time, "field 'deviceMaintainVisitTime'");
    target.deviceMaintainVisitTime = finder.castView(view, R.id.device_maintain_visit_time, "field 'deviceMaintainVisitTime'");
    view = finder.findRequiredView(source, R.id.device_maintain_content, "field 'deviceMaintainContent'");
    target.deviceMaintainContent = finder.castView(view, R.id.device_maintain_content, "field 'deviceMaintainContent'");
    view = finder.findRequiredView(source, R.id.device_maintain_contact, "field 'deviceMaintainContact'");
    target.deviceMaintainContact = finder.castView(view, R.id.device_maintain_contact, "field 'deviceMaintainContact'");
    view = finder.findRequiredView(source, R.id.device_maintain_phone, "field 'deviceMaintainPhone'");
    target.deviceMaintainPhone = finder.castView(view, R.id.device_maintain_phone, "field 'deviceMaintainPhone'");
    view = finder.findRequiredView(source, R.id.device_maintain_addr, "field 'deviceMaintainAddr'");
    target.deviceMaintainAddr = finder.castView(view, R.id.device_maintain_addr, "field 'deviceMaintainAddr'");
    // The submit button is bound as a field and also routed to onViewClicked, where the form is
    // validated and sent.
    view = finder.findRequiredView(source, R.id.device_maintain_submit, "field 'deviceMaintainSubmit' and method 'onViewClicked'");
    target.deviceMaintainSubmit = finder.castView(view, R.id.device_maintain_submit, "field 'deviceMaintainSubmit'");
    // Same forwarding as for the equipment-id row; onViewClicked reaches its submit branch through
    // this button's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The time-select row is a LinearLayout; tapping it opens the date-time picker that fills
    // deviceMaintainVisitTime.
    view = finder.findRequiredView(source, R.id.timesele, "field 'timesele' and method 'onViewClicked'");
    target.timesele = finder.castView(view, R.id.timesele, "field 'timesele'");
    // Same forwarding again; the id of timesele selects the picker branch in onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The title bar and the three read-only status fields below it are bound without any listener.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.device_repair_new_date, "field 'deviceRepairNewDate'");
    target.deviceRepairNewDate = finder.castView(view, R.id.device_repair_new_date, "field 'deviceRepairNewDate'");
    view = finder.findRequiredView(source, R.id.device_repair_status, "field 'deviceRepairStatus'");
    target.deviceRepairStatus = finder.castView(view, R.id.device_repair_status, "field 'deviceRepairStatus'");
    view = finder.findRequiredView(source, R.id.device_repair_machine_date, "field 'deviceRepairMachineDate'");
    target.deviceRepairMachineDate = finder.castView(view, R.id.device_repair_machine_date, "field 'deviceRepairMachineDate'");
  }

  /**
   * Clears exactly the fields that inject filled, in the same order, so the target keeps no
   * references to the views after unbinding.
   */
  @Override public void reset(T target) {
    target.deviceMaintainEquipId = null;
    target.deviceMaintainEquipCate = null;
    target.deviceMaintainEquipVin = null;
    target.deviceMaintainEquipWorkHours = null;
    target.deviceMaintainVisitTime = null;
    target.deviceMaintainContent = null;
    target.deviceMaintainContact = null;
    target.deviceMaintainPhone = null;
    target.deviceMaintainAddr = null;
    target.deviceMaintainSubmit = null;
    target.timesele = null;
    target.bar = null;
    target.deviceRepairNewDate = null;
    target.deviceRepairStatus = null;
    target.deviceRepairMachineDate = null;
  }
}
