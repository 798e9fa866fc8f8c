/*
 * Runs a combined login and registration screen: one tab offers password or SMS-code login, the
 * other a registration form. Each button press is checked here before it is handed to
 * LoginPresenter. After a login succeeds, MePresenter loads the member record, and getDetails
 * stores it, saves the account and then either opens MainActivity or returns a result code to the
 * caller. Each of the two code buttons starts a one-second countdown thread that posts to its own
 * Handler, which relabels the button and re-enables it at zero. The launch extras flag and name
 * decide where login success and Back lead.
 */
package com.fenlarix.volvo.client.modules.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.ContainsEmiText;
import com.fenlarix.volvo.client.core.common.model.TabEntity;
import com.fenlarix.volvo.client.modules.login.model.PhoneUser;
import com.fenlarix.volvo.client.modules.login.model.UserModel;
import com.fenlarix.volvo.client.modules.login.presenter.LoginPresenter;
import com.fenlarix.volvo.client.modules.login.view.LoginView;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.zaltemex.cache.SharedPreferencesTool;
import com.jrfunclibrary.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as both LoginView and MeView, so the two presenters created in onCreate call
 * back into it. Only the login, code, registration and detail callbacks do anything; the others
 * have empty bodies.
 */
public class LoginActivity extends BaseActivity implements LoginView, MeView {

    @InjectView(R.id.loginLayout)
    LinearLayout loginLayout;
    @InjectView(R.id.regisLayout)
    LinearLayout regisLayout;
    @InjectView(R.id.slideLayout)
    CommonTabLayout tabLayout; // 登录/注册 选项卡
    @InjectView(R.id.login)
    TextView loginBtn; // 登录按钮
    @InjectView(R.id.imgBanner)
    ImageView imgBanner;
    @InjectView(R.id.account)
    EditText account; // 手机号
    @InjectView(R.id.delete)
    ImageView delete;
    @InjectView(R.id.passWord)
    EditText passWord; // 密码
    @InjectView(R.id.forgetPwd)
    TextView forgetPwd; // 忘记密码
    @InjectView(R.id.smsloginBtn)
    TextView smsloginBtn; // 短信登录
    /**
     * Registration inputs: mobile, code, name, pwd, confirmpwd and the optional referrer number
     * are read only by the reg_btn and getVerifyCode cases.
     */
    @InjectView(R.id.mobile)
    EditText mobile;

    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.getVerifyCode)
    Button getVerifyCode;
    @InjectView(R.id.name)
    ContainsEmiText name;

    @InjectView(R.id.pwd)
    EditText pwd;
    @InjectView(R.id.confirmpwd)
    EditText confirmpwd;
    @InjectView(R.id.yaoqingcode)
    EditText yaoqingcode; // 推荐人手机号
    @InjectView(R.id.isagree)
    CheckBox isagree; // 是否同意隐私政策
    @InjectView(R.id.xieyi1)
    TextView xieyi1;
    @InjectView(R.id.xieyi2)
    TextView xieyi2;


    @InjectView(R.id.reg_btn)
    TextView regBtn;

    @InjectView(R.id.pwdLin)
    LinearLayout pwdLin;
    /**
     * Login-code input, used instead of passWord when loginType is false.
     */
    @InjectView(R.id.logincode)
    EditText logincode;
    @InjectView(R.id.getLoginCode)
    Button getLoginCode;
    @InjectView(R.id.logincodeLin)
    LinearLayout logincodeLin;

    @InjectView(R.id.isagree2)
    CheckBox isagree2;

    /**
     * Both presenters are created in onCreate with this activity as the view. loginPresenter
     * handles login, codes and registration, and presenter loads member details after a login.
     */
    LoginPresenter loginPresenter;
    MePresenter presenter;
    /**
     * Holds the value of the name extra. Only the exact string set changes navigation, sending
     * login success and Back to MainActivity instead of returning a result.
     */
    String setFlag;

    @InjectView(R.id.togglePwd)
    ToggleButton togglePwd; // 显示隐藏密码


    private boolean loginType = true; // true 为密码登录  false 为短信登录
    int flag; // 跳转过来的页面的请求码
    boolean isExit = false;
    private int isvisipwd = 1;


    private int cursorPos;
    private boolean resetText;
    private String inputAfterText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity in the application-wide list that execQuitSystem walks to finish
        // every screen.
        MyApplication.getInstance().activityList.add(this);
        setContentView(R.layout.activity_login);
        // Must come after setContentView, because injection looks up every bound view in the
        // inflated layout. All later field use depends on it.
        ButterKnife.inject(this);
        loginPresenter = new LoginPresenter(this);
        presenter = new MePresenter(this);

        //取出保存的用户名和密码
        String name = SharedPreferencesTool.newInstance().getStringData("account");
        String password = SharedPreferencesTool.newInstance().getStringData("password");

        if (account!=null&&!account.equals("")){//判断账户输入框是否存在
            //若传入新手机号，以新手机号替代之前的账户
            String newmobile = getIntent().getStringExtra("newmobile");
            // A non-empty newmobile extra replaces the saved account in the box; an absent or
            // empty one falls back to the saved account.
            if(newmobile!=null&&!newmobile.equals("")){
                account.setText(newmobile);
            }else{
                account.setText(name);
            }
        }
        // An empty stored password, which getDetails writes after each login, leaves the password
        // box blank.
        if (password != null && !password.equals("")) {
            passWord.setText(password);
        }

        // flag defaults to 0 when the caller passed none. getDetails treats 0 as "open
        // MainActivity" and any other value as a result code to hand back.
        flag = getIntent().getIntExtra("flag", 0);
        setFlag = getIntent().getStringExtra("name");


        // Tab order matters: index 0 is login and index 1 is registration, matching the cases in
        // onTabSelect and the setCurrentTab(0) in regisSucc.
        String[] names = new String[]{
                "登录", "注册"
        };

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            tabEntities.add(new TabEntity(names[i]));
        }
        tabLayout.setTabData(tabEntities);
        // Selecting a tab swaps which of the two panes is visible. Reselecting does nothing, and
        // any other position leaves both panes as they are.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        loginLayout.setVisibility(View.VISIBLE);
                        regisLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        loginLayout.setVisibility(View.GONE);
                        regisLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //使文字出现下划线
        xieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xieyi2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //设置显示和隐藏密码的事件
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//显示密码
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else { //隐藏密码
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * All eight clickable views share this handler and are told apart by id. The injector wraps
     * each one in a debouncing listener before clicks reach here.
     */
    @OnClick({
            R.id.login, R.id.forgetPwd, R.id.reg_btn, R.id.getVerifyCode, R.id.smsloginBtn, R.id.xieyi1, R.id.xieyi2
            , R.id.getLoginCode})
    void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.login: // 登录按钮
                // Checks run in order and stop at the first failure: the phone number first, then
                // only the field for the active mode. An empty code box therefore does not block
                // password login, and vice versa.
                if (account.getText().toString().equals("")) { //未填写手机号
                    showMessage("请输入手机号");
                } else if (loginType && passWord.getText().toString().equals("")) { //未输入密码
                    showMessage("请输入密码");
                } else if (!loginType && logincode.getText().toString().equals("")) { // 未输入验证码
                    showMessage("请输入验证码");
                } else if (loginType) { // 密码登录
                    loginPresenter.login(account.getText().toString(), passWord.getText().toString());
                } else {
                    loginPresenter.codeLogin(account.getText().toString(), logincode.getText().toString());
                }

                break;

            case R.id.forgetPwd: // 跳转到忘记密码的界面
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;

            case R.id.smsloginBtn: // 短信登录
                // The button label names the mode it will switch to, and exactly one of the
                // password row and the code row is visible at a time.
                if (loginType) {
                    loginType = false;
                    smsloginBtn.setText("密码登录");
                    pwdLin.setVisibility(View.GONE);
                    logincodeLin.setVisibility(View.VISIBLE);
                } else {
                    loginType = true;
                    smsloginBtn.setText("短信登录");
                    pwdLin.setVisibility(View.VISIBLE);
                    logincodeLin.setVisibility(View.GONE);
                }
                break;
            case R.id.getLoginCode:  // 获取登录的验证码
                if (account.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                } else if (isClicks2) {
                    loginPresenter.sendLoginCode(account.getText().toString());
                }
                break;
            case R.id.reg_btn: // 注册按钮

                // The format check on the mobile number runs before everything else, so every
                // later check is reached only with a number that passes isChinaPhoneLegal.
                if (!this.isChinaPhoneLegal(mobile.getText().toString())) {
                    showMessage("手机号格式不正确");
                } else {
                    if (mobile.getText().toString().equals("")) { //手机号码不能为空
                        showMessage("请输入手机号");
                        return;
                    }
                    if (code.getText().toString().equals("")) { //短信验证码不能为空
                        showMessage("请输入短信验证码");
                        return;
                    }

                    if (name.getText().toString().equals("")) { //姓名不能为空
                        showMessage("请输入姓名");
                        return;
                    }
                    if (pwd.getText().toString().equals("")) { //密码不能为空
                        showMessage("请输入6-20位密码,字母区分大小写");
                        return;
                    }
                    // Length is bounded to 6 through 20 characters inclusive: 5 fails here, 21
                    // fails below, and 6 and 20 both pass.
                    if(pwd.getText().length()<6){//密码长度未达到6位
                        showMessage("密码不能少于6位");
                        return;
                    }
                    if(pwd.getText().toString().length()>20){
                        showMessage("密码长度超出20位");
                        return;
                    }
                    if (confirmpwd.getText().toString().equals("")) { // 确认密码不能为空
                        showMessage("请重复输入密码");
                        return;
                    }
                    // This is an exact string comparison, so case and trailing spaces count.
                    if (!pwd.getText().toString().equals(confirmpwd.getText().toString())) { //两次密码验证
                        showMessage("两次密码输入不一致");
                        return;
                    }
                    // Both consent boxes must be ticked; the agreement screens can also set them
                    // through onActivityResult.
                    if (!isagree.isChecked()) {
                        showMessage("只有同意隐私政策才能够进行注册");
                        return;
                    }
                    if (!isagree2.isChecked()) { //用户协议
                        showMessage("只有同意用户协议才能够进行注册");
                        return;
                    }
                    if (!this.isChinaPhoneLegal(mobile.getText().toString())) {
                        showMessage("手机号格式不正确");
                        return;
                    }
                    // The referrer number is optional: an empty value skips the format check, and
                    // anything else must pass it.
                    if (!yaoqingcode.getText().toString().equals("") && !this.isChinaPhoneLegal(yaoqingcode.getText().toString())) {
                        showMessage("推荐人手机号格式不正确");
                        return;
                    }


                    // Values are sent exactly as typed, with no trimming, and an empty referrer
                    // goes out as an empty string.
                    PhoneUser phoneUser = new PhoneUser();
                    phoneUser.setMbrMobile(mobile.getText().toString());
                    phoneUser.setMbrPwd(pwd.getText().toString());
                    phoneUser.setMbrName(name.getText().toString());
                    phoneUser.setVerifyCode(code.getText().toString());
                    phoneUser.setFromMobile(yaoqingcode.getText().toString());
                    loginPresenter.register(phoneUser);
                }

                break;
            case R.id.getVerifyCode: // 获取注册的验证码
                if (mobile.getText().toString().equals("")) {
                    showMessage("请输入手机号");
                } else if (isClicks) {
                    loginPresenter.sendCode(mobile.getText().toString());
                }

                break;
            case R.id.xieyi1: // 隐私政策
                // agreeType 2 with request code 2 is the privacy policy, and agreeType 1 with
                // request code 1 is the user agreement. onActivityResult keys off the request code
                // to pick the checkbox.
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreeType", 2);
                startActivityForResult(intent, 2);

                break;
            case R.id.xieyi2: // 用户协议
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("agreeType", 1);
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 drives isagree2 and request code 2 drives isagree. A result equal to the
        // request code ticks the box, a result of 0 clears it, and any other result leaves it
        // unchanged.
        if (requestCode == 1 && resultCode == 1) {
            isagree2.setChecked(true);
            // 用户同意
        }
        if (requestCode == 1 && resultCode == 0) {
            isagree2.setChecked(false);
            // 不同意时
        }

        if (requestCode == 2 && resultCode == 2) {
            isagree.setChecked(true);
            // 用户同意
        }
        if (requestCode == 2 && resultCode == 0) {
            isagree.setChecked(false);
            // 不同意时
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginSucc(UserModel userModel) {
        // The UserModel is not read. Member details are loaded with the token held by
        // MyApplication, and storing the member and navigating happen in getDetails.
        presenter.loadDetailData(MyApplication.getToken());
    }



    @Override
    public void loginFail() {
    }

    @Override
    public void getDetails(Object t) {
        // The cast accepts null, so a missing record skips only the push alias; the account is
        // still saved and the screen still closes.
        UserMbr mbr = (UserMbr) t;
        MyApplication.setMbrUser(mbr);
        if(mbr!=null){
            // Registers a push alias made from a fixed prefix and the member id; for example,
            // member id 42 gives volvoApp_42. Tags and callback are passed as null.
            JPushInterface.setAliasAndTags(this, "volvoApp_" + mbr.getMbrId(),null,null);
        }
        // Saves whatever the account box holds, which onCreate reads back next time unless a
        // newmobile extra overrides it.
        SharedPreferencesTool.newInstance().saveData("account", account.getText().toString());
        // Only the account is kept: this clears a password stored in plain text before.
        SharedPreferencesTool.newInstance().saveData("password", "");

        // name 为 "set" 表示是从设置页面过来的
        if (setFlag != null && !setFlag.equals("") && setFlag.equals("set")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // Without the set marker, a non-zero flag is handed back as the result code along with
            // the launch intent; for example, flag 3 gives the caller resultCode 3. Flag 0 opens
            // MainActivity instead.
            if (flag != 0) {
                Intent intent = getIntent();
                setResult(flag, intent);
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }

    }

    @Override
    public void saveFinish(String s) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void returnPayInfo(PayEntity payEntity) {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> myAddressList) {

    }

    @Override
    public void returnPayId(int id) {

    }

    @Override
    public void getAgreeInfo(String codeEntity) {

    }

    @Override
    public void forgetPwdSucc() {

    }

    @Override
    public void signInSuccess(PhoneSign sign) {

    }

    // 发送验证码
    @Override
    public void sendCodeSucc() {
        // Starts a countdown only if none is running: isClicks goes false here and back to true
        // when the handler receives 0.
        showMessage("获取验证码成功");
        if(isClicks) {
            isClicks=false;
            // The thread posts 61 messages, from 60 down to 0, one second apart. The button
            // therefore reads (60) through (1) and then resets, and the loop stops early once
            // onDestroy clears runHandler.
            new Thread() {
                public void run() {
                    for (int i = 60; i >= 0; i--) {
                        if (!runHandler) {
                            break;
                        }
                        try {
                            Message message = Message.obtain();
                            message.what = i;
                            mHandler.sendMessage(message);
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                ;
            }.start();
        }
    }

    // 发送登录验证码
    @Override
    public void sendLoginCodeSucc() {
        showMessage("获取验证码成功");
        // Same countdown as for registration, but with its own click flag, run flag and handler,
        // so the two buttons count down independently.
        if(isClicks2) {
            isClicks2 = false;
            new Thread() {
                public void run() {
                    for (int i = 60; i >= 0; i--) {
                        if (!runHandler2) {
                            break;
                        }
                        try {
                            Message message = Message.obtain();
                            message.what = i;
                            mHandlerLogin.sendMessage(message);
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                ;
            }.start();
        }
    }

    @Override
    public void regisSucc(UserModel userModel) {
        // Clears the registration form and returns to the login tab; the account box is not filled
        // with the new number.
        showMessage("注册成功");
        tabLayout.setCurrentTab(0);
        mobile.setText("");
        code.setText("");
        name.setText("");
        pwd.setText("");
        confirmpwd.setText("");
        yaoqingcode.setText("");
        // Only the label is reset here; isClicks and any running countdown are left to the
        // handler.
        getVerifyCode.setText("获取验证码");
        loginLayout.setVisibility(View.VISIBLE);
        regisLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and mirrors onBackPressed. The set marker leads to MainActivity;
        // otherwise result code 0, which equals RESULT_CANCELED, goes back to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // name 为 "set" 表示是从设置页面过来的
            if (setFlag != null && !setFlag.equals("") && setFlag.equals("set")) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Intent intent = getIntent();
                setResult(0, intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (setFlag != null && !setFlag.equals("") && setFlag.equals("set")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Intent intent = getIntent();
            setResult(0, intent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing these volatile flags makes both countdown threads stop posting within about a
        // second, once they wake and check the flag.
        runHandler = false;
        runHandler2 = false;
        super.onDestroy();
    }

    /**
     * Finishes every activity registered in the application list and then ends the process with
     * System.exit.
     */
    public void execQuitSystem(Integer status) {
        try {
            for (Activity activity : MyApplication.getInstance().activityList) {
                activity.finish();
            }
            // 保证彻底退出程序
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * volatile because the countdown thread reads it while the main thread clears it in onDestroy.
     */
    private volatile boolean runHandler = true;
    // 验证码是否点击
    private boolean isClicks = true;

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper.
     * handleMessage therefore runs there, where changing the button text is allowed, and msg.what
     * carries the seconds left.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                getVerifyCode.setText("(" + msg.what + ")秒后重试");
            } else {
                getVerifyCode.setText("重新获取");
                isClicks=true;
            }

        }
    };

    /**
     * Login-code counterparts of runHandler, isClicks and mHandler, used the same way by
     * sendLoginCodeSucc and the getLoginCode case.
     */
    private volatile boolean runHandler2 = true;
    private boolean isClicks2=true;
    Handler mHandlerLogin = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                getLoginCode.setText("(" + msg.what + ")秒后重试");
            } else {
                getLoginCode.setText("重新获取");
                isClicks2=true;
            }

        }
    };

    // 判断是否是emoji表情
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for NUL, tab, newline, carriage return, and any char from 0x20 to 0xD7FF or
        // from 0xE000 to 0xFFFD. Surrogate halves 0xD800 to 0xDFFF, other control chars, 0xFFFE
        // and 0xFFFF give false.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    //判断参数是否包含表情
    public static boolean containsEmoji(String source) {
        // Returns true at the first char the check above rejects. An emoji outside the basic plane
        // is stored as two surrogate chars, so it is caught on its first half. An empty string
        // gives false, and null makes length() throw.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }


}
