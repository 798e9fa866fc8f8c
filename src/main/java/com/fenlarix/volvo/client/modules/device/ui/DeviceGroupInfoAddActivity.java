/*
 * Creates a device group named by the user. onCreate builds DeviceGroupAddPresent and, if the
 * token is not empty, asks it for member info, which returns through initUser. A submit tap then
 * checks the name, the token and whether member info has arrived before calling addDeviceGroup
 * with the token, the name and the member id. closeActivity sets result code 2 and finishes.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceGroupAddPresent;
import com.fenlarix.volvo.client.modules.device.view.IDeviceGroupAddView;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.zaltemex.application.JrApp;
import com.jrfunclibrary.base.activity.BaseActivity;

/**
 * 设备分组添加
 */
public class DeviceGroupInfoAddActivity extends BaseActivity implements IDeviceGroupAddView {
    EditText addDeviceGroup;
    TextView addGroupSubBtn;
    DeviceGroupAddPresent deviceGroupAddPresent;
    UserMbr userMbr;
    /**
     * Result code returned to the starting activity by closeActivity.
     */
    static final int RESULT_CODE =2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_group_info_add);
        ButterKnife.inject(this);
        deviceGroupAddPresent = new DeviceGroupAddPresent(this);
        if ("".equals(JrApp.getToken())) {
            // With an empty token the member info is never requested, so userMbr stays null.
            showMessage("token加载失败");
        } else {
            deviceGroupAddPresent.getMemberInfo(JrApp.getToken());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void closeActivity() {
        // setResult comes before finish so the result is in place when the activity closes.
        setResult(RESULT_CODE);
        finish();
    }

    @Override
    public void initUser(UserMbr userMbr) {
        this.userMbr = userMbr;
    }

    public void onViewClicked() {
        if ("".equals(addDeviceGroup.getText().toString())) {
            showMessage("请输入分组名称");
        } else {
            if (JrApp.getToken() == null || "".equals(JrApp.getToken())) {
                showMessage("身份信息出错");
            } else {
                // Covers the window before the member-info request has returned. Tapping then
                // shows a retry message instead of reading a null member.
                if (userMbr == null) {
                    showMessage("用户信息加载错误，请稍后重试");
                    return;
                }
                deviceGroupAddPresent.addDeviceGroup(JrApp.getToken(), addDeviceGroup.getText().toString(), userMbr.getMbrId());
            }
        }
    }

}
