/*
 * Exercises WebActivity and WebBbsActivity the way a page would. call feeds a JSON message
 * straight into the BridgeWebView, as if JavaScript had invoked a handler, and page and sent read
 * back the last script the app evaluated to decode its reply. Each test starts the backend, opens
 * a page by a relative or full url, drives bridge handlers, and then checks started intents,
 * toasts, stored files or reply data. Permissions are granted through the application shadow only
 * once a test has checked the denied path.
 */
package com.fenlarix.volvo.client.modules.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.TestBackend;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.home.ui.WebBbsActivity;
import com.fenlarix.volvo.client.modules.me.ui.MyAddressActivity;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import backend.BackendServer;

/** A web page, and its bridge calls answered as a page would see them. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    static WebActivity open(String url) {
        // Builds and fully sets up a WebActivity from the url extra alone, with no login.
        return Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url)).setup().get();
    }

    /** The page calls a handler through the bridge. */
    static void call(Activity web, String handler, String data) {
        ((BridgeWebView) web.findViewById(R.id.weebView)).handleMessage(
                "{\"handlerName\":\"" + handler + "\",\"data\":" + data + ",\"callbackId\":\"js_cb_1\"}");
    }

    /** The last script the app ran in the page. */
    static String page(Activity web) {
        // Null until the app has evaluated a script in the page.
        return shadowOf((BridgeWebView) web.findViewById(R.id.weebView)).getLastEvaluatedJavascript();
    }

    /** The data of the app's last call to a page handler, which must be the one named. */
    static JSONObject sent(Activity web, String handler) throws JSONException {
        String js = page(web);
        // The reply is a script that calls _fromNative(...). The 12 characters of that prefix are
        // skipped and everything up to the last closing parenthesis is parsed, so for
        // _fromNative({...}) the object inside the parentheses is read.
        JSONObject m = new JSONObject(js.substring(js.indexOf("_fromNative(") + 12, js.lastIndexOf(')')));
        // Fails if the latest script answered a different handler, so an older reply can't be
        // taken for this one.
        assertEquals(handler, m.getString("handlerName"));
        // The data field is itself a JSON string, so it is parsed a second time.
        return new JSONObject(m.getString("data"));
    }

    private static void grant(String permission) {
        // The grant lasts app-wide for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private static byte[] served(String path) throws Exception {
        // Reads a resource bundled with the backend: the bytes the server serves for that path,
        // for comparison with what the app received or saved.
        try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void ownPageIsPrefixedGetsCookiesAndShowsTheBar() {
        // The session cookie is put in the app's store before opening and cleared in finally, so
        // it can't reach other tests even when an assertion fails.
        JrApp.cookieStore.put("JSESSIONID", "s1");
        try {
            WebActivity own = open("a/member/order_list.html?token=t1");
            // A relative url is loaded with the mall base URL in front of it.
            String url = SystemConfig.getMallUrl() + "a/member/order_list.html?token=t1";
            assertEquals(url, shadowOf((BridgeWebView) own.findViewById(R.id.weebView)).getLastLoadedUrl());
            assertEquals(View.VISIBLE, own.findViewById(R.id.bar).getVisibility());
            assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID=s1"));
            // A back key press finishes the activity here.
            own.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(own.isFinishing());
        } finally {
            JrApp.cookieStore.clear();
        }
        // A full url to a served file is loaded unchanged, and the bar is hidden for it.
        String file = SystemConfig.getFullUrl() + "BASE-SERVE/sys/oss/local/img/news.png";
        WebActivity served = open(file);
        assertEquals(file, shadowOf((BridgeWebView) served.findViewById(R.id.weebView)).getLastLoadedUrl());
        assertEquals(View.GONE, served.findViewById(R.id.bar).getVisibility());
    }

    @Test
    public void uploadedPictureComesBackToThePage() throws Exception {
        WebActivity web = open("a/member/questionnaire_list.html?token=t1");
        // Without camera permission, the upload request only shows a toast.
        call(web, "askUploadPic", "null");
        assertEquals("请开启相机权限", ShadowToast.getTextOfLatestToast());

        grant(Manifest.permission.CAMERA);
        call(web, "askUploadPic", "null");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 1 of the dialog starts a gallery pick for a result, with request code
        // 9001.
        shadowOf(chooser).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(9001, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The resolver shadow serves real image bytes for the picked URI, so the app has something
        // to read and upload.
        shadowOf(web.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(served("img/head.png")));
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // The upload runs asynchronously. page may still be null at this point, hence
        // String.valueOf.
        TestBackend.await(() -> String.valueOf(page(web)).contains("returnUploadPic"));
        String realPath = sent(web, "returnUploadPic").getString("imgUrl");
        // The returned imgUrl is a path in the local store, and a 200 on fetching it proves the
        // file was stored.
        HttpURLConnection stored = (HttpURLConnection) new URL(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + realPath).openConnection();
        assertEquals(200, stored.getResponseCode());
    }

    @Test
    public void downloadedFileIsStoredAndOpened() throws Exception {
        WebActivity web = open("a/ec/equipment/report_sheet.html?token=t1&eqId=1");
        // downFile takes a path relative to the server. The file lands in the app's external
        // downloads folder under its own name and is then opened with a view intent.
        call(web, "downFile", "{\"url\":\"img/news.png\"}");
        TestBackend.await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(web.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "news.png");
        assertArrayEquals(served("img/news.png"), Files.readAllBytes(file.toPath()));
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(file), open.getData());
    }

    @Test
    public void pageGetsThePositionFoundAtStart() throws Exception {
        WebActivity web = open("a/ec/equipment/equipment_track.html?eqId=1&isPsr=0");
        call(web, "askPosition", "null");
        // The reply is read straight after the call, so askPosition answers at once from the
        // position found when the page started.
        JSONObject position = sent(web, "returnPosition");
        // The coordinates are compared within 1e-9, so they must arrive unrounded.
        assertEquals(31.230416, position.getDouble("nowlat"), 1e-9);
        assertEquals(121.473701, position.getDouble("nowlng"), 1e-9);
    }

    @Test
    public void callsFromThePage() {
        WebActivity web = open("a/ec/goods/service_view.html?token=t1&id=1");
        call(web, "askMobile", "{\"mobile\":\"13912345678\"}");
        // Without CALL_PHONE, askMobile starts only the permission request and places no call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(web).getNextStartedActivity().getAction());
        assertNull(shadowOf(web).getNextStartedActivity());

        grant(Manifest.permission.CALL_PHONE);
        call(web, "askMobile", "{\"mobile\":\"13912345678\"}");
        assertCall(web, "tel:13912345678");
        BridgeWebView view = web.findViewById(R.id.weebView);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4008006666");
        assertCall(web, "tel://4008006666");

        // askMakeCall runs with a logged-in member. Its intent arrives asynchronously, so it is
        // awaited; the number matches the hotline the me tab dials.
        TestBackend.login("13800000001", "123456");
        call(web, "askMakeCall", "null");
        TestBackend.await(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertCall(web, "tel:400-800-6666");
    }

    private static void assertCall(Activity web, String tel) {
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(tel, call.getDataString());
    }

    @Test
    public void otherBridgeActions() throws Exception {
        WebActivity web = open("a/member/order_list.html?token=t1");
        // askPageView passes the url to an outside viewer through a view intent.
        call(web, "askPageView", "{\"url\":\"https://example.org/manual.pdf\"}");
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/manual.pdf", browser.getDataString());

        call(web, "askAddEquipment", "null");
        assertEquals(DeviceAddActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        call(web, "askAdress", "null");
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MyAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The address screen opens in return mode, and the chosen addrId comes back to the page
        // through returnAdress.
        assertEquals("return", pick.intent.getStringExtra("return"));
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("addrId", 5L));
        assertEquals(5, sent(web, "returnAdress").getLong("addrId"));

        // A MainActivity exists here so that askToServe can be seen finishing it together with the
        // page; the page then starts an intent with tojump set to serv.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        call(web, "askToServe", "null");
        assertTrue(main.isFinishing() && web.isFinishing());
        assertEquals("serv", shadowOf(web).getNextStartedActivity().getStringExtra("tojump"));

        WebActivity other = open("a/member/point_list.html?token=t1");
        // goBack finishes the page.
        call(other, "goBack", "null");
        assertTrue(other.isFinishing());
    }

    @Test
    public void communityWebPageUsesThePagesUrlAndGetsWeChatInfo() throws Exception {
        // User info stored with status 1 is sent to the page as returnWeixinInfo during setup,
        // after which the stored status is cleared to empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("status", "1")
                .putString("responseInfo", "{\"nickname\":\"张三\",\"headimgurl\":\"h.png\",\"openid\":\"o1\",\"unionid\":\"u1\",\"sex\":\"1\"}")
                .commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBbsActivity.class)
                .putExtra("url", "a/community/publish_list.html?token=t1").putExtra("title", "我的发布");
        WebBbsActivity web = Robolectric.buildActivity(WebBbsActivity.class, intent).setup().get();
        // WebBbsActivity also loads a relative url with the mall base URL in front of it.
        assertEquals(SystemConfig.getMallUrl() + "a/community/publish_list.html?token=t1",
                shadowOf((BridgeWebView) web.findViewById(R.id.weebView)).getLastLoadedUrl());
        assertEquals("o1", sent(web, "returnWeixinInfo").getString("openid"));
        assertEquals("", web.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("status", ""));
    }
}
