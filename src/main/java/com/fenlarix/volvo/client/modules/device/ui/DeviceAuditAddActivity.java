/*
 * Collects a phone number to grant device-operation authorization for one device. The device id
 * comes from the intent in onCreate, and the presenter is built in onResume. A submit tap
 * validates the phone, the device id and the token, in that order, before handing all three to
 * DeviceAuditAddPresent. The presenter calls closeActivity to finish the screen.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceAuditAddPresent;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAuditAddView;
import com.zaltemex.application.JrApp;
import com.jrfunclibrary.base.activity.BaseActivity;

/**
 * 设备操作授权手机添加
 */
public class DeviceAuditAddActivity extends BaseActivity implements IDeviceAuditAddView {
    EditText addAuditPhone;
    TextView addAuditSubBtn;
    long eqId;
    DeviceAuditAddPresent deviceAuditAddPresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_audit_add);
        ButterKnife.inject(this);
        // A missing "eqId" extra defaults to 0, which the eqId <= 0 check below catches.
        eqId = getIntent().getLongExtra("eqId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built on every resume, and onResume runs before the user can tap, so
        // onClick never sees it null.
        deviceAuditAddPresent = new DeviceAuditAddPresent(this);
    }

    void onClick(View view) {
        if (view.getId() == R.id.add_audit_sub_btn) {
            // Only an exactly empty string is rejected; no phone-format check happens here.
            String getPhoneStr = addAuditPhone.getText().toString();
            if ("".equals(getPhoneStr)) {
                showMessage("请输入要授权的手机号");
            } else if (eqId <= 0) {
                showMessage("未获取到设备信息，请联系管理员");
            } else {
                // The token is read again for the call rather than cached from this check.
                if ("".equals(JrApp.getToken())) {
                    showMessage("用户Token失效，请重新登录");
                } else {
                    deviceAuditAddPresent.addAudit(JrApp.getToken(), getPhoneStr, eqId);
                }
            }
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
