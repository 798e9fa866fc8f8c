/*
 * Drives the me tab and the screens it opens against the test backend, logging in as one seed
 * member per test. Each test checks both what the UI shows and, through memberJson, what the
 * server stored afterwards. After a click, server replies are waited for with TestBackend.await
 * because click only runs main-looper tasks that are already due. Screens started by a click are
 * built with TestBackend.next or taken from the activity shadow's queue of started intents.
 */
package com.fenlarix.volvo.client.modules.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.ui.CertificationActivity;
import com.fenlarix.volvo.client.modules.me.ui.UserInfoActivity;
import com.zaltemex.constant.SystemConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The me tab's profile, sign-in, profile edit, certification, hotline, web pages. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileJobsTest {

    @Before
    public void setUp() {
        // Started before each test so the login and every screen's requests have a server to
        // reach.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void profileSummary() {
        // The summary is filled from the first member's server record: name, a balance of 120
        // points, and a sign-in button that has not been used today.
        MainActivity main = meTab("13800000001");
        assertEquals("张师傅", text(main, R.id.mbrName));
        assertEquals("120", text(main, R.id.mbrScore));
        assertEquals("签到", text(main, R.id.signBtn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noreadIcon).getVisibility());
        // no unread messages: the unread mark goes
        MainActivity other = meTab("13800000002");
        assertEquals("李师傅", text(other, R.id.mbrName));
        assertEquals(View.GONE, other.findViewById(R.id.noreadIcon).getVisibility());
    }

    @Test
    public void signInCountedOnceADay() throws Exception {
        // Signing in is asynchronous, so the button label changing is the sign that the reply
        // arrived. The reward dialog is then picked out of all shown dialogs by its sign-days
        // field rather than taken as the latest one.
        MainActivity main = meTab("13800000001");
        click(main.findViewById(R.id.signBtn));
        TestBackend.await(() -> "已签到".equals(text(main, R.id.signBtn)));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.signdays) != null).findFirst().get();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.signdays)).getText().toString());
        // A reward of 5 points takes the balance from 120 to 125, which is checked two lines down
        // against the tab itself.
        assertEquals("5", ((TextView) dialog.findViewById(R.id.score)).getText().toString());
        assertEquals("7", ((TextView) dialog.findViewById(R.id.signlong)).getText().toString());
        assertEquals("125", text(main, R.id.mbrScore));
        // Clicking close must dismiss the dialog at once, with no looper step in between.
        dialog.findViewById(R.id.closebtn).performClick();
        assertTrue(!dialog.isShowing());

        // A second sign-in on the same day is refused with a toast, and the server still holds
        // 125, so the points were counted only once.
        click(main.findViewById(R.id.signBtn));
        TestBackend.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(memberJson().contains("\"availPoint\":125,"));
    }

    @Test
    public void editNicknameAndHeadImage() throws Exception {
        // logged out, the profile screen sends the user to log in
        UserInfoActivity out = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = meTab("13800000001");
        click(main.findViewById(R.id.user_info_lin));
        UserInfoActivity info = TestBackend.next(main, UserInfoActivity.class);
        EditText nick = info.findViewById(R.id.nickName);
        // The nickname field is filled from a server reply, so it is awaited rather than read
        // straight away.
        TestBackend.await(() -> "张师傅".equals(nick.getText().toString()));
        assertEquals("13800000001", text(info, R.id.phone));
        assertEquals(View.VISIBLE, info.findViewById(R.id.wanshan).getVisibility());

        // An empty nickname is refused with a toast right after the click, without waiting on the
        // backend.
        nick.setText("");
        click(info.findViewById(R.id.saveBtn));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        // The 4x4 bitmap goes straight into getPhonePhoto, bypassing camera and gallery; the
        // latest dialog closing is taken as the upload being done.
        info.getPhonePhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        nick.setText("张工");
        click(info.findViewById(R.id.saveBtn));
        // A successful save finishes the screen, so isFinishing serves as the wait condition.
        TestBackend.await(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String member = memberJson();
        // Both the new name and an image path under upload/ must be in the server record, which
        // shows that the upload and the save both reached the backend.
        assertTrue(member.contains("\"mbrName\":\"张工\"") && member.contains("\"mbrImgUrl\":\"upload/"));
    }

    @Test
    public void certifyIdentity() throws Exception {
        MainActivity main = meTab("13800000001");
        click(main.findViewById(R.id.cert_lin));
        CertificationActivity cert = TestBackend.next(main, CertificationActivity.class);
        // The form is only used after the latest dialog has closed.
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Submit checks the fields in a fixed order (real name, card number, front photo, back
        // photo) and toasts the first one missing. Each step fills one field and expects the next
        // message.
        click(cert.findViewById(R.id.sub_btn));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.realName)).setText("张三");
        click(cert.findViewById(R.id.sub_btn));
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.cardNo)).setText("110101199001011234");
        click(cert.findViewById(R.id.sub_btn));
        assertEquals("请上传证件正面照片", ShadowToast.getTextOfLatestToast());
        // For each photo view, the click opens a dialog that is dismissed, and the bitmap is
        // delivered through getPhonePhoto instead.
        for (int id : new int[]{R.id.frontImgUrl, R.id.backImgUrl}) {
            click(cert.findViewById(id));
            ShadowDialog.getLatestDialog().dismiss();
            cert.getPhonePhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            // With only the front photo in place, submit still fails, now on the back photo.
            if (id == R.id.frontImgUrl) {
                click(cert.findViewById(R.id.sub_btn));
                assertEquals("请上传证件反面照片", ShadowToast.getTextOfLatestToast());
            }
        }
        click(cert.findViewById(R.id.sub_btn));
        TestBackend.await(cert::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen for the now certified member shows the stored name and card number and
        // hides the submit button.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TestBackend.await(() -> "张三".equals(text(again, R.id.realName)));
        assertEquals("110101199001011234", text(again, R.id.cardNo));
        assertEquals(View.GONE, again.findViewById(R.id.sub_btn).getVisibility());
        String member = memberJson();
        // The stored front image is a full URL into the backend's local upload store, not a
        // relative path.
        assertTrue(member.contains("\"frontImgUrl\":\"" + SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/upload/"));
    }

    @Test
    public void hotlineAndWebPages() {
        MainActivity main = meTab("13800000001");
        // The hotline row starts a dial intent, not a direct call.
        click(main.findViewById(R.id.call_phone_lin));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6666", dial.getDataString());

        // ids and pages are paired by index: each view opens a web page whose url extra is the
        // relative page path plus the session token. The score text opens the points list.
        int[] ids = {R.id.scoreLin, R.id.myorderLin, R.id.orderhisLin, R.id.mycollectLin, R.id.mbrScore};
        String[] pages = {"a/ec/goods/goods_cart.html", "a/member/order_list.html", "a/ec/equipment/order_overview.html",
                "a/member/collect_list1.html", "a/member/point_list.html"};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            // peek leaves the intent in the queue. Every intent but the last is then popped, so
            // the last one stays for TestBackend.next to build its WebActivity.
            Intent web = shadowOf(main).peekNextStartedActivity();
            assertEquals(pages[i] + "?token=" + MyApplication.token, web.getStringExtra("url"));
            if (i < ids.length - 1) shadowOf(main).getNextStartedActivity();
        }
        WebActivity page = TestBackend.next(main, WebActivity.class);
        // WebActivity puts the mall base URL in front of the relative url before loading it.
        assertEquals(SystemConfig.getMallUrl() + pages[4] + "?token=" + MyApplication.token,
                shadowOf((android.webkit.WebView) page.findViewById(R.id.weebView)).getLastLoadedUrl());
    }

    /** Logs in and shows the me tab with the member's details loaded. */
    static MainActivity meTab(String mobile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestBackend.login(mobile, "123456")).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_radio)).getChildAt(4).performClick();
        // The name view exists as soon as the tab is inflated but stays empty until the member
        // record arrives, so both conditions are awaited.
        TestBackend.await(() -> main.findViewById(R.id.mbrName) != null && !text(main, R.id.mbrName).isEmpty());
        return main;
    }

    static void click(View v) {
        v.performClick();
        // Runs only the tasks that are due now; network replies still need an await afterwards.
        ShadowLooper.idleMainLooper();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The member as the server now holds it (E8). */
    private static String memberJson() throws Exception {
        // Reads the member straight from the backend over HTTP with the app's current token, so
        // assertions see server state rather than the screen. The whole body is decoded as UTF-8.
        try (InputStream in = new URL(SystemConfig.getBaseUrl() + "INTERFACE-SERVE/app/ec/member/" + MyApplication.token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
