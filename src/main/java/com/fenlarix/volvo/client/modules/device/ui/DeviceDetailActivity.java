/*
 * Shows one piece of equipment, chosen by the eqId intent extra, and lets the user rename it,
 * regroup it and replace its picture. onCreate binds the views and builds two presenters. Each
 * onResume locks the edit controls and calls refreshDeviceDetail, which asks DeviceDetailPresenter
 * for the details and the contact list; these come back through getDetails and initSynAll.
 * getDetails stores deviceDetail, which the click handlers and edit paths read, so several actions
 * wait until it is non-null. Nickname, group and picture edits each call updateEquipInfo with the
 * one new value and the current values for the rest.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.ChoiceGroupListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceDetail;
import com.fenlarix.volvo.client.modules.device.model.EquipmentWorker;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceDetailPresenter;
import com.fenlarix.volvo.client.modules.device.view.IDeviceDetailView;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.presenter.UploadImagePresenter;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.CircleImageView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

/**
 * The two presenters are built with this activity as their view. getDetails, initSynAll,
 * refreshGroupDialog, refreshDeviceDetail and the upload callbacks below are the methods these
 * interfaces bring in.
 */
public class DeviceDetailActivity extends BaseActivity implements
        IDeviceDetailView, ImageUpLoadView {
    /**设备联系人显示控件数目*/
    final static int SYN_ALL_COUNT_ZERO=0;
    /**
     * initSynAll compares the contact list size against ONE, TWO and THREE; any size above THREE
     * fills all four slots and ignores the rest of the list.
     */
    final static int SYN_ALL_COUNT_ONE=1;
    final static int SYN_ALL_COUNT_TWO=2;
    final static int SYN_ALL_COUNT_THREE=3;
    final static int SYN_ALL_COUNT_FOUR=4;

    /**
     * Inside this class, this private constant 2 hides the inherited Activity.RESULT_OK (-1), so
     * onActivityResult reacts only to result code 2.
     */
    private final static int RESULT_OK=2;

    LinearLayout goMaintain;
    LinearLayout goRepair;
    LinearLayout nowOilLin;
    
    TextView enDeviceNowOil;
    
    TextView enDeviceTypeName;
    TextView enDeviceAddress;
    TextView enDeviceMachineDate;
    TextView enDeviceWarrantyStatus;
    TextView enDeviceCommuDate;
    TextView enDeviceAddressEp;
    TextView enDeviceSumWorkHours;
    TextView enDeviceTodayOilConsume;
    TextView enDeviceMachineDateEp;
    TextView enDeviceWorkStatus;
    TextView enDeviceWorkModel;
    TextView enDeviceEngineWaterTemp;
    TextView enDeviceEngineSpeed;
    TextView enDeviceOilTemperature;

    EditText enDeviceEqNickName;
    TextView enDeviceEqGroup;
    LinearLayout moreAudit;

    CircleImageView deviceSynAllHeadimg;
    TextView deviceSynAllName;
    TextView deviceSynAllPosition;

    CircleImageView deviceSynAllHeadimg2;
    TextView deviceSynAllName2;
    TextView deviceSynAllPosition2;

    CircleImageView deviceSynAllHeadimg3;
    TextView deviceSynAllName3;
    TextView deviceSynAllPosition3;

    CircleImageView deviceSynAllHeadimg4;
    TextView deviceSynAllName4;
    TextView deviceSynAllPosition4;

    LinearLayout deviceSynAllWokers1;
    LinearLayout deviceSynAllWokers2;
    LinearLayout deviceSynAllWokers3;
    LinearLayout deviceSynAllWokers4;
    LinearLayout deviceSynAllWokersAll;
    TextView enDeviceEqEditBtn;
    FrameLayout enDeviceFrame;
    LinearLayout enDeviceLinear;
    ImageView enDevicePic;
    TextView enDeviceTypeNameSec;
    ImageView imageDeviceDetail;
    LinearLayout enDeviceLinearIsShow;
    TemplateTitleBar bar;
    LinearLayout devicereportLin;
    LinearLayout orderhisLin;
    LinearLayout gpsLin;
    LinearLayout agreementLin;
    View psroilview;

    LinearLayout psroilLin;
    LinearLayout workStatusName;         /*开机状态*/
    LinearLayout realWorkStatus;
    
    TextView deviceCatName;
    TextView eqVin;
    TextView nowTi;

    /**
     * eqId is 0 when the intent has no extra. refreshDeviceDetail then loads nothing, and the
     * group dialog's select button shows an error instead of saving.
     */
    long eqId;
    /**
     * deviceDetail stays null until getDetails receives a result; the focus listener, several
     * onClick cases and the web rows check it before use.
     */
    DeviceDetail deviceDetail;
    UploadImagePresenter uploadImagePresenter;
    private DeviceDetailPresenter deviceDetailPresenter;

    /**
     * isShow is read from the intent, hides the edit and picture buttons when above 0, and is
     * passed on to the audit list screen.
     */
    int isShow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_detail);
        ButterKnife.inject(this);
        // With no "eqId" extra the id is 0, so the eqId>0 check in refreshDeviceDetail loads
        // nothing.
        eqId = getIntent().getLongExtra("eqId", 0);
        isShow = getIntent().getIntExtra("isShow", 0);
        // INVISIBLE rather than GONE keeps the space the two buttons take, so the layout around
        // them does not shift.
        enDeviceEqEditBtn.setVisibility(isShow > 0 ? View.INVISIBLE : View.VISIBLE);
        enDevicePic.setVisibility(isShow > 0 ? View.INVISIBLE : View.VISIBLE);

        // Both presenters are created after injection, so every callback they deliver finds the
        // view fields already bound.
        uploadImagePresenter=new UploadImagePresenter(this);
        deviceDetailPresenter=new DeviceDetailPresenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so leaving mid-edit resets edit mode: grey button,
        // disabled nickname and non-clickable group text.
        enDeviceEqEditBtn.setTextColor(Color.parseColor("#919296"));
        enDeviceEqNickName.setEnabled(false);
        enDeviceEqGroup.setClickable(false);

        // The details and contacts are reloaded each time, which also picks up changes made on the
        // maintain, repair or group screens.
        refreshDeviceDetail();
        // Setting the listener again on each resume replaces the previous one, since a view holds
        // a single touch listener.
        enDeviceFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Making the frame focusable and requesting focus pulls focus away from the
                // nickname field, which fires its focus listener and the save below.
                enDeviceFrame.setFocusable(true);
                enDeviceFrame.setFocusableInTouchMode(true);
                enDeviceFrame.requestFocus();
                hideKeyboard(DeviceDetailActivity.this);
                // Returning false leaves the touch unconsumed, so child views inside the frame
                // still get it.
                return false;
            }
        });
        // The nickname is saved only when the field loses focus; typing alone never calls the
        // presenter.
        enDeviceEqNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The check is for an exactly empty string; a nickname of only spaces passes
                    // and is saved.
                    if ("".equals(enDeviceEqNickName.getText().toString())) {
                        Toast.makeText(DeviceDetailActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    } else {//如果昵称不为空，则调用服务更新昵称
                        if (deviceDetail != null) {
                            // The current group id and image URL are sent unchanged, so that only
                            // the nickname changes on the server side.
                            deviceDetailPresenter.updateEquipInfo(eqId, deviceDetail.getEqGroupId(), enDeviceEqNickName.getText().toString(),
                                    deviceDetail.getEqImgUrl());
                        }
                    }
                }
            }
        });
    }
    
    /**
     * Package-private so the injector in the same package can call it. Every bound click arrives
     * here and is split by view id.
     */
    void onClick(View view) {
        int id = view.getId();
        // Only the four web rows are blocked while deviceDetail is null; go_maintain and go_repair
        // pass whatever deviceDetail holds at that moment.
        if (deviceDetail == null && (id == R.id.orderhisLin || id == R.id.devicereportLin
                || id == R.id.gpsLin || id == R.id.agreementLin)) {
            Toast.makeText(this, "未获取到设备信息", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.go_maintain:
                Intent dvIntent=new Intent(DeviceDetailActivity.this,DeviceMaintainActivity.class);
                dvIntent.putExtra("deviceDetail",deviceDetail);
                startActivity(dvIntent);
                break;
            case R.id.go_repair:
                Intent dvIntent1=new Intent(DeviceDetailActivity.this,DeviceRepairActivity.class);
                dvIntent1.putExtra("deviceDetail",deviceDetail);
                startActivity(dvIntent1);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.orderhisLin:
                Intent intent2 = new Intent(this, WebActivity.class);
                // Only the order history page adds the shared MyApplication.token to its query
                // string. For eqId 15 the path becomes
                // "a/ec/equipment/report_sheet.html?token=…&eqId=15".
                intent2.putExtra("url","a/ec/equipment/report_sheet.html?token="+MyApplication.token+"&eqId="+deviceDetail.getEqId());
                startActivity(intent2);
                break;

            case R.id.devicereportLin:
                Intent intent = new Intent(this, WebActivity.class);
                // With eqId 15 and isPsr 1, the extra is
                // "a/ec/equipment/work_report.html?eqId=15&isPsr=1".
                intent.putExtra("url","a/ec/equipment/work_report.html?eqId="+deviceDetail.getEqId()+"&isPsr="+deviceDetail.getIsPsr());
                startActivity(intent);
                break;
            case R.id.gpsLin:
                Intent intent3 = new Intent(this, WebActivity.class);
                intent3.putExtra("url","a/ec/equipment/equipment_track.html?eqId="+deviceDetail.getEqId()+"&isPsr="+deviceDetail.getIsPsr());
                startActivity(intent3);
                break;
            case R.id.agreementLin:
                Intent intent4 = new Intent(this, WebActivity.class);
                // The agreement page takes only eqId, without isPsr.
                intent4.putExtra("url","a/ec/equipment/equipment_protocol.html?eqId="+deviceDetail.getEqId());
                startActivity(intent4);
                break;
            case R.id.more_audit:
                Intent intent1 = new Intent(this, DeviceAuditListActivity.class);
                if (deviceDetail != null) {
                    intent1.putExtra("eqId", deviceDetail.getEqId());
                    intent1.putExtra("isShow", isShow);
                    startActivity(intent1);
                } else {
                    Toast.makeText(this, "未获取到设备信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.en_device_address:
                // getDetails writes this same marker into enDeviceAddressEp when eqLat is missing,
                // so a device without coordinates ignores the address tap.
                if (enDeviceAddressEp.getText().toString().equals("未知")) {
                    return;
                }
                if (deviceDetail.getEqAddress() == null || deviceDetail.getEqAddress().equals("")) {
                    return;
                }
                Intent intent_loaction1 = new Intent(this, DeviceLocationActivity.class);
                // PhoneDevice is filled with just the fields that DeviceLocationActivity receives
                // under the "eq" key.
                PhoneDevice phd = new PhoneDevice();
                phd.setEqId((int) deviceDetail.getEqId());
                phd.setEqImgUrl(deviceDetail.getEqImgUrl());
                phd.setDealerName(deviceDetail.getDealerName());
                phd.setTypeName(deviceDetail.getTypeName());
                phd.setEqAddress(deviceDetail.getEqAddress());
                phd.setEqNickName(deviceDetail.getEqNickName());
                intent_loaction1.putExtra("eq", phd);
                startActivity(intent_loaction1);
                break;
            case R.id.en_device_eq_group:
                // The dialog is built fresh on each open, so its group list is loaded anew every
                // time.
                initFloatWindow();
                break;
            case R.id.en_device_pic:
                // Picture selection goes through addPictrue; when UploadImagePresenter later
                // succeeds, uploadImageSuccess saves the new image path.
                addPictrue(false, null);
                break;
            case R.id.en_device_eq_edit_btn:
                // Enabling and making the field focusable allows it to be edited; losing focus
                // later triggers the save in the focus listener.
                enDeviceEqNickName.setEnabled(true);
                enDeviceEqNickName.setFocusable(true);
                enDeviceEqNickName.setFocusableInTouchMode(true);
                enDeviceEqGroup.setClickable(true);
                enDeviceEqEditBtn.setTextColor(Color.parseColor("#4082b8"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new-group screen is started with request code 0, but the request code is not
        // checked; any result code of 2 reopens the group dialog so the new group can be chosen.
        if (resultCode == RESULT_OK) {
            initFloatWindow();
        }
        
    }

    @Override
    public void refreshDeviceDetail() {
        // A positive eqId starts two requests, one for the details and one for the contacts. The
        // progress shown here is closed in getDetails after the fields are filled.
        if(eqId>0){
            showProgress("正在加载");
            deviceDetailPresenter.loadDeviceDetailData(eqId);
            deviceDetailPresenter.afterSynAllByEqId(eqId);
           
        }
    }

    @Override
    public void getDetails(Object object) {
        // The result arrives as Object and is cast to DeviceDetail; a null result leaves every
        // view as it was.
        deviceDetail=(DeviceDetail)object;
        if(deviceDetail!=null){
            if (deviceDetail.getEqNickName() != null) {
                enDeviceTypeName.setText(deviceDetail.getEqNickName());
            }
            deviceCatName.setText(deviceDetail.getCatName());
            eqVin.setText(deviceDetail.getEqVin());
            enDeviceTypeNameSec.setText(deviceDetail.getTypeName());
            // Whether the address is shown depends on eqLat, not on the address text itself; a
            // missing latitude shows the unknown marker even when an address exists.
            if (deviceDetail.getEqLat() == null || deviceDetail.getEqLat().equals("")) {
                enDeviceAddress.setText("未知");
            } else {
                enDeviceAddress.setText(deviceDetail.getEqAddress());
            }

            enDeviceMachineDate.setText(deviceDetail.getMachineDate());
            enDeviceWarrantyStatus.setText(deviceDetail.getWarrantyStatus());
            enDeviceCommuDate.setText(deviceDetail.getCommuDate());
            if (deviceDetail.getEqLat() == null || deviceDetail.getEqLat().equals("")) {
                enDeviceAddressEp.setText("未知");
            } else {
                enDeviceAddressEp.setText(deviceDetail.getEqAddress());
            }

            enDeviceSumWorkHours.setText(String.valueOf(deviceDetail.getSumWorkHours()));
            // When isPsr is 1, the oil layout and divider are shown, and the fuel level is written
            // with a percent sign (56 becomes "56%"). Any other value hides the oil layout, the
            // divider and both work status rows. Both branches write the consumption.
            if(deviceDetail.getIsPsr()==1){//有psr/ep及工作状态
            	
            	//显示当前油料布局
            	nowOilLin.setVisibility(View.VISIBLE);
            	
            	//显示当前时间
            	CharSequence curDateTime=DateFormat.format("yyyy-MM-dd HH:mm:ss ", System.currentTimeMillis());
				// The time shown is the phone's clock when the result was received, formatted as
				// year-month-day and 24-hour time with a trailing space, not a time sent by the
				// server.
				nowTi.setText("更新时间:"+curDateTime);

            	
            	//设置当前油料显示
                    enDeviceNowOil.setText(deviceDetail.getFuelLevel()+"%");// 当前油料
                    psroilLin.setVisibility(View.VISIBLE);
                    psroilview.setVisibility(View.VISIBLE);

                    //设置累计油耗
                    enDeviceTodayOilConsume.setText(String.valueOf(deviceDetail.getTodayOilConsume()));
            	}else{
                    nowOilLin.setVisibility(View.GONE);

                    //设置累计油耗
            		enDeviceTodayOilConsume.setText(String.valueOf(deviceDetail.getTodayOilConsume()));
                    psroilLin.setVisibility(View.VISIBLE);
                    psroilview.setVisibility(View.GONE);
                    workStatusName.setVisibility(View.GONE);
                    realWorkStatus.setVisibility(View.GONE);
            	}
           
            enDeviceMachineDateEp.setText(deviceDetail.getMachineDate());
            // Each of these five values is skipped when it is null, empty or the literal text
            // "null". A skipped field keeps its earlier text.
            if(deviceDetail.getWorkStatus()!=null&&!"".equals(deviceDetail.getWorkStatus())&&!"null".equals(deviceDetail.getWorkStatus())){
            	enDeviceWorkStatus.setText(deviceDetail.getWorkStatus());
            }
            if(deviceDetail.getWorkModel()!=null&&!"".equals(deviceDetail.getWorkModel())&&!"null".equals(deviceDetail.getWorkModel())){
            	enDeviceWorkModel.setText(deviceDetail.getWorkModel());
            }
            if(deviceDetail.getEngineWaterTemp()!=null&&!"".equals(deviceDetail.getEngineWaterTemp())&&!"null".equals(deviceDetail.getEngineWaterTemp())){
            	enDeviceEngineWaterTemp.setText(deviceDetail.getEngineWaterTemp() + "\u2103"); //℃
            }
            if(deviceDetail.getEngineSpeed()!=null&&!"".equals(deviceDetail.getEngineSpeed())&&!"null".equals(deviceDetail.getEngineSpeed())){
            	// An engine speed of "1800" is shown as "1800rpm"; the temperatures get the
            	// degrees Celsius sign instead.
            	enDeviceEngineSpeed.setText(deviceDetail.getEngineSpeed() + "rpm");
            }
            if(deviceDetail.getOilTemperature()!=null&&!"".equals(deviceDetail.getOilTemperature())&&!"null".equals(deviceDetail.getOilTemperature())){
            	enDeviceOilTemperature.setText(deviceDetail.getOilTemperature() + "\u2103"); //℃
            }	           
            enDeviceEqNickName.setText(deviceDetail.getEqNickName());
            enDeviceEqGroup.setText(deviceDetail.getGroupName());
            // The picture URL is the configured base URL plus the local storage path plus
            // eqImgUrl. Glide falls back to the same drawable when loading fails or the URL is
            // null.
            Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+deviceDetail.getEqImgUrl())
                    .error(R.drawable.p001).fallback(R.drawable.p001).into(imageDeviceDetail);
            closeProgress();
                   
            // Every call adds one more watcher to enDeviceTypeName, since none is removed; all
            // three callbacks are empty.
            enDeviceTypeName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });

        }
    }

    @Override
    public void initSynAll(List<EquipmentWorker> ews) {
       // The list size decides how many of the four slots are visible. Slots beyond the list are
       // set INVISIBLE so the row keeps its width, and a null entry leaves its slot visible with
       // its previous content.
       if(ews!=null&&ews.size()>0){
           // For one contact, slot 1 is shown with item 0, and slots 2 to 4 are set invisible.
           if(ews.size()==SYN_ALL_COUNT_ONE){
               EquipmentWorker ew=ews.get(0);
               deviceSynAllWokers1.setVisibility(View.VISIBLE);
               deviceSynAllWokers2.setVisibility(View.INVISIBLE);
               deviceSynAllWokers3.setVisibility(View.INVISIBLE);
               deviceSynAllWokers4.setVisibility(View.INVISIBLE);
               if(ew!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg);
                   deviceSynAllName.setText(ew.getMbrName());
                   deviceSynAllPosition.setText(ew.getContactorTypeName());
               }
           }else if(ews.size()==SYN_ALL_COUNT_TWO){
               // For two contacts, slots 1 and 2 take items 0 and 1, while slots 3 and 4 are set
               // invisible.
               deviceSynAllWokers1.setVisibility(View.VISIBLE);
               deviceSynAllWokers2.setVisibility(View.VISIBLE);
               deviceSynAllWokers3.setVisibility(View.INVISIBLE);
               deviceSynAllWokers4.setVisibility(View.INVISIBLE);
               EquipmentWorker ew=ews.get(0);
               EquipmentWorker ew2=ews.get(1);
               if(ew!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg);
                   deviceSynAllName.setText(ew.getMbrName());
                   deviceSynAllPosition.setText(ew.getContactorTypeName());
               }
               if(ew2!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew2.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg2);
                   deviceSynAllName2.setText(ew2.getMbrName());
                   deviceSynAllPosition2.setText(ew2.getContactorTypeName());
               }

           }else if(ews.size()==SYN_ALL_COUNT_THREE){
               // For three contacts, the first three slots are filled from indexes 0 to 2, and
               // only slot 4 is set invisible.
               deviceSynAllWokers1.setVisibility(View.VISIBLE);
               deviceSynAllWokers2.setVisibility(View.VISIBLE);
               deviceSynAllWokers3.setVisibility(View.VISIBLE);
               deviceSynAllWokers4.setVisibility(View.INVISIBLE);
               EquipmentWorker ew=ews.get(0);
               EquipmentWorker ew2=ews.get(1);
               EquipmentWorker ew3=ews.get(2);
               if(ew!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg);
                   deviceSynAllName.setText(ew.getMbrName());
                   deviceSynAllPosition.setText(ew.getContactorTypeName());
               }

               if(ew2!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew2.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg2);
                   deviceSynAllName2.setText(ew2.getMbrName());
                   deviceSynAllPosition2.setText(ew2.getContactorTypeName());
               }

               if(ew3!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew3.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg3);
                   deviceSynAllName3.setText(ew3.getMbrName());
                   deviceSynAllPosition3.setText(ew3.getContactorTypeName());
               }


           }else if(ews.size()>SYN_ALL_COUNT_THREE){
               deviceSynAllWokers1.setVisibility(View.VISIBLE);
               deviceSynAllWokers2.setVisibility(View.VISIBLE);
               deviceSynAllWokers3.setVisibility(View.VISIBLE);
               deviceSynAllWokers4.setVisibility(View.VISIBLE);
               EquipmentWorker ew=ews.get(0);
               EquipmentWorker ew2=ews.get(1);
               EquipmentWorker ew3=ews.get(2);
               EquipmentWorker ew4=ews.get(3);

               if(ew!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg);
                   deviceSynAllName.setText(ew.getMbrName());
                   deviceSynAllPosition.setText(ew.getContactorTypeName());
               }

               if(ew2!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew2.getMbrImgUrl())
                           .error(R.drawable.default_headimg).fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg2);
                   deviceSynAllName2.setText(ew2.getMbrName());
                   deviceSynAllPosition2.setText(ew2.getContactorTypeName());
               }

               if(ew3!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew3.getMbrImgUrl())
                           .error(R.drawable.default_headimg).placeholder(R.drawable.default_headimg)
                           .fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg3);
                   deviceSynAllName3.setText(ew3.getMbrName());
                   deviceSynAllPosition3.setText(ew3.getContactorTypeName());
               }

               if(ew4!=null){
                   Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+ew4.getMbrImgUrl())
                           .error(R.drawable.default_headimg).placeholder(R.drawable.default_headimg)
                           .fallback(R.drawable.default_headimg).into(deviceSynAllHeadimg4);
                   deviceSynAllName4.setText(ew4.getMbrName());
                   deviceSynAllPosition4.setText(ew4.getContactorTypeName());
               }


           }

       }else{
           // A null or empty list hides all four slots and leaves their old text and images in
           // place.
           deviceSynAllWokers1.setVisibility(View.INVISIBLE);
           deviceSynAllWokers2.setVisibility(View.INVISIBLE);
           deviceSynAllWokers3.setVisibility(View.INVISIBLE);
           deviceSynAllWokers4.setVisibility(View.INVISIBLE);
       }
    }

    @Override
    public void refreshGroupDialog() {
        // Called back through IDeviceDetailView; it reopens the group choice dialog.
        initFloatWindow();
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus. The
     * frame's touch handler calls it right after requesting focus for the frame.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), 0);
    }

    public void initFloatWindow() {
        // The dialog shows the float_choice_group layout. Its select, new group and close buttons
        // each dismiss the dialog before acting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialog_preview = inflater.inflate(R.layout.float_choice_group,null);
        final ChoiceGroupListView choiceGroupListView = (ChoiceGroupListView) dialog_preview.findViewById(R.id.choice_group_list_view);
        ImageView closeBtn = (ImageView) dialog_preview.findViewById(R.id.choice_group_close_btn);
        TextView newGroupBtn = (TextView) dialog_preview.findViewById(R.id.choice_group_new_group_btn);
        TextView selectBtn = (TextView) dialog_preview.findViewById(R.id.choice_group_select_btn);
        final Dialog dialog = builder.create();
        // The dialog is shown before its window is sized and given content, because the size and
        // the inflated layout are applied to the window of a dialog that is already showing.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = dialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // On a 1080 x 1920 display, the dialog window gets 756 x 1056 pixels (70% of the width,
        // 55% of the height, truncated to int).
        windowLayoutParams.width = (int) (size.x * 0.7);
        windowLayoutParams.height = (int) (size.y * 0.55);


        window.setAttributes(windowLayoutParams);
        window.setContentView(dialog_preview);
        // The dialog cannot be cancelled, so only its three buttons close it.
        dialog.setCancelable(false);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The checks run in order: a valid eqId first, then a selected item, then a
                // positive group id; each failure shows its own message and saves nothing.
                if(eqId<=0){
                    showMessage("获取设备信息失败");
                    return ;
                }
                if(choiceGroupListView==null||choiceGroupListView.getItem(choiceGroupListView.getPosition())==null){
                    showMessage("数据正在加载");
                    return ;
                }
                if(choiceGroupListView.getItem(choiceGroupListView.getPosition()).getGroupId()<=0){
                    showMessage("获取分组信息失败");
                    return ;
                }
                // The chosen group id is sent together with the nickname and image already held in
                // deviceDetail, so only the group changes.
                deviceDetailPresenter.updateEquipInfo(eqId, choiceGroupListView.getItem(choiceGroupListView.getPosition()).getGroupId(),
                        deviceDetail.getEqNickName(), deviceDetail.getEqImgUrl());
            }
        });
        newGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //跳转新增分组界面
                Intent new_group_intent = new Intent(DeviceDetailActivity.this, DeviceGroupInfoAddActivity.class);
                // Request code 0; a result code of 2 from this screen makes onActivityResult
                // reopen the dialog.
                startActivityForResult(new_group_intent, 0);

            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void uploadImageSuccess(Bitmap bmp, View imgView, AttachmentModel attachmentModel) {
        // The uploaded file's real path becomes the new image URL. The id, group and nickname are
        // taken from deviceDetail as loaded.
        deviceDetailPresenter.updateEquipInfo(deviceDetail.getEqId(),deviceDetail.getEqGroupId(),deviceDetail.getEqNickName(),attachmentModel.getRealPath());
    }

    @Override
    public void getPhonePhoto(Bitmap bmp) {
        // The phone photo is handed to UploadImagePresenter, which then reports back through
        // uploadImageSuccess or uploadImageFail.
        uploadImagePresenter.uploadImage(bmp,null);
    }

    @Override
    public void uploadImageFail(View imgView, String message) {
        // The upload presenter's failure message is shown as it is, and no update is sent.
        showMessage(message);
    }
}
