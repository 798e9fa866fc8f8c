/*
 * Robolectric tests for the login screens against the test backend: password login, refusals shown
 * as toasts, SMS-code login for a screen that expects a result, password reset with a code, and
 * logout from the me tab. Fields are filled by setting their text directly, and clickFor taps a
 * button then waits for the latest toast to match. The codes come from backend.lastCode, which
 * returns the code the backend issued for a mobile.
 */
package com.fenlarix.volvo.client.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.login.ui.ForgetPwdActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.ui.LeaveMsgListActivity;
import com.fenlarix.volvo.client.modules.me.listview.LeaveMsgListView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.application.JrApp;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Log in with a password or an SMS code, reset a forgotten password, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Login: the session is kept in both places, the member loaded, the alias and the account saved, the password not. */
    @Test
    public void passwordLoginOpensMainActivity() {
        // TestBackend.login returns the intent the login screen started, which here is
        // MainActivity.
        Intent next = TestBackend.login("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApplication.token.isEmpty());
        // The token is held in two places, and they must agree.
        assertEquals(MyApplication.token, JrApp.getToken());
        assertEquals(Integer.valueOf(1), MyApplication.mbrId);
        assertEquals("张师傅", MyApplication.getMbrUser().getMbrName());
        // The push alias is built from member id 1.
        assertEquals("volvoApp_1", JPushInterface.getAlias());

        // A fresh login screen pre-fills the saved account, but the password field stays empty.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", text(again, R.id.account));
        assertEquals("", text(again, R.id.passWord));
        // The login call is built but not sent; its URL must not carry the password text.
        assertFalse(ApiManager.login("13800000001", "123456").request().url().toString().contains("123456"));
    }

    /** Login's checks: empty fields, then the server's refusals shown as its msg; no session. */
    @Test
    public void loginRefusalsShowTheirMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks run in order: an empty phone, then an empty password, then the server's refusals
        // for a wrong password and an unregistered number. No token is set and the screen stays
        // open.
        clickFor(login, R.id.login, "请输入手机号");
        set(login, R.id.account, "13800000001");
        clickFor(login, R.id.login, "请输入密码");
        set(login, R.id.passWord, "654321");
        clickFor(login, R.id.login, "密码错误");
        set(login, R.id.account, "13900000000");
        clickFor(login, R.id.login, "该手机号未注册");
        assertEquals("", MyApplication.token);
        assertFalse(login.isFinishing());
    }

    /** SMS-code login, opened by a gate with flag 22: code mode, the code and its countdown, a wrong code, the result. */
    @Test
    public void smsCodeLoginReturnsToTheGate() {
        // Flag 22 makes a successful login finish with result code 22 instead of starting
        // MainActivity.
        Intent gate = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("flag", 22);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        login.findViewById(R.id.smsloginBtn).performClick();
        // Code mode shows the code row and hides the password row.
        TestBackend.await(() -> login.findViewById(R.id.logincodeLin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.pwdLin).getVisibility());
        set(login, R.id.account, "13800000002");
        clickFor(login, R.id.login, "请输入验证码");
        clickFor(login, R.id.getLoginCode, "获取验证码成功");
        // After a code is issued, the button text becomes a countdown that ends with the retry
        // suffix.
        TestBackend.await(() -> text(login, R.id.getLoginCode).endsWith("秒后重试"));

        String code = backend.lastCode("13800000002");
        set(login, R.id.logincode, code.equals("000000") ? "111111" : "000000");
        clickFor(login, R.id.login, "验证码错误");
        set(login, R.id.logincode, code);
        login.findViewById(R.id.login).performClick();
        TestBackend.await(login::isFinishing);
        assertEquals(22, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The SMS login signs in member 2, the owner of that mobile.
        assertEquals(Integer.valueOf(2), MyApplication.mbrId);
        TestBackend.destroy(login);
    }

    /** Password reset with its checks: a code to the account's mobile resets the password, which then logs in. */
    @Test
    public void forgottenPasswordIsResetWithACode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPwd).performClick();
        ForgetPwdActivity forget = TestBackend.next(login, ForgetPwdActivity.class);
        // Checks run in order: a missing phone, an unregistered phone on requesting a code, a
        // missing code, a missing password, and a password under 6 characters (12345 has 5). Then
        // success finishes the screen.
        clickFor(forget, R.id.login, "请输入手机号");
        set(forget, R.id.noText, "13900000000");
        clickFor(forget, R.id.getVerifyCode, "该手机号未注册");
        set(forget, R.id.noText, "13800000001");
        clickFor(forget, R.id.login, "请输入验证码");
        clickFor(forget, R.id.getVerifyCode, "获取验证码成功");
        set(forget, R.id.code, backend.lastCode("13800000001"));
        clickFor(forget, R.id.login, "请输入密码");
        set(forget, R.id.pwd, "12345");
        clickFor(forget, R.id.login, "密码请设置至少6位");
        set(forget, R.id.pwd, "abcdef");
        clickFor(forget, R.id.login, "重置密码成功");
        assertTrue(forget.isFinishing());
        TestBackend.destroy(forget);

        // Logging in with the new password proves the reset reached the server.
        TestBackend.login("13800000001", "abcdef");
        assertEquals(Integer.valueOf(1), MyApplication.mbrId);
    }

    /** Log out: after login the me tab and its lists answer to the token; log out ends it and every screen. */
    @Test
    public void logOutEndsTheSession() {
        Intent next = TestBackend.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // This switches the bottom tabs to the me tab.
        main.getTabRadio().setChecked(4);
        // The mbrName view exists only once the me tab is inflated, hence the null check before
        // reading it.
        TestBackend.await(() -> main.findViewById(R.id.mbrName) != null && "张师傅".equals(text(main, R.id.mbrName)));

        // the feedback list names its member only by the token header the app's interceptor sends
        main.findViewById(R.id.leaveMsgLin).performClick();
        LeaveMsgListActivity feedback = TestBackend.next(main, LeaveMsgListActivity.class);
        LeaveMsgListView list = feedback.findViewById(R.id.leaveListView);
        // A non-empty list shows that the request carried the logged-in token.
        TestBackend.await(() -> !list.getDatas().isEmpty());
        feedback.onBackPressed();

        main.findViewById(R.id.exitlogin).performClick();
        // Logging out asks for confirmation first. Confirming clears the token, finishes this
        // MainActivity and starts a new one.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出当前账号吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(main::isFinishing);
        assertEquals("", MyApplication.token);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text directly skips the keyboard.
     */
    static void set(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Clicks and waits for the toast (the button's debounce is released while waiting). */
    static void clickFor(Activity activity, int id, String toast) {
        // Within each test, consecutive expected toasts differ, so the wait ends only on the toast
        // this click produced.
        activity.findViewById(id).performClick();
        TestBackend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
