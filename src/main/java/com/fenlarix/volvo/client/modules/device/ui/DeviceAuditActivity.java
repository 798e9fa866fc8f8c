/*
 * Shows one device-operation authorization request and lets the user approve or reject it.
 * onCreate reads the message id from the intent and, only when it is positive, asks
 * DeviceAduitPresenter to load the details and set the message status. The presenter answers
 * through getDetails, which fills the views. A button tap goes through onViewClicked to auditMsg,
 * which sends the message id, the chosen status and the reason text to the presenter. saveFinish
 * then shows the presenter's message and closes the screen.
 */
package com.fenlarix.volvo.client.modules.device.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.model.DeviceAudit;
import com.fenlarix.volvo.client.modules.device.presenter.DeviceAduitPresenter;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAuditView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

/**
 * 设备操作授权审批
 */
public class DeviceAuditActivity extends BaseActivity implements IDeviceAuditView {
    TemplateTitleBar bar;
    TextView checkTypeName;
    TextView catName;
    TextView eqVin;
    TextView mbrName;
    TextView mbrMobile;
    TextView createDate;
    TextView remark;
    EditText checkReason;
    TextView agreeBtn;
    TextView disAgreeBtn;
    LinearLayout btnLin;
    /**
     * Last loaded request, which stays null until getDetails runs.
     */
    DeviceAudit obj;
    int msgId = 0;
    DeviceAduitPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_device_audit);
        ButterKnife.inject(this);
        commHiddenKeyboard();
        presenter = new DeviceAduitPresenter(this);
        // If "messId" is missing or 0, nothing is requested and the fields stay empty.
        msgId = getIntent().getIntExtra("messId", 0);
        if(msgId>0){
            presenter.loadDetailData(msgId);
            presenter.setMessageStatus(msgId);
        }
    }

    /**
     * Gives focus to the form container so the reason EditText does not take initial focus on
     * entry.
     */
    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void getDetails(Object obj) {
        this.obj = (DeviceAudit) obj;
        // Only check type 3 has its own label; every other value shares the fallback label.
        if(this.obj.getCheckType()==3){ checkTypeName.setText("操作手");} else{checkTypeName.setText("其他");}
        catName.setText(this.obj.getCatName());
        eqVin.setText(this.obj.getEqVin());
        mbrName.setText(this.obj.getMbrName());
        mbrMobile.setText(this.obj.getMbrMobile());
        createDate.setText(this.obj.getCreateTime());
        remark.setText(this.obj.getRemark());
        checkReason.setText(this.obj.getCheckReason());

        // Only status 0 shows the approve/reject row. Any other status hides it and clears the
        // reason hint.
        if(this.obj.getStatus()!=0){
            checkReason.setHint("");
            btnLin.setVisibility(View.GONE);
        }else{
            btnLin.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Approval sends status 2 and does not require a reason.
            case R.id.agreeBtn:
                auditMsg(2);
                break;
            case R.id.disAgreeBtn:
                // Rejection requires a non-empty reason before sending status -2. Text made only
                // of spaces still counts as non-empty.
                if (checkReason.getText() == null || "".equals(checkReason.getText().toString())) {
                    showMessage("拒绝操作审批备注不能为空");
                    return;
                } else {
                    auditMsg(-2);
                }
                break;
        }
    }


    /**
     * Null or empty reason text becomes "", so the presenter always receives a non-null string.
     */
    private void auditMsg(int status) {
        String result = "";
        if (checkReason.getText() != null && !"".equals(checkReason.getText().toString())) {
            result = checkReason.getText().toString();
        }
        presenter.auditMsg(msgId,status, result);

    }

    @Override
    public void saveFinish(String msg) {
        showMessage(msg);
        finish();
    }


}
