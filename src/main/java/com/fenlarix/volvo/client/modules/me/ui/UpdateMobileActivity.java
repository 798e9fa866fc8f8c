/*
 * Lets a logged-in user change their mobile number: it loads the current profile, requests a
 * verification code for the new number, and submits the new number, code and password together.
 * onCreate asks MePresenter for the profile by token, or opens login when there is no token.
 * getDetails stores the UserMbr and shows the current number. onClick checks the input before
 * calling sendCode or updateMbrMobile. sendCodeSucc starts a 60-second countdown on a background
 * thread that posts one message per second to mHandler, which updates the button on the main
 * thread and allows a new request once the count reaches 0. saveFinish closes the screen and
 * reopens login with the new number.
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
import butterknife.InjectView;
import butterknife.OnClick;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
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

public class UpdateMobileActivity extends BaseActivity implements MeView
{
    @InjectView(R.id.mobile)
    TextView mbrMobile;
    @InjectView(R.id.getVerifyCode)
    Button getVerifyCode;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.pwd)
    EditText pwd;
    @InjectView(R.id.new_mobile)
    EditText new_mobile;
    @InjectView(R.id.sub_btn)
    TextView subBtn;
    MePresenter presenter;
    UserMbr obj;
    /**
     * Written on the main thread in onDestroy and read by the countdown thread, hence volatile;
     * false makes that thread's loop break.
     */
    private volatile boolean runHandler = true;
    /**
     * Allows a code request only while no countdown runs; set false when a countdown starts and
     * back to true by mHandler on the tick for 0.
     */
    private boolean isClicks = true;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile);
        ButterKnife.inject(this);
        this.presenter = new MePresenter(this);

        // Without finish this activity stays on the back stack beneath the login screen.
        if (MyApplication.getToken() != null)
        {
            presenter.loadDetailData(MyApplication.getToken());
        } else
        {
            this.startActivity(new Intent(UpdateMobileActivity.this, LoginActivity.class));
        }
    }

    @OnClick({R.id.getVerifyCode, R.id.sub_btn})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.getVerifyCode:
                // Checks run in order: empty number, then the same number as the profile, then a
                // running countdown. Before the profile loads obj is null and the same-number
                // check is skipped.
                if (new_mobile.getText().toString().equals(""))
                {
                    this.showMessage("请输入手机号");
                } else
                    if (obj != null && new_mobile.getText().toString().equals(obj.getMbrMobile()))
                    {
                        this.showMessage("新手机号不能与原来的一致");
                    } else
                        if (isClicks)
                        {
                            presenter.sendCode(new_mobile.getText().toString());
                        }
                break;
            case R.id.sub_btn:
                if (pwd.getText().toString().equals(""))
                {
                    this.showMessage("请输入当前密码");
                } else
                    if (new_mobile.getText().toString().equals(""))
                    {
                        this.showMessage("请输入新手机号");
                    } else
                        if (code.getText().toString().equals(""))
                        {
                            this.showMessage("请输入验证码");
                        } else
                            if (new_mobile.getText().toString().equals(mbrMobile.getText().toString()))
                            {
                                this.showMessage("新手机号和旧手机号一致，请重新输入");
                            } else
                            {
                                presenter.updateMbrMobile(new_mobile.getText().toString(), code.getText().toString(), pwd.getText().toString(), MyApplication.getToken());
                            }
                break;
            default:
                break;
        }
    }

    @Override
    public void exitLogin()
    {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> addrList)
    {

    }

    @Override
    public void getDetails(Object obj1)
    {
        // The presenter must deliver a UserMbr here.
        this.obj = (UserMbr) obj1;
        this.mbrMobile.setText(obj.getMbrMobile());
    }

    @Override
    public void getVersion(VersionEntity entity)
    {

    }

    @Override
    public void saveFinish(String msg)
    {
        this.showMessage(msg);
        // finish only schedules closing, so the new-number field can still be read for the login
        // screen's "newmobile" extra.
        this.finish();
        Intent intent = new Intent(UpdateMobileActivity.this, LoginActivity.class);
        intent.putExtra("newmobile", new_mobile.getText().toString());
        this.startActivity(intent);
    }

    // 验证码发送成功后开始倒计时
    @Override
    public void sendCodeSucc()
    {
        this.showMessage("获取验证码成功");
        // A second success while a countdown runs starts no extra thread, because isClicks is
        // already false.
        if (isClicks)
        {
            isClicks = false;
            new Thread()
            {
                @Override
                public void run()
                {
                    // The count goes 60, 59, …, 1, 0, which is 61 messages about a second apart. i
                    // is decremented before sleeping, so an interrupt only cuts that wait short
                    // and the loop carries on.
                    for (int i = 60; i >= 0; )
                    {
                        if (runHandler)
                        {
                            try
                            {
                                Message msg = Message.obtain();
                                msg.what = i;
                                mHandler.sendMessage(msg);
                                i--;
                                this.sleep(1000);
                            } catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        } else
                        {
                            break;
                        }
                    }
                }
            }.start();
        }
    }

    // 处理handler  
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // A tick such as 60 shows the waiting text with the seconds remaining; only the tick
            // for 0 restores the retry text and allows sending again.
            if (msg.what > 0)
            {
                getVerifyCode.setText("(" + msg.what + ")秒后重试");
            } else
            {
                getVerifyCode.setText("重新获取");
                isClicks = true;
            }
        }
    };


    @Override
    protected void onDestroy()
    {
        // Stopping the loop first and then clearing queued messages keeps pending ticks from
        // reaching the views once the activity is destroyed.
        runHandler = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void returnPayId(int payId)
    {

    }

    @Override
    public void returnPayInfo(PayEntity obj)
    {

    }

    @Override
    public void signInSuccess(PhoneSign sign)
    {

    }
}
