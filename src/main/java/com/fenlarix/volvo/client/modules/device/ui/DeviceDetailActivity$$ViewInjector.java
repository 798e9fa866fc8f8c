/*
 * Binds every view that DeviceDetailActivity uses to one of its fields and to its click handler.
 * inject looks up each layout id in the source, casts the view to the field's type and stores it
 * on the target. For ids that also take taps, it attaches a listener that passes the tapped view
 * to the target's single onClick, which then switches on the view id. reset later clears those
 * field references. inject has to run after the activity's layout is set, since every lookup here
 * is a required one.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * 视图注入类，类名为Activity类名+$$ViewInjector
 */

public class DeviceDetailActivity$$ViewInjector<T extends DeviceDetailActivity> implements
        ButterKnife.Injector<T> {

    /**
     * ButterKnife.inject(this) in the activity's onCreate calls this right after setContentView,
     * with the activity as both target and source. Each block reuses the local view.
     * findRequiredView throws when the id is absent from the layout, naming the field or method
     * given in the description string. castView fails when the view's class does not match the
     * field's type. So a layout change that drops or retypes any of these ids fails here, before
     * the activity reads a single field.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        // go_maintain is both stored and clickable; a tap reaches the onClick case that starts
        // DeviceMaintainActivity with the loaded deviceDetail as an extra.
        view = finder.findRequiredView(source, R.id.go_maintain, "field 'goMaintain' and method 'onClick'");
        target.goMaintain = finder.castView(view, R.id.go_maintain, "field 'goMaintain'");
        // After a click, ButterKnife's debouncing listener ignores further clicks on any debounced
        // view until a runnable posted to the view's queue re-enables them. A fast double tap
        // therefore starts a screen only once. Every listener here forwards the same view to
        // target.onClick, which tells the buttons apart only by getId().
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        // go_repair works the same way and leads to the onClick case that starts
        // DeviceRepairActivity with deviceDetail.
        view = finder.findRequiredView(source, R.id.go_repair, "field 'goRepair' and method 'onClick'");
        target.goRepair = finder.castView(view, R.id.go_repair, "field 'goRepair'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        // nowOilLin is the layout that getDetails shows when the device reports isPsr == 1 and
        // hides otherwise.
        view = finder.findRequiredView(source, R.id.now_oil_lin, "field 'nowOilLin'");
        target.nowOilLin = finder.castView(view, R.id.now_oil_lin, "field 'nowOilLin'");

        // enDeviceNowOil receives the fuel level followed by a percent sign in getDetails, inside
        // that same PSR branch.
        view = finder.findRequiredView(source, R.id.en_device_now_oil, "field 'enDeviceNowOil'");
        target.enDeviceNowOil = finder.castView(view, R.id.en_device_now_oil, "field 'enDeviceNowOil'");
        
        view = finder.findRequiredView(source, R.id.en_device_type_name, "field 'enDeviceTypeName'");
        target.enDeviceTypeName = finder.castView(view, R.id.en_device_type_name, "field 'enDeviceTypeName'");

        // en_device_address is tappable. onClick opens DeviceLocationActivity from it only when
        // enDeviceAddressEp does not hold the unknown marker and the loaded detail has a non-empty
        // address; otherwise the tap does nothing.
        view = finder.findRequiredView(source, R.id.en_device_address, "field 'enDeviceAddress' and method 'onClick'");
        target.enDeviceAddress = finder.castView(view, R.id.en_device_address, "field 'enDeviceAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.en_device_machine_date, "field 'enDeviceMachineDate'");
        target.enDeviceMachineDate = finder.castView(view, R.id.en_device_machine_date, "field 'enDeviceMachineDate'");

        view = finder.findRequiredView(source, R.id.en_device_warranty_status, "field 'enDeviceWarrantyStatus'");
        target.enDeviceWarrantyStatus = finder.castView(view, R.id.en_device_warranty_status, "field 'enDeviceWarrantyStatus'");

        view = finder.findRequiredView(source, R.id.en_device_commu_date, "field 'enDeviceCommuDate'");
        target.enDeviceCommuDate = finder.castView(view, R.id.en_device_commu_date, "field 'enDeviceCommuDate'");

        // enDeviceAddressEp gets the same address, or the same unknown marker, as enDeviceAddress.
        // onClick reads this view's text, not the tapped one's, to decide whether the address tap
        // proceeds.
        view = finder.findRequiredView(source, R.id.en_device_address_ep, "field 'enDeviceAddressEp'");
        target.enDeviceAddressEp = finder.castView(view, R.id.en_device_address_ep, "field 'enDeviceAddressEp'");

        view = finder.findRequiredView(source, R.id.en_device_sum_work_hours, "field 'enDeviceSumWorkHours'");
        target.enDeviceSumWorkHours = finder.castView(view, R.id.en_device_sum_work_hours, "field 'enDeviceSumWorkHours'");

        // enDeviceTodayOilConsume is filled with String.valueOf of the consumption in both
        // branches of getDetails, so it is set for PSR and non-PSR devices alike.
        view = finder.findRequiredView(source, R.id.en_device_today_oil_consume, "field 'enDeviceTodayOilConsume'");
        target.enDeviceTodayOilConsume = finder.castView(view, R.id.en_device_today_oil_consume, "field 'enDeviceTodayOilConsume'");

        view = finder.findRequiredView(source, R.id.en_device_machine_date_ep, "field 'enDeviceMachineDateEp'");
        target.enDeviceMachineDateEp = finder.castView(view, R.id.en_device_machine_date_ep, "field 'enDeviceMachineDateEp'");

        view = finder.findRequiredView(source, R.id.en_device_work_status, "field 'enDeviceWorkStatus'");
        target.enDeviceWorkStatus = finder.castView(view, R.id.en_device_work_status, "field 'enDeviceWorkStatus'");

        view = finder.findRequiredView(source, R.id.en_device_work_model, "field 'enDeviceWorkModel'");
        target.enDeviceWorkModel = finder.castView(view, R.id.en_device_work_model, "field 'enDeviceWorkModel'");

        view = finder.findRequiredView(source, R.id.en_device_engine_water_temp, "field 'enDeviceEngineWaterTemp'");
        target.enDeviceEngineWaterTemp = finder.castView(view, R.id.en_device_engine_water_temp, "field 'enDeviceEngineWaterTemp'");

        view = finder.findRequiredView(source, R.id.en_device_engine_speed, "field 'enDeviceEngineSpeed'");
        target.enDeviceEngineSpeed = finder.castView(view, R.id.en_device_engine_speed, "field 'enDeviceEngineSpeed'");

        view = finder.findRequiredView(source, R.id.en_device_oil_temperature, "field 'enDeviceOilTemperature'");
        target.enDeviceOilTemperature = finder.castView(view, R.id.en_device_oil_temperature, "field 'enDeviceOilTemperature'");

        // enDeviceEqNickName is an EditText. The activity keeps it disabled until the edit button
        // is tapped, and saves its text through updateEquipInfo when it loses focus.
        view = finder.findRequiredView(source, R.id.en_device_eq_nick_name, "field 'enDeviceEqNickName'");
        target.enDeviceEqNickName = finder.castView(view, R.id.en_device_eq_nick_name, "field 'enDeviceEqNickName'");

        // Setting a click listener makes a view clickable, but the activity's onResume runs after
        // this and sets the group text back to not clickable. Its tap, which opens the group
        // choice dialog, only works once the edit button has made it clickable again.
        view = finder.findRequiredView(source, R.id.en_device_eq_group, "field 'enDeviceEqGroup' and method 'onClick'");
        target.enDeviceEqGroup = finder.castView(view, R.id.en_device_eq_group, "field 'enDeviceEqGroup'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        // more_audit opens DeviceAuditListActivity with eqId and isShow once the detail is loaded,
        // and shows a toast instead while deviceDetail is still null.
        view = finder.findRequiredView(source, R.id.more_audit, "field 'moreAudit' and method 'onClick'");
        target.moreAudit = finder.castView(view, R.id.more_audit, "field 'moreAudit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // Four contact slots follow, each made of a head image, a name and a position. In
        // initSynAll, slot n takes the list item at index n-1, and the wokers layouts around each
        // slot are shown or hidden according to the list size.
        view = finder.findRequiredView(source, R.id.device_syn_all_headimg, "field 'deviceSynAllHeadimg'");
        target.deviceSynAllHeadimg = finder.castView(view, R.id.device_syn_all_headimg, "field 'deviceSynAllHeadimg'");

        view = finder.findRequiredView(source, R.id.device_syn_all_name, "field 'deviceSynAllName'");
        target.deviceSynAllName = finder.castView(view, R.id.device_syn_all_name, "field 'deviceSynAllName'");

        view = finder.findRequiredView(source, R.id.device_syn_all_position, "field 'deviceSynAllPosition'");
        target.deviceSynAllPosition = finder.castView(view, R.id.device_syn_all_position, "field 'deviceSynAllPosition'");

        view = finder.findRequiredView(source, R.id.device_syn_all_headimg2, "field 'deviceSynAllHeadimg2'");
        target.deviceSynAllHeadimg2 = finder.castView(view, R.id.device_syn_all_headimg2, "field 'deviceSynAllHeadimg2'");

        view = finder.findRequiredView(source, R.id.device_syn_all_name2, "field 'deviceSynAllName2'");
        target.deviceSynAllName2 = finder.castView(view, R.id.device_syn_all_name2, "field 'deviceSynAllName2'");

        view = finder.findRequiredView(source, R.id.device_syn_all_position2, "field 'deviceSynAllPosition2'");
        target.deviceSynAllPosition2 = finder.castView(view, R.id.device_syn_all_position2, "field 'deviceSynAllPosition2'");

        view = finder.findRequiredView(source, R.id.device_syn_all_headimg3, "field 'deviceSynAllHeadimg3'");
        target.deviceSynAllHeadimg3 = finder.castView(view, R.id.device_syn_all_headimg3, "field 'deviceSynAllHeadimg3'");

        view = finder.findRequiredView(source, R.id.device_syn_all_name3, "field 'deviceSynAllName3'");
        target.deviceSynAllName3 = finder.castView(view, R.id.device_syn_all_name3, "field 'deviceSynAllName3'");

        view = finder.findRequiredView(source, R.id.device_syn_all_position3, "field 'deviceSynAllPosition3'");
        target.deviceSynAllPosition3 = finder.castView(view, R.id.device_syn_all_position3, "field 'deviceSynAllPosition3'");

        view = finder.findRequiredView(source, R.id.device_syn_all_headimg4, "field 'deviceSynAllHeadimg4'");
        target.deviceSynAllHeadimg4 = finder.castView(view, R.id.device_syn_all_headimg4, "field 'deviceSynAllHeadimg4'");

        view = finder.findRequiredView(source, R.id.device_syn_all_name4, "field 'deviceSynAllName4'");
        target.deviceSynAllName4 = finder.castView(view, R.id.device_syn_all_name4, "field 'deviceSynAllName4'");

        view = finder.findRequiredView(source, R.id.device_syn_all_position4, "field 'deviceSynAllPosition4'");
        target.deviceSynAllPosition4 = finder.castView(view, R.id.device_syn_all_position4, "field 'deviceSynAllPosition4'");

        view = finder.findRequiredView(source, R.id.device_syn_all_wokers1, "field 'deviceSynAllWokers1'");
        target.deviceSynAllWokers1 = finder.castView(view, R.id.device_syn_all_wokers1, "field 'deviceSynAllWokers1'");

        view = finder.findRequiredView(source, R.id.device_syn_all_wokers2, "field 'deviceSynAllWokers2'");
        target.deviceSynAllWokers2 = finder.castView(view, R.id.device_syn_all_wokers2, "field 'deviceSynAllWokers2'");

        view = finder.findRequiredView(source, R.id.device_syn_all_wokers3, "field 'deviceSynAllWokers3'");
        target.deviceSynAllWokers3 = finder.castView(view, R.id.device_syn_all_wokers3, "field 'deviceSynAllWokers3'");

        view = finder.findRequiredView(source, R.id.device_syn_all_wokers4, "field 'deviceSynAllWokers4'");
        target.deviceSynAllWokers4= finder.castView(view, R.id.device_syn_all_wokers4, "field 'deviceSynAllWokers4'");

        view = finder.findRequiredView(source, R.id.device_syn_all_wokers_all, "field 'deviceSynAllWokersAll'");
        target.deviceSynAllWokersAll = finder.castView(view, R.id.device_syn_all_wokers_all, "field 'deviceSynAllWokersAll'");
        // The edit button enables the nickname field and the group text and turns its own text
        // blue. onResume greys it and locks both controls again. onCreate hides it when the
        // activity was started with isShow > 0.
        view = finder.findRequiredView(source, R.id.en_device_eq_edit_btn, "field 'enDeviceEqEditBtn' and method 'onClick'");
        target.enDeviceEqEditBtn = finder.castView(view, R.id.en_device_eq_edit_btn, "field 'enDeviceEqEditBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        // enDeviceFrame gets a touch listener in onResume that moves focus onto the frame. This
        // makes the nickname field lose focus and so triggers its save.
        view = finder.findRequiredView(source, R.id.en_device_frame, "field 'enDeviceFrame'");
        target.enDeviceFrame = finder.castView(view, R.id.en_device_frame, "field 'enDeviceFrame'");

        view = finder.findRequiredView(source, R.id.en_device_linear, "field 'enDeviceLinear'");
        target.enDeviceLinear = finder.castView(view, R.id.en_device_linear, "field 'enDeviceLinear'");

        // enDevicePic starts addPictrue(false, null) from onClick. Like the edit button, it is
        // hidden in onCreate when isShow > 0.
        view = finder.findRequiredView(source, R.id.en_device_pic, "field 'enDevicePic' and method 'onClick'");
        target.enDevicePic = finder.castView(view, R.id.en_device_pic, "field 'enDevicePic'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.en_device_type_name_sec, "field 'enDeviceTypeNameSec'");
        target.enDeviceTypeNameSec = finder.castView(view, R.id.en_device_type_name_sec, "field 'enDeviceTypeNameSec'");
        // imageDeviceDetail is the Glide target for the equipment picture; a placeholder drawable
        // is used when the URL fails or is null.
        view = finder.findRequiredView(source, R.id.image_device_detail, "field 'imageDeviceDetail'");
        target.imageDeviceDetail = finder.castView(view, R.id.image_device_detail, "field 'imageDeviceDetail'");

        view = finder.findRequiredView(source, R.id.en_device_linear_is_show, "field 'enDeviceLinearIsShow'");
        target.enDeviceLinearIsShow=finder.castView(view, R.id.en_device_linear_is_show, "field 'enDeviceLinearIsShow'");

        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar=finder.castView(view, R.id.bar, "field 'bar'");
        // The next four rows open WebActivity, each with its own page path: report, order history,
        // track and agreement. onClick refuses all four with a toast while deviceDetail is still
        // null.
        view = finder.findRequiredView(source, R.id.devicereportLin, "field 'devicereportLin' and method 'onClick'");
        target.devicereportLin = finder.castView(view, R.id.devicereportLin, "field 'devicereportLin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.orderhisLin, "field 'orderhisLin' and method 'onClick'");
        target.orderhisLin = finder.castView(view, R.id.orderhisLin, "field 'orderhisLin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.gpsLin, "field 'gpsLin' and method 'onClick'");
        target.gpsLin = finder.castView(view, R.id.gpsLin, "field 'gpsLin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.agreementLin, "field 'agreementLin' and method 'onClick'");
        target.agreementLin = finder.castView(view, R.id.agreementLin, "field 'agreementLin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // psroilview is stored without castView because its field is declared as plain View, so
        // any view class under this id is accepted.
        view = finder.findRequiredView(source, R.id.psroilview, "field 'psroilview'");
        target.psroilview=view;
        view = finder.findRequiredView(source, R.id.psroilLin, "field 'psroilLin'");
        target.psroilLin = finder.castView(view, R.id.psroilLin, "field 'psroilLin'");
        // workStatusName and realWorkStatus are hidden by getDetails for devices whose isPsr is
        // not 1.
        view = finder.findRequiredView(source, R.id.workStatusName, "field 'workStatusName'");
        target.workStatusName = finder.castView(view, R.id.workStatusName, "field 'workStatusName'");
        view = finder.findRequiredView(source, R.id.realWorkStatus, "field 'realWorkStatus'");
        target.realWorkStatus = finder.castView(view, R.id.realWorkStatus, "field 'realWorkStatus'");
        view = finder.findRequiredView(source, R.id.device_cat_name, "field 'deviceCatName'");
        target.deviceCatName=finder.castView(view, R.id.device_cat_name, "field 'deviceCatName'");
        view = finder.findRequiredView(source, R.id.eq_vin, "field 'eqVin'");
        target.eqVin=finder.castView(view, R.id.eq_vin, "field 'eqVin'");
        view = finder.findRequiredView(source, R.id.now_ti, "field 'nowTi'");
        target.nowTi=finder.castView(view, R.id.now_ti, "field 'nowTi'");
        // img_back has only a click binding and no field. The description names just the method,
        // reset has nothing to clear for it, and its tap calls finish().
        view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Sets every field that inject assigned back to null, so the target no longer holds references
     * to the views. This only drops the field references; the listeners attached in inject stay on
     * the views themselves.
     */
    public void reset(T target) {
        target.goMaintain = null;
        target.goRepair = null;
        target.nowOilLin = null;
        target.enDeviceNowOil = null;
        target.enDeviceTypeName = null;
        target.enDeviceAddress = null;
        target.enDeviceMachineDate = null;
        target.enDeviceWarrantyStatus = null;
        target.enDeviceCommuDate = null;
        target.enDeviceAddressEp = null;
        target.enDeviceSumWorkHours = null;
        target.enDeviceTodayOilConsume = null;
        target.enDeviceMachineDateEp = null;
        target.enDeviceWorkStatus = null;
        target.enDeviceWorkModel = null;
        target.enDeviceEngineWaterTemp = null;
        target.enDeviceEngineSpeed = null;
        target.enDeviceOilTemperature = null;
        target.enDeviceEqNickName = null;
        target.enDeviceEqGroup = null;
        target.moreAudit = null;

        target.deviceSynAllHeadimg = null;
        target.deviceSynAllName = null;
        target.deviceSynAllPosition = null;

        target.deviceSynAllHeadimg2 = null;
        target.deviceSynAllName2 = null;
        target.deviceSynAllPosition2 = null;

        target.deviceSynAllHeadimg3 = null;
        target.deviceSynAllName3 = null;
        target.deviceSynAllPosition3 = null;

        target.deviceSynAllHeadimg4 = null;
        target.deviceSynAllName4 = null;
        target.deviceSynAllPosition4 = null;

        target.deviceSynAllWokers1 = null;
        target.deviceSynAllWokers2 = null;
        target.deviceSynAllWokers3 = null;
        target.deviceSynAllWokers4 = null;
        target.deviceSynAllWokersAll = null;
        target.enDeviceEqEditBtn = null;
        target.enDeviceFrame = null;
        target.enDeviceLinear = null;
        target.enDevicePic = null;
        target.enDeviceTypeNameSec = null;
        target.imageDeviceDetail = null;
        target.enDeviceLinearIsShow = null;
        target.bar=null;
        target.devicereportLin=null;
        target.orderhisLin=null;
        target.gpsLin=null;
        target.agreementLin=null;
        target.psroilview=null;
        target.psroilLin=null;
        target.workStatusName=null;
        target.realWorkStatus=null;
        target.deviceCatName=null;
        target.eqVin=null;
        target.nowTi=null;
    }
}
