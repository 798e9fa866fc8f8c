/*
 * Drives the login screen's registration tab under Robolectric, against a test backend that is
 * started before each test and settled after it. Each test builds LoginActivity, switches to the
 * register form through registerTab, fills fields and taps, then checks the expected message, the
 * backend's stored rows or the next started activity. republishPrivacyPolicy rewrites a seeded
 * agreement row in place, so the tests that use it call it before any screen is built. Agreement
 * pages are checked by waiting on the HTML last handed to their WebView.
 */
package com.fenlarix.volvo.client.modules.login;

import static com.fenlarix.volvo.client.modules.login.LoginJobsTest.clickFor;
import static com.fenlarix.volvo.client.modules.login.LoginJobsTest.set;
import static com.fenlarix.volvo.client.modules.login.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.login.model.UserModel;
import com.fenlarix.volvo.client.modules.login.ui.AgreementActivity;
import com.fenlarix.volvo.client.modules.login.ui.AgreementNoBtnActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.ui.SetActivity;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Register an account, accept the agreements while registering, read one from the settings. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    /**
     * Handle returned by TestBackend.start, replaced before every test; the tests read its stored
     * rows and the verification codes it issued.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // Started before every test, so each test begins from the backend's seed rows;
        // republishPrivacyPolicy edits those rows in place.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Registration: a code to the new mobile, the form, 注册成功 back on the login tab, then login with the new account. */
    @Test
    public void registerThenLogInWithTheNewAccount() {
        // Runs before the login screen is built, so registration sees the republished privacy
        // policy among the agreements it reads.
        republishPrivacyPolicy();
        LoginActivity login = registerTab();
        set(login, R.id.mobile, "13900000000");
        // The code must be requested before lastCode can return the one issued for this mobile.
        clickFor(login, R.id.getVerifyCode, "获取验证码成功");
        set(login, R.id.code, backend.lastCode("13900000000"));
        set(login, R.id.name, "王师傅");
        set(login, R.id.pwd, "abc123");
        set(login, R.id.confirmpwd, "abc123");
        // The form refuses to register until both agreement boxes are ticked, as
        // registerChecksEachField shows, so both are clicked here.
        login.findViewById(R.id.isagree).performClick();
        login.findViewById(R.id.isagree2).performClick();
        // A successful registration must leave the screen on the login layout with the mobile
        // field emptied, which the next two asserts check.
        clickFor(login, R.id.reg_btn, "注册成功");
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLayout).getVisibility());
        assertEquals("", text(login, R.id.mobile));
        // Finds the new member's row by its mobile; get() throws if registration stored no such
        // row.
        Map<String, Object> member = backend.rows("members").stream().filter(m -> "13900000000".equals(m.get("mbrMobile"))).findFirst().get();
        // The signed agreement ids are turned into Long so the check holds whatever Number type
        // the row stores; they must be exactly 1 and 3, in that order.
        assertEquals(Arrays.asList(1L, 3L), ((List<?>) member.get("signed")).stream().map(id -> ((Number) id).longValue()).collect(Collectors.toList()));

        set(login, R.id.account, "13900000000");
        set(login, R.id.passWord, "abc123");
        // A successful login finishes the login screen, so await polls isFinishing before the
        // started activity is read.
        login.findViewById(R.id.login).performClick();
        TestBackend.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("王师傅", MyApplication.getMbrUser().getMbrName());
        // Destroys the login screen so it does not outlive this test.
        TestBackend.destroy(login);

        // A registration reply with an eleven-digit referrer and a lettered ID number maps whole.
        UserModel model = ApiManager.getObject(UserModel.class, "data",
                "{\"code\":200,\"data\":{\"mbrId\":3,\"fromMobile\":\"13800000001\",\"cardNum\":\"11010519491231002X\"}}");
        // getObject reads the reply's "data" object into UserModel; these asserts check that the
        // eleven-digit referrer mobile and an ID number ending in a letter come through unchanged.
        assertEquals("13800000001", model.getFromMobile());
        assertEquals("11010519491231002X", model.getCardNum());
    }

    /** Registration's checks in the order the form makes them, then the server's: wrong code, mobile already registered. */
    @Test
    public void registerChecksEachField() {
        // Each step enters one field or ticks one box, taps register and expects the next
        // complaint, so a step only passes once every earlier rule has been met.
        LoginActivity login = registerTab();
        // Each row holds a view id, the value to enter and the message expected after tapping
        // register. For example, the 10-digit mobile gets the format message, and the 11-digit one
        // moves on to the missing code. For the password, 5 characters is too short, 21 is too
        // long and 20 passes. A confirmation one character shorter gets the mismatch message. The
        // code "123456" only fails at the server, after both boxes are ticked.
        Object[][] steps = {
                {R.id.mobile, "1390000000", "手机号格式不正确"},
                {R.id.mobile, "13900000000", "请输入短信验证码"},
                {R.id.code, "123456", "请输入姓名"},
                {R.id.name, "王师傅", "请输入6-20位密码,字母区分大小写"},
                {R.id.pwd, "12345", "密码不能少于6位"},
                {R.id.pwd, "abcdefghij0123456789x", "密码长度超出20位"},
                {R.id.pwd, "abcdefghij0123456789", "请重复输入密码"},
                {R.id.confirmpwd, "abcdefghij012345678", "两次密码输入不一致"},
                {R.id.confirmpwd, "abcdefghij0123456789", "只有同意隐私政策才能够进行注册"},
                {R.id.isagree, "", "只有同意用户协议才能够进行注册"},
                {R.id.isagree2, "", "验证码错误"},
                {R.id.yaoqingcode, "12345", "推荐人手机号格式不正确"},
        };
        for (Object[] step : steps) {
            View field = login.findViewById((Integer) step[0]);
            // For checkbox rows the value is ignored; setChecked(true) leaves the box ticked
            // whatever state it was in, where a click would only toggle it.
            if (field instanceof CheckBox) {
                ((CheckBox) field).setChecked(true);
            } else {
                set(login, (Integer) step[0], (String) step[1]);
            }
            // The expected text changes with each row because each row clears the previous
            // complaint.
            clickFor(login, R.id.reg_btn, (String) step[2]);
        }
        set(login, R.id.mobile, "13800000001");
        // 13800000001 is the account the other tests log in with, so asking for a code for it is
        // refused with the already-registered message.
        clickFor(login, R.id.getVerifyCode, "该手机号已注册");
    }

    /** Agreements while registering: the privacy policy accepted ticks its box; the user agreement refused unticks its box. */
    @Test
    public void agreementsAnswerTickTheirBoxes() {
        republishPrivacyPolicy();
        LoginActivity login = registerTab();
        // xieyi1 asks for the privacy agreement; its intent carries agreeType 2, the type
        // republishPrivacyPolicy gives the rewritten row.
        login.findViewById(R.id.xieyi1).performClick();
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(2, asked.getIntExtra("agreeType", 0));
        // Robolectric only records the start, so the recorded intent is built into a real
        // AgreementActivity here.
        AgreementActivity privacy = Robolectric.buildActivity(AgreementActivity.class, asked).setup().get();
        // Waiting for the 2.0 text shows that the newest privacy policy is the one displayed.
        awaitContent(privacy.findViewById(R.id.web), "隐私政策 2.0");
        privacy.findViewById(R.id.agreeBtn).performClick();
        TestBackend.await(privacy::isFinishing);
        // Robolectric does not pass results between activities, so the agreement screen's result
        // code and intent are handed back to the login screen by hand.
        shadowOf(login).receiveResult(asked, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        assertTrue(((CheckBox) login.findViewById(R.id.isagree)).isChecked());

        // The box is ticked first, so that refusing the agreement visibly unticks it.
        CheckBox userBox = login.findViewById(R.id.isagree2);
        userBox.setChecked(true);
        login.findViewById(R.id.xieyi2).performClick();
        asked = shadowOf(login).getNextStartedActivity();
        AgreementActivity user = Robolectric.buildActivity(AgreementActivity.class, asked).setup().get();
        awaitContent(user.findViewById(R.id.web), "用户协议");
        // noagressBtn refuses the user agreement; the result handed back below must untick the
        // box.
        user.findViewById(R.id.noagressBtn).performClick();
        TestBackend.await(user::isFinishing);
        shadowOf(login).receiveResult(asked, shadowOf(user).getResultCode(), shadowOf(user).getResultIntent());
        assertFalse(userBox.isChecked());
    }

    /** The settings' purchase agreement, read only. */
    @Test
    public void settingsShowTheAgreementToRead() {
        // The settings screen is built on its own, with no login.
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.buyLin).performClick();
        // buyLin starts the read-only agreement screen, which TestBackend.next returns built from
        // the settings screen's started intent.
        AgreementNoBtnActivity agreement = TestBackend.next(settings, AgreementNoBtnActivity.class);
        awaitContent(agreement.findViewById(R.id.web), "购买协议");
    }

    /**
     * Builds LoginActivity and taps the second child of slideLayout's first child, then asserts
     * that the register layout is visible, so every caller starts from the form.
     */
    private static LoginActivity registerTab() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(R.id.slideLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.regisLayout).getVisibility());
        return login;
    }

    /** The seed's third agreement becomes a newer privacy policy (the first stays at 1.0). */
    private void republishPrivacyPolicy() {
        // Index 2 is the seed's third agreement; putAll overwrites only its type, version and
        // content and keeps any other keys the row has.
        backend.rows("agreements").get(2).putAll(Map.of("type", 2, "versionId", "2.0", "agreementContent", "<h3>隐私政策 2.0</h3>"));
    }

    /**
     * Polls until the WebView's last loadDataWithBaseURL call holds the text. The null check
     * covers a view that has loaded nothing yet, and keeps .data from being read on null.
     */
    private static void awaitContent(WebView web, String content) {
        TestBackend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(content));
    }
}
