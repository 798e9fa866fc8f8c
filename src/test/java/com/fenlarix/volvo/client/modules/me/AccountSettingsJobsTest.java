/*
 * Drives the settings screen's account jobs end to end under Robolectric against a backend started
 * for each test: changing the mobile, changing the password, closing the account and checking for
 * a new app version. Each test reaches its screen from the Me tab through settingsScreen or
 * settings, fills fields with type, taps with click, and reads toasts to follow each validation
 * step in the order the screen checks them. Server replies arrive asynchronously, so their
 * outcomes are awaited with TestBackend.await rather than asserted right after a tap. refusedLogin
 * then confirms each change on the server side by trying a fresh login and returning the message
 * that refused it.
 */
package com.fenlarix.volvo.client.modules.me;

import static com.fenlarix.volvo.client.modules.me.MeProfileJobsTest.click;
import static com.fenlarix.volvo.client.modules.me.MeProfileJobsTest.meTab;
import static com.fenlarix.volvo.client.modules.me.MeProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.ui.AccountCloseActivity;
import com.fenlarix.volvo.client.modules.me.ui.SetActivity;
import com.fenlarix.volvo.client.modules.me.ui.UpdateMobileActivity;
import com.fenlarix.volvo.client.modules.me.ui.UpdatePwdActivity;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** Mobile and password change, account closing, version check (settings screen). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {
    /**
     * Kept from start so tests can read, through lastCode, the verification code the backend last
     * issued for a given mobile.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Each test gets its own backend here; the Me-tab login in settingsScreen and every later
        // request depend on it.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void changeMobileThenLogInWithIt() {
        // settings taps the change-mobile row, and next takes the screen that tap started; the
        // current-mobile field fills only once the profile reply arrives, hence the await.
        UpdateMobileActivity up = TestBackend.next(settings(R.id.up_mobile_lin), UpdateMobileActivity.class);
        TestBackend.await(() -> "13800000001".equals(text(up, R.id.mobile)));
        // Asking for a code with the new-mobile field empty is refused before any request, so the
        // toast can be asserted at once.
        click(up.findViewById(R.id.getVerifyCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(up, R.id.new_mobile, "13800000001");
        // Entering the current mobile as the new one is also refused locally.
        click(up.findViewById(R.id.getVerifyCode));
        assertEquals("新手机号不能与原来的一致", ShadowToast.getTextOfLatestToast());
        type(up, R.id.new_mobile, "13800000009");
        click(up.findViewById(R.id.getVerifyCode));
        // A different new mobile passes both checks, and the code request goes to the server, so
        // the success toast has to be awaited.
        TestBackend.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        // Submit checks the current password before the code, so the empty-password toast comes
        // first and the empty-code toast second.
        click(up.findViewById(R.id.sub_btn));
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        type(up, R.id.pwd, "654321");
        click(up.findViewById(R.id.sub_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Uses the code sent to the new mobile, 13800000009, not the old one.
        type(up, R.id.code, server.lastCode("13800000009"));
        click(up.findViewById(R.id.sub_btn));
        // A valid code with the wrong password 654321 still reaches the server, which refuses it
        // and leaves the screen open for a retry.
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(up, R.id.pwd, "123456");
        click(up.findViewById(R.id.sub_btn));
        // With 123456 the change succeeds and the screen finishes itself; the success toast is
        // checked only after that.
        TestBackend.await(up::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        TestBackend.destroy(up);

        // The login screen that follows has its account field prefilled with the new mobile.
        LoginActivity login = TestBackend.next(up, LoginActivity.class);
        assertEquals("13800000009", text(login, R.id.account));
        type(login, R.id.passWord, "123456");
        click(login.findViewById(R.id.login));
        TestBackend.await(login::isFinishing);
        // The logged-in user now carries the new mobile, and the server reports the old one as
        // unregistered.
        assertEquals("13800000009", MyApplication.getMbrUser().getMbrMobile());
        assertEquals("该手机号未注册", refusedLogin("13800000001", "123456"));
        // Builds the update request directly and checks that its URL does not contain the password
        // value 123456.
        assertFalse(ApiManager.updateMbrMobile("13800000001", "0", "123456", "t").request().url().toString().contains("123456"));
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        UpdatePwdActivity up = TestBackend.next(settings(R.id.up_pwd_lin), UpdatePwdActivity.class);
        // The mobile shown comes from the profile, and the field must be disabled; the code
        // request below needs no mobile typed in.
        TestBackend.await(() -> "13800000001".equals(text(up, R.id.noText)));
        assertTrue(!up.findViewById(R.id.noText).isEnabled());
        click(up.findViewById(R.id.getVerifyCode));
        TestBackend.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(up, R.id.code, server.lastCode("13800000001"));
        type(up, R.id.pwd, "123456");
        // abc12 has five characters, one short of the 6-20 range, so the new-password length check
        // fires first.
        type(up, R.id.new_pwd, "abc12");
        type(up, R.id.ok_pwd, "abc12");
        click(up.findViewById(R.id.sub_btn));
        assertEquals("新密码长度应为6-20位", ShadowToast.getTextOfLatestToast());
        type(up, R.id.new_pwd, "abc123");
        click(up.findViewById(R.id.sub_btn));
        // The new password abc123 now has six characters and passes, so the same length rule hits
        // the confirmation field, which still holds abc12.
        assertEquals("确认密码长度应为6-20位", ShadowToast.getTextOfLatestToast());
        type(up, R.id.ok_pwd, "abc124");
        click(up.findViewById(R.id.sub_btn));
        // Both lengths are valid, but abc123 and abc124 differ; this is refused before any
        // request.
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(up, R.id.ok_pwd, "abc123");
        type(up, R.id.pwd, "111111");
        click(up.findViewById(R.id.sub_btn));
        // Once every local check passes, the wrong current password 111111 is refused by the
        // server.
        TestBackend.await(() -> "当前密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(up, R.id.pwd, "123456");
        click(up.findViewById(R.id.sub_btn));
        TestBackend.await(up::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        TestBackend.destroy(up);

        TestBackend.next(up, LoginActivity.class);
        // The old password no longer works for this mobile, while abc123 logs in member 1.
        assertEquals("密码错误", refusedLogin("13800000001", "123456"));
        TestBackend.login("13800000001", "abc123");
        assertEquals(1, (int) MyApplication.mbrId);
        // As with the mobile change, the new password must not appear in the request URL.
        assertFalse(ApiManager.updateMbrPwd("13800000001", "123456", "abc123", "0").request().url().toString().contains("abc123"));
    }

    @Test
    public void closeAccountThenLoginRefused() {
        AccountCloseActivity close = TestBackend.next(settings(R.id.close_lin), AccountCloseActivity.class);
        // The mobile and name come from the profile and are shown before any code is asked for.
        TestBackend.await(() -> "13800000001".equals(text(close, R.id.mbrMobile)));
        assertEquals("张师傅", text(close, R.id.mbrName));
        click(close.findViewById(R.id.sub_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(close.findViewById(R.id.getVerifyCode));
        TestBackend.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code certain to differ from the one issued: if the server sent 000000 the test
        // types 000001, otherwise it types 000000.
        type(close, R.id.code, "000000".equals(server.lastCode("13800000001")) ? "000001" : "000000");
        click(close.findViewById(R.id.sub_btn));
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(close, R.id.code, server.lastCode("13800000001"));
        click(close.findViewById(R.id.sub_btn));
        TestBackend.await(close::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Closing the account sets the stored token to an empty string.
        assertEquals("", MyApplication.token);
        TestBackend.destroy(close);

        TestBackend.next(close, LoginActivity.class);
        // After closing, login reports the account's mobile as unregistered.
        assertEquals("该手机号未注册", refusedLogin("13800000001", "123456"));
    }

    @Test
    public void versionCheckOffersNewerVersionAndDownloadsIt() throws Exception {
        SetActivity set = settingsScreen();
        assertEquals("1.0", text(set, R.id.versionname));
        click(set.findViewById(R.id.checknewversion));
        // The offer dialog is recognised by its upgrade button sjbtn; the check is asynchronous,
        // so the test waits for it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sjbtn) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // shbtn turns the offer down and closes the dialog without downloading.
        offer.findViewById(R.id.shbtn).performClick();
        assertTrue(!offer.isShowing());

        click(set.findViewById(R.id.checknewversion));
        // The second check must show a new dialog, not the dismissed one, before its upgrade
        // button is pressed.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().findViewById(R.id.sjbtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sjbtn).performClick();
        // The download ends by starting an install activity, so the test waits until a started
        // intent exists.
        TestBackend.await(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent install = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The package is named after the offered version 1.1, and its bytes are read back from
        // disk to check what was served.
        assertEquals("client-1.1.apk", apk.getName());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("Stand-in"));
    }

    @Test
    public void versionCheckReadsAThreePartVersionName() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the installed version name to 1.1.0, three parts against the offered 1.1, which the
        // check must treat as already up to date.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        SetActivity set = settingsScreen();
        click(set.findViewById(R.id.checknewversion));
        TestBackend.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Me tab -> 设置 (exitLin). */
    private static SetActivity settingsScreen() {
        // meTab from MeProfileJobsTest opens the main screen on the Me tab for mobile 13800000001,
        // the account every test here uses.
        MainActivity main = meTab("13800000001");
        click(main.findViewById(R.id.exitLin));
        return TestBackend.next(main, SetActivity.class);
    }

    /** Opens the settings screen and taps one of its rows. */
    private static SetActivity settings(int row) {
        SetActivity set = settingsScreen();
        // Returns the settings screen, not the screen the row opens, so callers pass it to next to
        // get that screen.
        click(set.findViewById(row));
        return set;
    }

    private static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A login attempt through the login screen that the server refuses; returns its message. */
    private static String refusedLogin(String mobile, String password) {
        // Builds a fresh login screen rather than reusing an open one, so it works whether or not
        // an earlier step left one behind.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, mobile);
        type(login, R.id.passWord, password);
        // Clearing toasts first makes the await below wait for the reply to this login, not for a
        // toast left over from earlier steps.
        ShadowToast.reset();
        click(login.findViewById(R.id.login));
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A refused login leaves the screen open.
        assertTrue(!login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
