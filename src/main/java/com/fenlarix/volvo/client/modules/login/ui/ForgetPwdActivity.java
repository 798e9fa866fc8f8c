/*
 * Password-reset screen that collects a phone number, a verification code and a new password,
 * checks them locally, and hands requests to LoginPresenter. Results come back through the
 * LoginView callbacks, and only sendCodeSucc and forgetPwdSucc act on them. A successful code
 * request starts a background thread that posts a countdown from 60 to 0 to mHandler on the main
 * thread. mHandler rewrites the button label and re-allows requests when the count reaches 0.
 * onDestroy clears runHandler and drops queued messages so the countdown stops touching the
 * destroyed views, and forgetPwdSucc closes the screen after a reset.
 */
package com.fenlarix.volvo.client.modules.login.ui;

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
import com.fenlarix.volvo.client.modules.login.model.UserModel;
import com.fenlarix.volvo.client.modules.login.presenter.LoginPresenter;
import com.fenlarix.volvo.client.modules.login.view.LoginView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

public class ForgetPwdActivity extends BaseActivity implements LoginView {
    TemplateTitleBar bar;
    EditText noText;
    EditText code;
    Button getVerifyCode;
    EditText pwd;
    TextView login;

    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.inject(this);
        loginPresenter=new LoginPresenter(this);
    }

    /**
     * volatile because the countdown thread reads this flag while onDestroy writes it on the main
     * thread.
     */
    private volatile boolean runHandler = true;
    /**
     * True while a new code may be requested. sendCodeSucc clears it, and mHandler sets it again
     * when the countdown reaches 0.
     */
    private boolean isClicks = true;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the seconds left: 60 shows "(60)秒后重试", and 0 restores "重新获取" and
            // re-enables requests.
            if (msg.what > 0) {
                getVerifyCode.setText("(" + msg.what
                        + ")秒后重试");
            } else {
                getVerifyCode.setText("重新获取");
                isClicks = true;
            }
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVerifyCode:
                if (noText.getText().toString().equals(""))
                    showMessage("请输入手机号");
                else if (isClicks)
                    loginPresenter.sendCodeForget(noText.getText().toString());
                break;
            case R.id.login:
                // The checks run in order and only the first failing one is shown. The password
                // must have at least 6 characters, so "12345" is rejected and "123456" passes.
                if (noText.getText().toString().equals(""))
                    showMessage("请输入手机号");
                else if (code.getText().toString().equals(""))
                    showMessage("请输入验证码");
                else if (pwd.getText().toString().equals(""))
                    showMessage("请输入密码");
                else if (pwd.getText().length() < 6)
                    showMessage("密码请设置至少6位");
                else {
                    // Only the trimmed-of-nothing raw text of the three fields goes into the
                    // request; no further formatting is applied.
                    PhoneForgetPwd forgetPwd=new PhoneForgetPwd();
                    forgetPwd.setMobile(noText.getText().toString());
                    forgetPwd.setVerifyCode(code.getText().toString());
                    forgetPwd.setPwd(pwd.getText().toString());
                    loginPresenter.forgetPwd(forgetPwd);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendCodeSucc() {
        showMessage("获取验证码成功");
        // Guards against a second success callback starting a second countdown thread while one is
        // running.
        if (isClicks) {
            isClicks = false;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // Sends 61 messages, from 60 down to 0, one second apart, and stops early once
                    // onDestroy clears runHandler. An interrupt only prints the trace, and the
                    // loop continues with the next second.
                    for (int i = 60; i >= 0 && runHandler; i--) {
                        try {
                            Message msg = Message.obtain();
                            msg.what = i;
                            mHandler.sendMessage(msg);
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            thread.start();
        }
    }

    @Override
    public void forgetPwdSucc() {
        showMessage("重置密码成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        runHandler = false;
        // Removes messages already queued by the thread so handleMessage does not run against the
        // view after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void regisSucc(UserModel model) {

    }

    @Override
    public void loginSucc(UserModel model) {

    }

    @Override
    public void sendLoginCodeSucc() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void getAgreeInfo(String url) {

    }
}
