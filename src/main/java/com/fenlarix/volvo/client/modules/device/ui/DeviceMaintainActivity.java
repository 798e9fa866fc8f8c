/*
 * Lets the user file a maintenance request for a piece of equipment. onCreate binds the layout and
 * takes an optional DeviceDetail extra, which it either shows or replaces with an empty one. It
 * then asks the presenter for member info, which comes back through initUser to prefill the
 * contact name and phone. The user can pick a device from a dialog (initDevice), which copies the
 * chosen PhoneDevice into the shared deviceDetail and redraws the fields, and can pick a visit
 * time. Submit validates the form into a Maintain with repair type 2 and hands it to the presenter
 * with the session token; closeActivity finishes the screen when called through the view
 * interface.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceDetail;
import com.fenlarix.volvo.client.modules.device.model.Maintain;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceMaintainPresenter;
import com.fenlarix.volvo.client.modules.device.view.IDeviceMaintainView;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.utils.NumberCheckUtils;
import com.zaltemex.application.JrApp;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DeviceMaintainActivity extends BaseActivity implements IDeviceMaintainView {


    /**
     * State shared by the whole screen. onCreate sets it, the device picker overwrites its fields
     * in place, and submit reads eqId, latitude and longitude from it. It is not null after
     * onCreate.
     */
    DeviceDetail deviceDetail;

    DeviceMaintainPresenter deviceMaintainPresenter;


    TextView deviceMaintainEquipId;
    TextView deviceMaintainEquipCate;
    TextView deviceMaintainEquipVin;
    EditText deviceMaintainEquipWorkHours;
    TextView deviceMaintainVisitTime;
    EditText deviceMaintainContent;
    EditText deviceMaintainContact;
    EditText deviceMaintainPhone;
    EditText deviceMaintainAddr;
    TextView deviceMaintainSubmit;
    LinearLayout timesele;
    TemplateTitleBar bar;
    TextView deviceRepairNewDate;
    TextView deviceRepairStatus;
    TextView deviceRepairMachineDate;


    /**
     * Repair type stamped on every request sent from this screen.
     */
    static final int MAINTAIN_TYPE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the activity in the application-wide list; nothing in this class removes it.
        MyApplication.getInstance().activityList.add(this);


        setContentView(R.layout.activity_device_maintain);
        // Must follow setContentView, since the binder looks the views up in the layout just set.
        ButterKnife.inject(this);

        // Reads the extra stored under the key "deviceDetail"; it is null when the screen is
        // opened without one.
        deviceDetail = (DeviceDetail) getIntent().getSerializableExtra("deviceDetail");

        // Created before any click can arrive and before the member-info request below, both of
        // which use it.
        deviceMaintainPresenter = new DeviceMaintainPresenter(this);

        if (deviceDetail != null) {
            initView(deviceDetail);
        } else {
            // No extra (the reminder popup): the picker fills an empty one.
            deviceDetail = new DeviceDetail();
        }

        // The reply arrives through initUser, which fills the contact and phone fields.
        deviceMaintainPresenter.getMemberInfo(JrApp.getToken());


    }


    /**
     * Copies a device's details into the form. It overwrites the work hours and address the user
     * may have edited, and it leaves the visit time, content, contact and phone as they are.
     */
    public void initView(DeviceDetail deviceDetail) {

        deviceMaintainEquipId.setText(deviceDetail.getEqNickName());
        deviceMaintainEquipCate.setText(deviceDetail.getCatName());
        deviceMaintainEquipVin.setText(deviceDetail.getEqVin());
        // The "#.00" pattern always gives two decimals, e.g. a sum of 1234.5 hours is shown as
        // "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        deviceMaintainEquipWorkHours.setText(decimalFormat.format(deviceDetail.getSumWorkHours()) + "");
        deviceMaintainAddr.setText(deviceDetail.getEqAddress());

        deviceRepairNewDate.setText(deviceDetail.getCommuDate());
        deviceRepairStatus.setText(deviceDetail.getWarrantyStatus());
        deviceRepairMachineDate.setText(deviceDetail.getMachineDate());

    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Single handler for the three clickable views bound by the view injector, dispatched on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_maintain_equip_id:
                initDevice();

                break;
            case R.id.timesele:

                Date currentDate = new Date(System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                // Full date-and-time picker limited to the years 1960 to 2100, with cyclic wheels.
                // It starts at the current moment and can be dismissed.
                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
                pvTime.setRange(1960, 2100);
                pvTime.setTime(new Date());
                pvTime.setCyclic(true);
                pvTime.setCancelable(true);
                pvTime.show();
                // The listener is attached after show(); the picked value replaces the visit-time
                // text.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The stored text uses the yyyy-MM-dd HH:mm:ss pattern, and submit sends
                        // it unchanged as the expected time.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        deviceMaintainVisitTime.setText(simpleDateFormat.format(date));
                    }
                });
                break;
            case R.id.device_maintain_submit:

                // An eqId of 0 counts as no device chosen. This is the state left by the empty
                // detail from onCreate until the picker fills it, and in that case nothing is
                // built or sent.
                if(deviceDetail.getEqId()==0){
                    Toast.makeText(this,"请选择设备",Toast.LENGTH_SHORT).show();
                    return;
                }
                Maintain maintain = new Maintain();
                maintain.setEqId((int) deviceDetail.getEqId());
                maintain.setRepairType(MAINTAIN_TYPE);

                // Work hours are rejected when they are empty or exactly "0" or "0.0". Other text
                // must pass NumberCheckUtils.isNumber before it is parsed, so a value such as
                // "12.5" is sent as 12.5.
                if ("".equals(deviceMaintainEquipWorkHours.getText().toString()) || deviceMaintainEquipWorkHours.getText() == null
                        || "0".equals(deviceMaintainEquipWorkHours.getText().toString())
                        || "0.0".equals(deviceMaintainEquipWorkHours.getText().toString())) {

                    showMessage("请输入当前工作小时");
                    return;

                } else {
                    boolean b = NumberCheckUtils.isNumber(deviceMaintainEquipWorkHours.getText().toString());
                    if (!b) {

                        Toast.makeText(this, "请输入正确的当前工作小时", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        maintain.setWorkHours(Double.parseDouble(deviceMaintainEquipWorkHours.getText().toString()));

                    }
                }

                // The visit time is not validated and is sent as whatever text the field holds,
                // including an empty string if no time was picked.
                maintain.setExpectTime(deviceMaintainVisitTime.getText().toString());

                // The member id, status, sync id and need-stop flag are always sent as 0 from this
                // screen.
                maintain.setMbrId(0);
                // Content, contact, phone and address are checked in that order. The first field
                // that is exactly empty shows a toast and returns without submitting, while a
                // field holding only spaces passes.
                if ("".equals(deviceMaintainContent.getText().toString())) {
                    Toast.makeText(this, "请输入保养内容", Toast.LENGTH_SHORT).show();
                    return;

                } else {
                    maintain.setRepairContent(deviceMaintainContent.getText().toString());
                }
                if ("".equals(deviceMaintainContact.getText().toString())) {

                    Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    maintain.setContactName(deviceMaintainContact.getText().toString());

                }
                if ("".equals(deviceMaintainPhone.getText().toString())) {

                    Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    maintain.setContactTel(deviceMaintainPhone.getText().toString());
                }
                if ("".equals(deviceMaintainAddr.getText().toString())) {
                    Toast.makeText(this, "请输入保养地点", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    maintain.setEqAddress(deviceMaintainAddr.getText().toString());

                }
                maintain.setStatus(0);
                // Coordinates come from the selected device's detail, not from the address the
                // user typed.
                maintain.setEqLat(deviceDetail.getEqLat());
                maintain.setEqLng(deviceDetail.getEqLng());
                maintain.setSyncId(0);
                maintain.setNeedStop(0);

                deviceMaintainPresenter.submit(JrApp.getToken(), maintain);

                break;
        }
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns true only when date1 is strictly earlier, so
     * the same day gives false. A parse failure is printed and also gives false. Because
     * parse(String) may stop before the end of the text, a string that also carries a time part is
     * compared by its date only.
     */
    public boolean compareDate(String date1, String date2) {
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
            flag = d1.before(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (flag) {
            return true;
        }
        return false;

    }

    @Override
    public void closeActivity() {
        DeviceMaintainActivity.this.finish();
    }

    @Override
    public void initUser(UserMbr userMbr) {
        deviceMaintainContact.setText(userMbr.getMbrName());
        deviceMaintainPhone.setText(userMbr.getMbrMobile());
    }

    /**
     * Shows a device-selection dialog built from selectdevicepage_layout. Confirming copies the
     * first selected device into deviceDetail and redraws the form, while the close icon dismisses
     * the dialog without changes.
     */
    public void initDevice() {

        View view = LayoutInflater.from(this).inflate(R.layout.selectdevicepage_layout, null);
        final SelectDeviceListView devicelistview = (SelectDeviceListView) view.findViewById(R.id.devicelistview);

        Button subbtn = (Button) view.findViewById(R.id.subbtn);
        ImageView clostbtn = (ImageView) view.findViewById(R.id.clostbtn);

        devicelistview.setRefreshing(false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);

        // The dialog is shown before its window attributes are changed, so the width set below
        // applies to the window that is now on screen.
        alertDialog.show();

        // dialog takes 70% of the screen width
        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // Example: a display 1080 px wide gives a dialog width of 756 px.
        params.width = (int) (size.x * 0.7);
        alertDialog.getWindow().setAttributes(params);
        clostbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });

        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop stops at the first selected entry. All eleven copied fields replace the
                // previous device's values, and initView then refreshes the form from them.
                for (PhoneDevice phoneDevice : devicelistview.dataList) {

                    if (phoneDevice.isSelect() && phoneDevice != null) {

                        deviceDetail.setEqId(phoneDevice.getEqId());
                        deviceDetail.setEqNickName(phoneDevice.getEqNickName());
                        deviceDetail.setCatName(phoneDevice.getCatName());
                        deviceDetail.setEqVin(phoneDevice.getEqVin());
                        deviceDetail.setSumWorkHours(phoneDevice.getSumWorkHours());
                        deviceDetail.setEqAddress(phoneDevice.getEqAddress());
                        deviceDetail.setEqLat(phoneDevice.getEqLat());
                        deviceDetail.setEqLng(phoneDevice.getEqLng());
                        deviceDetail.setCommuDate(phoneDevice.getCommuDate());
                        deviceDetail.setWarrantyStatus(phoneDevice.getWarrantyStatus());
                        deviceDetail.setMachineDate(phoneDevice.getMachineDate());
                        initView(deviceDetail);
                        alertDialog.dismiss();
                        return;
                    }

                }
                // Reached only when no entry is selected; the dialog closes and deviceDetail keeps
                // its previous values.
                alertDialog.dismiss();

            }
        });

    }


}
