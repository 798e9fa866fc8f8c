/*
 * Builds a repair report for one device and sends it through DeviceRepairPresenter. The device
 * either arrives as a serialized DeviceDetail extra that fills the form at once, or is picked
 * later from a dialog list. The picker copies the chosen device into the same deviceDetail object
 * and refills the form. At start the presenter is asked for the member's info, and initUser
 * prefills name and phone with it. On submit, onViewClicked checks the fields in a fixed order and
 * stops at the first failure with a prompt; otherwise it packs everything into a Maintain for the
 * presenter.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.content.Intent;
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.listview.SelectDeviceListView;
import com.fenlarix.volvo.client.modules.device.model.DeviceDetail;
import com.fenlarix.volvo.client.modules.device.model.Maintain;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceRepairPresenter;
import com.fenlarix.volvo.client.modules.device.view.IDeviceRepairView;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.utils.NumberCheckUtils;
import com.zaltemex.application.JrApp;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.uploadimage.UploadImageView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.Iterator;

/**
 * 维修申报
 */
public class DeviceRepairActivity extends BaseActivity implements IDeviceRepairView{

    /**
     * The ButterKnife injector fills these in onCreate; they are null before that and after a
     * reset.
     */
    TextView deviceRepairEqId;
    TextView deviceRepairEqCate;
    TextView deviceRepairEqVin;
    Switch deviceRepairNeedStop;
    EditText deviceRepairContent;
    EditText deviceRepairName;
    EditText deviceRepairPhone;
    TextView deviceRepairStatus;
    TextView deviceRepairMachineDate;
    EditText deviceRepairWorkHours;
    EditText deviceRepairAddr;
    TextView deviceRepairSubmit;
    UploadImageView uploadImageViewRepair;
    TemplateTitleBar bar;
    TextView deviceRepairNewDate;

    /**
     * Created in onCreate with this activity passed as the view it reports to.
     */
    DeviceRepairPresenter deviceRepairPresenter;

    /**
     * Every Maintain this screen submits is sent with this value as its repairType.
     */
    static final int REPAIR_TYPE = 1;
    /**
     * Never null after onCreate: it holds either the intent's device or an empty one that the
     * picker dialog fills in.
     */
    DeviceDetail deviceDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);

        // The layout must be set before ButterKnife.inject, which looks up every field in it.
        setContentView(R.layout.activity_device_repair);
        ButterKnife.inject(this);
        // A missing extra yields null, which leads to the empty-detail branch below.
        deviceDetail = (DeviceDetail) getIntent().getSerializableExtra("deviceDetail");
        deviceRepairPresenter = new DeviceRepairPresenter(this);
        if(deviceDetail!=null){
            initView(deviceDetail);
        }else{
            // The empty detail keeps later getEqId and setter calls off null, and submit refuses
            // it until a device is chosen.
            deviceDetail = new DeviceDetail();
        }
        // 获取用户信息
        deviceRepairPresenter.getMemberInfo(JrApp.getToken());
    }

    /**
     * Copies the device's display values into the form. Work hours and address land in editable
     * fields, so the user can change them before submit.
     */
    public void initView(DeviceDetail deviceDetail){
        deviceRepairEqId.setText(deviceDetail.getEqNickName());
        deviceRepairEqCate.setText(deviceDetail.getCatName());
        deviceRepairNewDate.setText(deviceDetail.getCommuDate());
        deviceRepairEqVin.setText(deviceDetail.getEqVin());
        deviceRepairStatus.setText(deviceDetail.getWarrantyStatus());
        deviceRepairMachineDate.setText(deviceDetail.getMachineDate());
        deviceRepairWorkHours.setText(String.valueOf(deviceDetail.getSumWorkHours()));
        deviceRepairAddr.setText(deviceDetail.getEqAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shared click handler, chosen by view id: the device id view opens the picker and the submit
     * view checks and sends the form.
     */
    public void onViewClicked(View view) {
        Maintain maintain;
        switch (view.getId()) {
            case R.id.device_repair_eq_id:
                initDevice();
                break;
            case R.id.device_repair_submit:
                // A zero device id is taken as no device chosen, for example when the screen
                // opened without a deviceDetail extra and the picker was never confirmed.
                if(deviceDetail.getEqId()==0){
                    Toast.makeText(this,"请选择设备",Toast.LENGTH_SHORT).show();
                    return;
                }
                maintain = new Maintain();
                //设备ID
                maintain.setEqId((int) deviceDetail.getEqId());
                //维修
                maintain.setRepairType(REPAIR_TYPE);
//                ("是否停机（1--是 0---否）")

                int needStop = deviceRepairNeedStop.isChecked()?1:0;
                // The switch is stored as 1 when checked and 0 otherwise.
                maintain.setNeedStop(needStop);
                // The member id is sent as 0; nothing from initUser is put here.
                maintain.setMbrId(0);
//                ("故障描述")
                String content = deviceRepairContent.getText().toString();
                // Only an exactly empty string is refused, so text made only of spaces passes this
                // and the checks below.
                if("".equals(content)){
                    Toast.makeText(this,"请输入报修内容",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    maintain.setRepairContent(deviceRepairContent.getText().toString());
                }
//                ("客户名称")
                if("".equals(deviceRepairName.getText().toString())){
                    Toast.makeText(this,"请输入客户姓名",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    maintain.setContactName(deviceRepairName.getText().toString());
                }
//                ("客户电话")
                if("".equals(deviceRepairPhone.getText().toString())){
                    Toast.makeText(this,"请输入客户电话",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // After the empty check the number must pass isChinaPhoneLegal; if it fails, a
                    // message is shown and nothing is sent.
                    if(isChinaPhoneLegal(deviceRepairPhone.getText().toString())){
                        maintain.setContactTel(deviceRepairPhone.getText().toString());
                    }else{
                        showMessage("手机号格式不正确");
                        return;
                    }

                }
//                ("当前工作小时")
                if("".equals(deviceRepairWorkHours.getText().toString())){
                    // Work hours must be non-empty and pass NumberCheckUtils.isNumber before
                    // Double.parseDouble turns them into the double that Maintain takes.
                    Toast.makeText(this,"请输入当前工作小时",Toast.LENGTH_SHORT).show();
                    return;
                }else if(!NumberCheckUtils.isNumber(deviceRepairWorkHours.getText().toString())){
                    Toast.makeText(this,"请输入正确的当前工作小时",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    maintain.setWorkHours(Double.parseDouble(deviceRepairWorkHours.getText().toString()));
                }
//                ("工地地址")
                if("".equals(deviceRepairAddr.getText().toString())){
                    Toast.makeText(this,"请填写工地位置",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    maintain.setEqAddress(deviceRepairAddr.getText().toString());
                }
                // ("状态")
                maintain.setStatus(0);
//                ("设备最新纬度")
                maintain.setEqLat(deviceDetail.getEqLat());
//                ("设备最新经度")
                maintain.setEqLng(deviceDetail.getEqLng());
                // ("同步状态")
                maintain.setSyncId(0);
//                ("现场图片url，逗号分隔")
                String imgUrls = "";
                // Image paths are joined with commas and the last comma is cut: paths a and b
                // build "a,b," and are sent as "a,b". With no images the field is not set at all.
                if(uploadImageViewRepair.getImageList().size()>0){
                    Iterator<AttachmentModel> imgs = uploadImageViewRepair.getImageList().iterator();
                    while(imgs.hasNext()){
                        imgUrls += imgs.next().getRealPath()+",";
                    }
                    maintain.setRepairImgsUrl(imgUrls.substring(0,imgUrls.length()-1));
                }
                // Reached only when every check above has passed; the presenter gets the same
                // token used for the member lookup.
                deviceRepairPresenter.submit(JrApp.getToken(),maintain);
                break;
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void initUser(UserMbr mbr) {
        // Overwrites the name and phone fields with the member's values, so anything typed there
        // before this call is replaced.
        deviceRepairName.setText(mbr.getMbrName());
        deviceRepairPhone.setText(mbr.getMbrMobile());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to the upload view.
        uploadImageViewRepair.onActivityResult(requestCode,resultCode,data);
    }
    /**
     * Shows a dialog listing devices; confirming copies the first selected device into
     * deviceDetail.
     */
    public void initDevice() {
        // 1.创建一个LayoutInflater
        // 2.调用方法inflater，把布局文件转化成View对象
        View view = LayoutInflater.from(this)
                .inflate(R.layout.selectdevicepage_layout, null);
        final SelectDeviceListView devicelistview = (SelectDeviceListView) view
                .findViewById(R.id.devicelistview);

        Button subButton = (Button) view.findViewById(R.id.subbtn);
        ImageView closeButton = (ImageView) view.findViewById(R.id.clostbtn);

        devicelistview.setRefreshing(false);

        // 3.创建一个AlertDialog
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // 4.调用setView设置布局
        alertDialog.setView(view);

        // 5.显示出来
        alertDialog.show();

        // The width is set after show() from the display width, so a 1080-pixel-wide screen gives
        // 756. The height is left unchanged.
        Display d = alertDialog.getWindow().getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        // 对话框宽度设为屏幕宽度的0.7
        p.width = (int) (size.x * 0.7);
        alertDialog.getWindow().setAttributes(p);

        // Closing dismisses the dialog without touching deviceDetail.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        subButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Items are scanned in list order and the first one marked selected wins; later
                // selected items are ignored.
                for (PhoneDevice phoneDevice : devicelistview.dataList) {
                    if (phoneDevice.isSelect()) {
                        if(phoneDevice!=null){
                            // Only these fields are copied, into the same object that submit reads
                            // later, so the id, coordinates and address sent come from here.
                            deviceDetail.setEqId(phoneDevice.getEqId());
                            deviceDetail.setEqNickName(phoneDevice.getEqNickName());
                            deviceDetail.setCatName(phoneDevice.getCatName());
                            deviceDetail.setEqVin(phoneDevice.getEqVin());
                            deviceDetail.setSumWorkHours(phoneDevice.getSumWorkHours());
                            deviceDetail.setEqAddress(phoneDevice.getEqAddress());
                            deviceDetail.setWarrantyStatus(phoneDevice.getWarrantyStatus());
                            deviceDetail.setEqLat(phoneDevice.getEqLat());
                            deviceDetail.setEqLng(phoneDevice.getEqLng());
                            deviceDetail.setMachineDate(phoneDevice.getMachineDate());
                            deviceDetail.setCommuDate(phoneDevice.getCommuDate());
                            // Refilling the form also overwrites any work hours or address typed
                            // earlier.
                            initView(deviceDetail);
                            alertDialog.dismiss();
                            return;
                        }

                    }
                }
                // With nothing selected, the dialog just closes and deviceDetail stays as it was.
                alertDialog.dismiss();
            }
        });
    }
}
