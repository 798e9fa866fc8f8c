/*
 * Hosts a page in a JavaScript-bridge web view and answers the page's named requests with native
 * actions: dialing, WeChat sharing and payment, picture upload, location, address picking,
 * downloads and navigation. onCreate resolves the start URL and registers every request name with
 * this activity. It also installs a chrome client that handles titles, geolocation and full-screen
 * video. Several requests finish later through callbacks. askMakeCall continues in getDetails,
 * wxPay continues through returnPayId and returnPayInfo, and uploads end in uploadImageSuccess.
 * Results go back to the page as a JSON string passed to a named page handler, such as
 * returnPosition, returnAdress or the handler named in picName. Back navigation closes the
 * activity instead of stepping back when the current URL contains one of several listed page
 * names.
 */
package com.fenlarix.volvo.client.modules.home.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MainActivity;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.ui.DeviceAddActivity;
import com.fenlarix.volvo.client.modules.home.common.AndroidDownloadManager;
import com.fenlarix.volvo.client.modules.home.common.AndroidDownloadManagerListener;
import com.fenlarix.volvo.client.modules.home.presenter.HomePresenter;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.ui.MyAddressActivity;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.fenlarix.volvo.client.modules.youzan.ui.WebYouzanActivity;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JRFileUtils;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.presenter.UploadImagePresenter;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeHandler;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.jruilibrary.widget.jsbridje.CallBackFunction;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity implements BridgeHandler, ImageUpLoadView, MeView{
    /*图片选取*/
    String picName;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private PopupWindow popSingle = null;
    int fla = 0;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Evaluated once at construction, while fla is still 0, so it holds "takePhoto0"; changing fla
     * later does not change this string.
     */
    private String takephotoName = "takePhoto" + fla;
    BridgeWebView weebView;
    LinearLayout theForm;
    TemplateTitleBar bar;
    String url;
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apeng/";
    private View parentView;
    MePresenter presenter;
    HomePresenter homePresenter;
    UploadImagePresenter uploadImagePresenter;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int videoGotation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        parentView = getWindow().getDecorView();
        // Must follow setContentView so that weebView, theForm and bar can be found in the
        // inflated layout; every later use of them in this method depends on it.
        ButterKnife.inject(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        presenter = new MePresenter(this);
        // Creates and registers the WeChat API handle that shareUrlToWX uses; returnPayInfo
        // creates a new one before each payment.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        uploadImagePresenter = new UploadImagePresenter(this);
        Intent intent = getIntent();
        // The intent must carry a "url" extra, because the startsWith check below needs a non-null
        // string.
        url = intent.getStringExtra("url");
        //if is my self url
        if (!url.startsWith("http")) {
            // A URL without an http scheme is treated as a path on the mall site; for example,
            // "a/community/publish_msg.html?token=..." becomes SystemConfig.getMallUrl() followed
            // by that path.
            url = SystemConfig.getMallUrl() + url;
        }
        // The native title bar appears only for pages outside the SystemConfig.getFullUrl()
        // prefix; pages under that prefix are shown without it.
        if (!url.startsWith(SystemConfig.getFullUrl())) {
            bar.setVisibility(View.VISIBLE);
        } else {
            bar.setVisibility(View.GONE);
        }
        // Defaults to 0 when the extra is absent; it becomes the id parameter of the post-message
        // page opened from the title bar.
        publishId = getIntent().getIntExtra("publishId", 0);
        // All these names are routed to this activity; the three-argument handler below picks the
        // action by checking which name the request string contains.
        weebView.registerHandler("askMakeCall", this);
        weebView.registerHandler("wxPay", this);
        weebView.registerHandler("askUploadPic", this);
        weebView.registerHandler("goBack", this);
        weebView.registerHandler("askPosition", this);
        weebView.registerHandler("askMobile", this);
        weebView.registerHandler("askAdress", this);
        weebView.registerHandler("askAddEquipment", this);
        weebView.registerHandler("downFile", this);
        weebView.registerHandler("askToServe", this);
        weebView.registerHandler("askPageView", this);
        weebView.registerHandler("askToShare", this);
        weebView.registerHandler("askToPoint", this);
        weebView.setDefaultHandler(this);

        // The handlers are registered before the first load, so they are in place when the page
        // starts calling them.
        weebView.loadUrl(url);
        intent.getStringExtra("title");

         /*
         * 返回键
         * */
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With history available, it still closes the activity when the current URL
                // contains any of the listed page names, matched anywhere in the URL; with no
                // history it closes directly.
                if (weebView.canGoBack()) {
                    String u = weebView.getUrl();
                    if (u.contains("collect_list3") || u.contains("collect_list2") || u.contains("collect_list1") || u.contains("order_list")
                            || u.contains("equipment_order") || u.contains("order_overview") || u.contains("work_report") || u.contains("invite_state")) {
                        finish();
                    } else {
                        weebView.goBack();
                    }

                } else {
                    finish();
                }
            }
        });
         /*
        *WebChromeClient
        * */
        WebChromeClient webChromeClient = new WebChromeClient() {
            private View mCustomView;
            private CustomViewCallback mCustomViewCallback;

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // Mirrors each page title in the native bar. The four community titles get a "发帖"
                // action, and any other title removes that action so it does not stay from an
                // earlier page.
                bar.setTitleText(t);
                if (t.equals("我的发布") || (t.equals("技术研讨") || t.equals("产品交流") || t.equals("经验分享"))) {
                    bar.setMoreTextImgContextAction("发帖", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a new WebActivity with a relative path, which onCreate
                            // prefixes with the mall URL; the token and publishId are read at
                            // click time.
                            Intent i = new Intent(WebActivity.this, WebActivity.class);
                            i.putExtra("url", "a/community/publish_msg.html?token=" + MyApplication.token + "&id=" + publishId);
                            startActivity(i);
                        }
                    });
                } else {
                    bar.goneMoreText();
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks; retain is false, so the grant is
                // not stored for later prompts.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one custom view is held at a time; a second request while one is shown is
                // answered by hiding the new one at once.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                theForm.addView(mCustomView);
                mCustomViewCallback = callback;
                // The full-screen view takes the web view's place inside theForm, and orientation
                // is unlocked so video can rotate; onHideCustomView reverses both and locks the
                // screen to portrait.
                weebView.setVisibility(View.GONE);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onHideCustomView() {
                // Runs before the null check, so the web view is made visible again even when no
                // custom view is held.
                weebView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }

                mCustomView.setVisibility(View.GONE);

                theForm.removeView(mCustomView);
                // Tells the WebView the custom view is gone; mCustomView is cleared afterwards so
                // the next onShowCustomView is accepted.
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

        };
        weebView.setWebChromeClient(webChromeClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only steps through web history while the current page differs from the start URL; on
            // the start page, or with no history, the activity finishes and the key still goes to
            // super.onKeyDown.
            if (weebView.canGoBack() && !weebView.getUrl().equals(url)) {
                String u = weebView.getUrl();
                // Uses the same page-name rule as the title bar's back button, except that
                // invite_state is not in this list.
                if (u.contains("collect_list3") || u.contains("collect_list2") || u.contains("collect_list1") || u.contains("order_list")
                        || u.contains("equipment_order") || u.contains("order_overview") || u.contains("work_report")) {
                    finish();
                } else {
                    weebView.goBack(); //goBack()表示返回WebView的上一页面
                }

                // Consumes the key so the base class does not also handle it.
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs cookies for the start URL every time the activity comes to the front, not only
        // when it is created.
        JrApp.getContext().syncCookie(weebView, url);
    }

    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        if (s != null && s.contains("askMakeCall")) {

        }
    }

    /**
     * Filled from the "publishId" extra in onCreate and used in the post-message URL.
     */
    int publishId;

    /**
     * Dispatches one bridge request: s is the handler name and s1 is its JSON payload. Each check
     * uses contains and none returns early, so every block whose name appears in s runs, in the
     * order written.
     */
    @Override
    public void handler(String s, String s1, CallBackFunction callBackFunction) {
        // 返回
        if (s != null && s.contains("goBack")) {
            // Steps back in web history when possible and otherwise closes the activity; unlike
            // the back key, the listed page names get no special treatment here.
            if (weebView.canGoBack()) {
                weebView.goBack();
            } else {
                finish();
            }
        }
        // 有赞
        if (s != null && s.contains("askToPoint")) {
            startActivity(new Intent(this, WebYouzanActivity.class));
        }
        // 分享
        if (s != null && s.contains("askToShare")) {
            String shareTitle = null;
            String shareUrl = null;
            String shareDes = null;
            String shareImg = null;
            // Cleared for each share, so a thumbnail from an earlier share is never reused.
            thumbBmp = null;
            JSONObject object;
            try {
                // Keys are read in order. If one is missing, getString throws, and that key and
                // all later ones stay null. The popup is still built with whatever was read.
                object = new JSONObject(s1);
                shareTitle = object.getString("shareTitle");
                shareUrl = object.getString("shareUrl");
                shareImg = object.getString("shareImg");
                shareDes = object.getString("shareDes");
                if (thumbBmp == null && shareImg != null && !shareImg.equals("")) {
                    // Blocks until the image is downloaded and scaled to 200 by 200; if loading
                    // fails, thumbBmp stays null and each share button tries again on click.
                    thumbBmp = returnBitMap(shareImg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String finalShareTitle = shareTitle;
            String finalShareUrl1 = shareUrl;
            String finalShareImg1 = shareImg;
            String finalShareDes = shareDes;
            // initSingle must run first, because it creates popSingle and ll_popup, which
            // gotoPicPicker uses to show the share panel.
            initSingle(finalShareTitle, finalShareUrl1, finalShareImg1, finalShareDes, thumbBmp);
            gotoPicPicker();
        }
        if (s != null && s.contains("askPosition")) {
            Map<String, Object> map;
            map = new HashMap<>();
            // Takes the listener's current coordinates at request time and sends them to the
            // page's returnPosition handler as {"nowlng": ..., "nowlat": ...}.
            map.put("nowlng", MyLocationListenner.newInstance().longitude);
            map.put("nowlat", MyLocationListenner.newInstance().latitude);
            JSONObject object = new JSONObject(map);
            weebView.callHandler("returnPosition", object.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // 服务顾问拨打电话
        if (s != null && s.contains("askMakeCall")) {
            if (MyApplication.getToken() != null) {
                // Only loads member details when a token exists; the call is placed in getDetails,
                // using the console telephone number of the member it receives.
                presenter.loadDetailData(MyApplication.getToken());
            }
        }

        if (s != null && s.contains("askToServe")) {
            // Finishes every activity in the application's list, then starts MainActivity with
            // tojump set to "serv" and closes this one as well.
            for (Activity act : MyApplication.getInstance().activityList) {
                act.finish();
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tojump", "serv");
            startActivity(intent);
            finish();
        }
        //Ask Upload Pic
        if (s != null && s.contains("askUploadPic")) {
            // Without camera permission it only asks for the permission and shows a message; the
            // page has to send askUploadPic again once the permission is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                showMessage("请开启相机权限");
            } else {
                // Names the page handler that uploadImageSuccess calls with the uploaded image
                // URL, so it must be set before the upload completes.
                picName = "returnUploadPic";
                addPictrues(false, null);
            }
        }

        // 电话
        if (s != null && s.contains("askMobile")) {
            String mobile = null;
            JSONObject object;
            try {
                object = new JSONObject(s1);
                mobile = object.getString("mobile");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // requestPermissions answers asynchronously, so the second check passes only when the
            // permission was already held; a first request without it dials nothing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent phoneIntent = new Intent(Intent.ACTION_CALL); //拨打电话的意图
                phoneIntent.setData(Uri.parse("tel:" + mobile)); //设置拨出电话的意图数据
                // Request code 20 has no case in onActivityResult and falls through to default.
                startActivityForResult(phoneIntent, 20);
            }
        }
        // 跳转到设备收货地址
        if (s != null && s.contains("askAdress")) {
            Intent intent = new Intent(this, MyAddressActivity.class);
            intent.putExtra("return", "return");
            // Request code 0 brings the chosen address back to onActivityResult, which forwards
            // its addrId to the page.
            startActivityForResult(intent, 0);
        }
        // 注册设备
        if (s != null && s.contains("askAddEquipment")) {
            startActivity(new Intent(this, DeviceAddActivity.class));
        }
        // 下载文件
        if (s != null && s.contains("downFile")) {
            String path = null;
            JSONObject object;
            try {
                object = new JSONObject(s1);
                path = object.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String uri = path;
            // The saved file name is the text after the last slash, so "docs/manual.pdf" gives
            // "manual.pdf". The download URL is the full-URL prefix, then
            // "BASE-SERVE/sys/oss/local/", then the path as given.
            String filename = uri.substring(uri.lastIndexOf("/") + 1);
            AndroidDownloadManager manager = new AndroidDownloadManager(this, SystemConfig.getFullUrl() + "BASE-SERVE/sys/oss/local/" + path, filename);

            manager.setListener(new AndroidDownloadManagerListener() {
                @Override
                public void onPrepare() {
                    showProgress("正在下载...");
                }

                @Override
                public void onSuccess(String localpath) {
                    // On success, the progress dialog is closed, a message is shown and the file
                    // is opened from its local path.
                    closeProgress();
                    showMessage("下载成功");
                    JRFileUtils.openFile(WebActivity.this, localpath);
                }

                @Override
                public void onFailed(Throwable t) {

                }
            }).download();
        }
        // 浏览器打开
        if (s != null && s.contains("askPageView")) {
            String path = null;
            JSONObject object;
            try {
                object = new JSONObject(s1);
                path = object.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passes the URL to whatever app handles ACTION_VIEW for it, instead of loading it in
            // this web view.
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        // 微信支付
        if (s != null && s.contains("wxPay")) {// 获取微信支付数据
            String order = null;
            try {
                JSONObject object = new JSONObject(s1);
                order = object.getString("orderNO");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Starts the payment chain with the order number; the pay id is expected back in
            // returnPayId.
            presenter.getPayId(MyApplication.token, order);
        }
    }

    @Override
    public void urlHandler(String url, CallBackFunction function) {
        if (url.startsWith("tel")) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);
            }
            String[] strings = url.split(":");
            if (strings.length > 1) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL); //拨打电话的意图
                    phoneIntent.setData(Uri.parse("tel://" + strings[1])); //设置拨出电话的意图数据
                    startActivityForResult(phoneIntent, 20);
                }
            } else
                showMessage("没有电话号码");
            return;
        }
        // Every link that is not a telephone link is loaded in this same web view.
        weebView.loadUrl(url);
        Log.v("", "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 0 is the address picker. ALBUM_CODE and CAMERA_CODE are not declared in
        // this class; both picture cases compress the bitmap and pass it to getPhonePhoto for
        // upload.
        switch (requestCode) {
            //Return Address
            case 0:
                // A cancelled picker can return a null intent; addrId then stays 0 and nothing is
                // sent to the page.
                long addrId = intent != null ? intent.getLongExtra("addrId", 0) : 0;
                if (addrId != 0) {
                    Map<String, Object> map;
                    map = new HashMap<>();
                    map.put("addrId", addrId);
                    JSONObject object = new JSONObject(map);
                    weebView.callHandler("returnAdress", object.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
                break;
            case ALBUM_CODE:
                // Only a result carrying a content Uri is read; a missing intent or Uri is
                // ignored.
                if (intent != null) {
                    if (intent.getData() != null) {
                        Uri data = intent.getData();
                        try {
                            getPhonePhoto(JRBitmapUtils.compressByBitmapSize(MediaStore.Images.Media.getBitmap(getContentResolver(), data)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case CAMERA_CODE:
                try {
                    // The photo is read from iamgeUri rather than from the result intent; any
                    // exception is only printed and nothing is uploaded.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), iamgeUri);
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    /**
     * Copies JrApp.cookieStore into the WebView cookie store for url, writing each entry as
     * "name=value"; an entry token → abc becomes "token=abc". Any exception is printed and leaves
     * the cookies as far as the copy got.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Map<String, String> cookieStore = JrApp.cookieStore;
            // Existing cookies are removed first, so afterwards only the entries copied from
            // cookieStore remain.
            cookieManager.removeAllCookie();
            for (Map.Entry<String, String> cookie : cookieStore.entrySet()) {
                String s = cookie.getKey() + "=" + cookie.getValue();

                cookieManager.setCookie(url, s);
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        // Uploads with a null view; the result is handled in uploadImageSuccess or
        // uploadImageFail.
        uploadImagePresenter.uploadImage(bitmap, null);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        String url = attachmentModel.getRealPath();
        Map<String, Object> map;
        map = new HashMap<>();
        map.put("imgUrl", url);
        JSONObject object = new JSONObject(map);

        // Sends {"imgUrl": realPath} to the page handler named by picName, which askUploadPic sets
        // to "returnUploadPic".
        weebView.callHandler(picName, object.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void uploadImageFail(View view, String errorMsg) {

    }

    @Override
    public void getDetails(Object object) {
        // Expects a UserMbr and dials its console telephone number, using the same permission
        // handling as askMobile.
        UserMbr userMbr = (UserMbr) object;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);

        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL); //拨打电话的意图
            phoneIntent.setData(Uri.parse("tel:" + userMbr.getConsoleTel())); //设置拨出电话的意图数据
            startActivityForResult(phoneIntent, 20);
        }
    }

    /**
     * Must follow initSingle, which creates popSingle and ll_popup; it slides the panel in and
     * shows the popup at the bottom of the window.
     */
    public void gotoPicPicker() {
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化底部弹出列表
     */

    private LinearLayout ll_popup;

    /**
     * Builds a new share popup for every share request. The wx row shares to a WeChat chat and the
     * wxpyq row to the timeline; both use the title, url, img and describ captured here.
     */
    private void initSingle(String title, String url, String img, String describ, Bitmap bitmap) {
        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        popSingle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key close it.
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);


        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout modifyListLayout = (LinearLayout) view.findViewById(R.id.wx);
        LinearLayout casecadeListLayout = (LinearLayout) view.findViewById(R.id.wxpyq);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancelbtn);

        // Tapping the surrounding parent area or the cancel text closes the popup without sharing.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        modifyListLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Retries the thumbnail load at click time if the earlier attempt failed; this
                // also blocks until the download ends.
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(img);
                }
                shareUrlToWX(false, url, thumbBmp, title, describ);
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        casecadeListLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(img);
                }
                shareUrlToWX(true, url, thumbBmp, title, describ);
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Written by the loader thread in returnBitMap and read by the caller after join, which makes
     * the write visible to the calling thread.
     */
    Bitmap bitmap = null;
    /**
     * Thumbnail for the current share; cleared at each askToShare and filled when first needed.
     */
    Bitmap thumbBmp;

    /**
     * Downloads and decodes on a new thread but waits for it with join, so the caller is blocked
     * until the image is fetched and scaled. It returns null when the URL is malformed, the
     * download fails or the data cannot be decoded.
     */
    private Bitmap returnBitMap(final String url) {
        bitmap = null;
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap != null) {
                        getBitmapSize(bitmap);
                        bitmap = createBitmapThumbnail(bitmap);
                        getBitmapSize(bitmap);
                    }
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        loader.start();
        try {
            loader.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; bitmap may still be null at this point.
            Thread.currentThread().interrupt();
        }
        return bitmap;
    }

    @SuppressLint("NewApi")
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Scales each axis separately to exactly 200 by 200, with filtering on, so the aspect ratio is
     * not kept.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = 200;
        int newHeight = 200;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // For an 800 by 400 source, scaleWidth is 200/800 = 0.25 and scaleHeight is 200/400 = 0.5.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
        return newBitmap;
    }


    /**
     * Wraps url, title, description and thumbnail into one web-page message; api must already be
     * created and registered, which onCreate does. isCrile true targets the timeline and false a
     * chat session.
     */
    public void shareUrlToWX(boolean isCrile, String url, Bitmap bitmap, String title, String describ) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        //填写网页的url
        webPage.webpageUrl = url;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = describ;
        msg.setThumbImage(bitmap);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        //transaction字段用来标识一个请求，在请求回调onResp时会返回此字段
        req.message = msg;
        //场景判断
        //目前支持WXSceneSession和WXSceneTimeline 分别是群聊和朋友圈
        req.scene = isCrile ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * wechat info set in this part
     */
    IWXAPI api;
    /**
     * Used both to create the API handle and as the appId of every PayReq.
     */
    private String APP_ID = "YOUR_WX_APP_ID";
    int paytype;
    MyApplication application;
    @Override
    public void returnPayId(int id) {
        // Uses the id from the first payment step to request the pay parameters, which are
        // expected in returnPayInfo.
        presenter.getPayInfo(MyApplication.token,id);
    }

    @Override
    public void getMbrAddrList(List<MyAddress> myAddressList) {

    }

    @Override
    public void returnPayInfo(PayEntity entity) {
        // Creates and registers a new API handle before each payment, and passes the web view to
        // the application object before sending.
        api = WXAPIFactory.createWXAPI(WebActivity.this, APP_ID, false);
        api.registerApp(APP_ID);
        // 将该app注册到微信
        application = (MyApplication) getApplication();
        application.setWebview(weebView);
        PayReq request = new PayReq();
        request.appId = APP_ID;
        // With a null entity, only appId is filled and the request is still sent.
        if (entity != null) {
            request.partnerId = entity.getPartnerid();
            request.prepayId = entity.getPrepayid();
            request.packageValue = entity.getPackagee();
            request.nonceStr = entity.getNoncestr();
            request.timeStamp = entity.getTimestamp() + "";
            request.sign = entity.getSign();
        }
        api.sendReq(request);
    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void saveFinish(String error) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void sendCodeSucc() {
    }

    @Override
    public void signInSuccess(PhoneSign sign) {

    }
}
