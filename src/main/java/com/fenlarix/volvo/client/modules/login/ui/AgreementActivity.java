/*
 * Shows one agreement, chosen by the "agreeType" extra, in a WebView and returns the user's choice
 * to the calling screen as the result code. The title is chosen from the type.
 * LoginPresenter.getAgreeInfo fetches the text, which arrives back in getAgreeInfo. Agreeing
 * returns agreeType as the result code, and refusing returns 0.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.model.UserModel;
import com.fenlarix.volvo.client.modules.login.presenter.LoginPresenter;
import com.fenlarix.volvo.client.modules.login.view.LoginView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.TemplateTitleBar;

public class AgreementActivity extends BaseActivity implements LoginView {

    WebView web;
    TemplateTitleBar bar;
    Button agreeBtn;
    Button noagressBtn;
    LoginPresenter presenter;

    /**
     * A missing extra defaults to 1, the user agreement.
     */
    int agreeType;//1 用户显示 2.隐私政策  3 购买类型显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggrement);
        ButterKnife.inject(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        presenter = new LoginPresenter(this);
        agreeType = getIntent().getIntExtra("agreeType", 1);
        System.out.println("agreeType==" + agreeType);

        // Any value other than 1 or 2 gets the purchase-agreement title, while the number itself
        // is still sent to the server.
        if (agreeType == 2) {
            bar.setTitleText("隐私政策");
        } else if (agreeType == 1) {
            bar.setTitleText("用户协议");
        } else {
            bar.setTitleText("购买协议");
        }

        // The text arrives asynchronously, so the WebView stays empty until getAgreeInfo is called
        // back.
        presenter.getAgreeInfo(agreeType);

        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }





    @Override
    public void loginSucc(UserModel userModel) {

    }

    @Override
    public void regisSucc(UserModel userModel) {

    }

    @Override
    public void forgetPwdSucc() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void getAgreeInfo(String agreeInfo) {
        // With a null base URL, the server's HTML is rendered without a page origin, so relative
        // links in it have nothing to resolve against.
        web.loadDataWithBaseURL(null, agreeInfo, "text/html", "utf-8", null);
    }

    @Override
    public void sendCodeSucc() {

    }

    @Override
    public void sendLoginCodeSucc() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreeBtn:
                Intent intent = getIntent();
                // The result code is the agreement type, not Activity.RESULT_OK. The caller reads
                // the type from the code, and 0 means refused.
                setResult(agreeType, intent); //回调一帧传递的值
                finish();
                break;
            case R.id.noagressBtn:
                // Refusing returns 0, which is the same code the caller gets when the screen
                // closes with no result set.
                setResult(0, getIntent()); //回调一帧传递的值
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the screen without calling setResult, so the caller receives
                // RESULT_CANCELED, which is 0, the same as a refusal.
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
