/*
 * Robolectric tests that drive WebActivity's page bridge through three flows: WeChat pay, sharing
 * to WeChat, and the points shop with and without an earlier login. Each test opens a page, calls
 * a bridge method by name with a JSON argument, then checks what followed: a toast, the last
 * WeChat request, the shown popup or the next started activity. The server started in setUp is
 * kept so the points tests can read the first member row's yzOpenId and compare it with the token
 * synced to the Youzan SDK. The two points tests differ in when the member logs in: before the
 * shop opens, or from the login screen the shop starts.
 */
package com.fenlarix.volvo.client.modules.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.youzan.ui.WebYouzanActivity;
import com.fenlarix.volvo.client.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdkx5.YouzanBrowser;
import com.zaltemex.constant.SystemConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** WeChat pay ending unpaid, sharing to WeChat, and the points shop with its login. */
@RunWith(RobolectricTestRunner.class)
public class WebPayShareShopTest {
    /**
     * Read only by the points-shop tests, which compare its members table with the synced Youzan
     * token.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void wechatPayEndsUnpaidAndThePageIsTold() throws Exception {
        // The first wxPay call happens before any login, so the expected outcome is the log-in
        // toast rather than a WeChat request.
        WebActivity web = WebActivityTest.open("a/member/order_list.html?token=");
        WebActivityTest.call(web, "wxPay", "{\"orderNO\":\"NO2024001\"}");
        TestBackend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        TestBackend.login("13800000001", "123456");
        // Taking the last request before the second call lets the reference check on the next
        // lines see a newly sent PayReq, not one left over from earlier.
        BaseReq before = WXAPIFactory.getLastRequest();
        WebActivityTest.call(web, "wxPay", "{\"orderNO\":\"NO2024001\"}");
        TestBackend.await(() -> WXAPIFactory.getLastRequest() != before);
        PayReq pay = (PayReq) WXAPIFactory.getLastRequest();
        assertEquals("YOUR_WX_APP_ID", pay.appId);
        // The prepay id goes in as the assertion message, so a failure shows the value that was
        // received.
        assertTrue(pay.prepayId, pay.prepayId.startsWith("prepay"));
        assertEquals("Sign=WXPay", pay.packageValue);

        // The pay flow is expected to open WXPayEntryActivity; it is finishing at once and the
        // page is sent returnPayStatus with status "失败", so the order ends unpaid.
        WXPayEntryActivity result = TestBackend.next(web, WXPayEntryActivity.class);
        assertTrue(result.isFinishing());
        assertEquals("失败", WebActivityTest.sent(web, "returnPayStatus").getString("status"));
    }

    @Test
    public void shareToAWeChatFriend() {
        WebActivity web = WebActivityTest.open("a/community/news_detail.html?token=&id=1");
        String link = SystemConfig.getMallUrl() + "a/community/news_detail.html?id=1";
        // The share JSON carries title, url, image and description; the later asserts check that
        // title, description and url reach the WeChat message.
        WebActivityTest.call(web, "askToShare", "{\"shareTitle\":\"新品发布\",\"shareUrl\":\"" + link
                + "\",\"shareImg\":\"" + SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/img/news.png\",\"shareDes\":\"新闻\"}");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping the wx item in the popup's content view is what sends the request checked below,
        // as a WeChatSceneSession (chat) message.
        popup.getContentView().findViewById(R.id.wx).performClick();

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("新品发布", req.message.title);
        assertEquals("新闻", req.message.description);
        assertEquals(link, req.message.mediaObject.webpageUrl);
        // The popup must be closed once the share has been sent.
        assertFalse(popup.isShowing());
    }

    @Test
    public void pointsShopLogsTheMemberInAndKeepsTheOpenId() {
        // Logging in before the page opens means the shop is expected to sync the member's token
        // with no login screen.
        TestBackend.login("13800000001", "123456");
        WebActivity web = WebActivityTest.open("a/member/point_list.html?token=");
        WebActivityTest.call(web, "askToPoint", "null");
        WebYouzanActivity shop = TestBackend.next(web, WebYouzanActivity.class);
        YouzanBrowser browser = shop.findViewById(R.id.youzanview);
        assertTrue(shadowOf(browser).getLastLoadedUrl().startsWith(SystemConfig.getMallUrl()));

        // The synced open id must equal the one stored on the first member row, so the stored
        // value and the SDK token agree.
        TestBackend.await(() -> YouzanSDK.getSyncedToken() != null
                && YouzanSDK.getSyncedToken().getYzOpenId().equals(server.rows("members").get(0).get("yzOpenId")));

        // Pressing back in the shop must clear the synced Youzan token and finish the activity.
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(YouzanSDK.getSyncedToken());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void pointsShopSendsAGuestToLogInAndThenLogsTheMemberIn() {
        WebActivity web = WebActivityTest.open("a/member/point_list.html?token=");
        WebActivityTest.call(web, "askToPoint", "null");
        WebYouzanActivity shop = TestBackend.next(web, WebYouzanActivity.class);
        // As a guest, the shop is expected to start LoginActivity by itself.
        TestBackend.await(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent login = shadowOf(shop).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        TestBackend.login("13800000001", "123456");
        // The login is done through TestBackend first, then the shop gets RESULT_OK for its login
        // request, with the same intent as data, before the browser reloads the mall.
        shadowOf(shop).receiveResult(login, Activity.RESULT_OK, login);
        ((YouzanBrowser) shop.findViewById(R.id.youzanview)).loadUrl(SystemConfig.getMallUrl());
        TestBackend.await(() -> server.rows("members").get(0).get("yzOpenId") != null);
        // This token object is kept so the second shop visit can be checked for a fresh sync that
        // still carries the same open id.
        YouzanToken afterLogin = YouzanSDK.getSyncedToken();

        WebActivityTest.call(web, "askToPoint", "null");
        TestBackend.next(web, WebYouzanActivity.class);
        // A different token object shows the second visit synced again; the next line requires the
        // same open id.
        TestBackend.await(() -> YouzanSDK.getSyncedToken() != afterLogin);
        assertEquals(YouzanSDK.getSyncedToken().getYzOpenId(), afterLogin.getYzOpenId());
    }
}
