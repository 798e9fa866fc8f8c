/*
 * Closes the member's account once the user confirms with an SMS code. onCreate asks MePresenter
 * for the member's details using the stored token, and getDetails fills in the name and mobile. A
 * successful code request starts a background thread that counts from 60 down to 0 and posts each
 * number to mHandler. mHandler relabels the button and reopens requests when the count reaches
 * zero. Submitting calls deleteMbr, and saveFinish then clears the token and returns to login.
 * onDestroy stops the countdown.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.model.PhoneForgetPwd;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.jrfunclibrary.base.activity.BaseActivity;

import java.util.List;

public class AccountCloseActivity extends BaseActivity implements MeView {
    TextView mbrName;
    TextView mbrMobile;
    Button getVerifyCode;
    EditText code;
    TextView subBtn;
    MePresenter presenter;
    UserMbr obj;
    /**
     * Volatile because onDestroy writes it on the main thread while the countdown thread reads it
     * once per tick.
     */
    private volatile boolean runHandler = true;
    /**
     * Gates code requests. sendCodeSucc sets it to false and mHandler sets it back to true at
     * zero, both on the main thread.
     */
    private boolean isClicks = true;
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what holds the seconds left. For example, 60 shows "(60)秒后重试", and 0 restores
            // the label and reopens requests.
            if (msg.what > 0) {
                getVerifyCode.setText("(" + msg.what + ")秒后重试");
            } else {
                getVerifyCode.setText("重新获取");
                isClicks = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_close);
        ButterKnife.inject(this);
        presenter = new MePresenter(this);
        // Only a null token sends the user to login. The empty token that saveFinish stores still
        // reaches loadDetailData.
        if (MyApplication.getToken() != null) {
            presenter.loadDetailData(MyApplication.getToken());
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVerifyCode:
                // The check is only for an exactly empty string, so spaces count as input.
                if(mbrMobile.getText().toString().equals("")){
                    showMessage("请输入手机号");
                }else if (isClicks) {
                    presenter.sendCodeNew(mbrMobile.getText().toString());
                }
                break;
            case R.id.sub_btn:
                // Mobile, code and name are checked in that order. The first empty one shows its
                // prompt and nothing is sent.
                if(mbrMobile.getText().toString().equals("")){
                    showMessage("请输入手机号");
                }else if(code.getText().toString().equals("")){
                    showMessage("请输入验证码");

                }else if(mbrName.getText().toString().equals("")){
                    showMessage("请输入用户名");

                }else {
                    PhoneForgetPwd obj = new PhoneForgetPwd();
                    obj.setMobile(mbrMobile.getText().toString());
                    obj.setVerifyCode(code.getText().toString());
                    // Only the token, mobile and code go to the presenter. The name is checked but
                    // not sent.
                    presenter.deleteMbr(MyApplication.getToken(),mbrMobile.getText().toString() ,code.getText().toString());
                }
                break;
        }

    }

    @Override
    public void getDetails(Object object) {
        // The cast assumes the presenter delivers a UserMbr. Any other type throws
        // ClassCastException.
        obj = (UserMbr) object;
        mbrName.setText(obj.getMbrName());
        mbrMobile.setText(obj.getMbrMobile());
    }

    @Override
    public void saveFinish(String msg) {
        showMessage(msg);
        // The token is cleared before login opens, and finish removes this screen from the back
        // stack.
        MyApplication.setToken("");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void sendCodeSucc() {
        showMessage("获取验证码成功");
        // The guard stops a second success callback from starting another thread during a running
        // countdown.
        if (isClicks){
            isClicks=false;
            new Thread() {
                public void run() {

                    // Sends 61 values, 60 down to 0, about one second apart. The final 0 is what
                    // resets the button.
                    for (int i = 60; i >= 0; i--) {
                        if (!runHandler) {
                            break;
                        }
                        try {
                            Message msg = Message.obtain(); // 注意这里，需要使用obtain（）；函数
                            msg.what = i;
                            mHandler.sendMessage(msg);
                            sleep(1000);// 线程暂停1秒，单位毫秒
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }.start();
        }

    }

    /**
     * This screen does nothing with the remaining MeView callbacks.
     */
    @Override
    public void signInSuccess(PhoneSign signin) {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> addressList) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void returnPayId(int payId) {

    }

    @Override
    public void returnPayInfo(PayEntity payEntity) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    protected void onDestroy() {
        // The thread sees the flag on its next tick. Removing the queued messages keeps mHandler
        // from touching views after the activity is destroyed.
        runHandler = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
