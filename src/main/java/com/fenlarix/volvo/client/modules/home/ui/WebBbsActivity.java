/*
 * Hosts a web page inside a bridge-enabled web view and answers the page's calls. onCreate
 * resolves the URL from the intent and wires the title bar, the bridge handlers and a chrome
 * client that handles titles, geolocation and full-screen video. onResume refreshes cookies and
 * hands any stored WeChat sign-in result to the page once. Calls from the page go to the two
 * handler methods and to urlHandler, which go back, dial a phone number or load a link. Picked or
 * captured photos arrive in onActivityResult, are compressed and uploaded through the upload
 * presenter, and the stored path is sent back to the page through the bridge.
 */
package com.fenlarix.volvo.client.modules.home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.presenter.HomePresenter;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.presenter.UploadImagePresenter;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;
import com.jruilibrary.widget.jsbridje.BridgeHandler;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.jruilibrary.widget.jsbridje.CallBackFunction;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as bridge handler, image-upload view and MeView at once, so the web view and both
 * presenters all call back into this one instance.
 */
public class WebBbsActivity extends BaseActivity implements BridgeHandler, ImageUpLoadView, MeView {

    @InjectView(R.id.weebView)
    BridgeWebView weebView;
    /**
     * Page address from the intent, made absolute in onCreate and reused by onResume for the
     * cookie sync.
     */
    String url;
    private LinearLayout ll_popup;
    private View parentView;
    @InjectView(R.id.theForm)
    LinearLayout theForm;
    MyApplication application;
    HomePresenter homePresenter;
    MePresenter presenter;
    private String takephotoName = "takePhoto0";
    int paytype;
    static final int ALIPAY = 1;
    private PopupWindow popSingle = null;
    /**
     * 上传图片presenter
     */
    UploadImagePresenter uploadImagePresenter;
    /**
     * 图片名称: the page handler that gets an uploaded picture, the one WebActivity uses
     */
    String picName = "returnUploadPic";
    /**
     * Created and registered with APP_ID in onCreate.
     */
    IWXAPI api;
    /**
     * App Id
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID"; // 填应用AppId

    Bitmap thumbBmp;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int videoGotation = 0;
    int fla = 0;
    /**
     * Resolved once when the class loads, as the external storage root followed by the apeng
     * folder.
     */
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apeng"
            + "/";
    @InjectView(R.id.bar)
    TemplateTitleBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        parentView = getLayoutInflater().inflate(R.layout.activity_web, null);
        // Injection must run after setContentView so the three annotated views exist; everything
        // below depends on them.
        ButterKnife.inject(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Both presenters receive this activity as their view, so their results return through the
        // MeView and ImageUpLoadView methods.
        presenter = new MePresenter(this);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        api.registerApp(APP_ID);
        uploadImagePresenter = new UploadImagePresenter(this);


        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A relative path is joined to the mall base URL, so "a/b.html" becomes the mall URL
        // followed by a/b.html.
        if (!url.startsWith("http")) {
            url = SystemConfig.getMallUrl() + url;
        }

        // The native title bar is shown only for pages outside the full-site base URL; pages under
        // it have no bar.
        if (!url.startsWith(SystemConfig.getFullUrl())) {
            bar.setVisibility(View.VISIBLE);
        } else {
            bar.setVisibility(View.GONE);
        }

        // The two named handlers and the default handler all point at this activity, so the
        // handler methods choose what to do by inspecting the data string.
        weebView.registerHandler("askMakeCall", this);
        weebView.registerHandler("wxPay", this);
        weebView.setDefaultHandler(this);


        weebView.loadUrl(url);
        String strTitle=intent.getStringExtra("title");
        // Only the "我的发布" screen gets the extra "发帖" action, which opens WebActivity on the order
        // overview page with the current token appended.
        if (strTitle.equals("我的发布")) {
            bar.setMoreTextContextAction("发帖", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(WebBbsActivity.this, WebActivity.class);
                    intent.putExtra("url", "a/ec/equipment/order_overview.html?token="
                            + MyApplication.token);
                    startActivity(intent);
                }
            });
        }
        // Back walks the web history first and closes the activity only when none is left, the
        // same as the page's goback call.
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weebView.canGoBack()) {
                    weebView.goBack();
                } else {
                    finish();
                }
            }
        });


        WebChromeClient webChromeClient = new WebChromeClient() {

            // Non-null while a full-screen view is showing, which is what stops a second one from
            // being shown.
            private View mCustomView;
            private WebChromeClient.CustomViewCallback mCustomViewCallback;

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title replaces the text in the native bar.
                bar.setTitleText(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants location to every requesting origin without remembering the choice, since
                // the third argument is false.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second full-screen request arriving while one is showing is dismissed at once
                // through its own callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                // The full-screen view goes into theForm and the web view is hidden; orientation
                // is unlocked so the video may rotate.
                theForm.addView(mCustomView);
                mCustomViewCallback = callback;
                weebView.setVisibility(View.GONE);
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onHideCustomView() {
                // The web view is made visible before the null check, so it reappears even when no
                // custom view was recorded.
                weebView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                theForm.removeView(mCustomView);
                // Tells the web view the full-screen view is gone, then clears the field so a new
                // one can be shown, and locks back to portrait.
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();

            }
        };


        weebView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cookies are synced on every resume so the page sees the current session, then the page
        // is told to refresh its personal data; its reply is ignored.
        JrApp.getContext().syncCookie(weebView, url);
        weebView.callHandler("setPersonalRefresh", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // The userInfo preferences act as a one-shot mailbox: status and responseInfo are read
        // here and blanked below, so the page gets each stored WeChat result at most once.
        SharedPreferences userInfo = getSharedPreferences("userInfo",
                0);
        String responseInfo = userInfo.getString("responseInfo",  "");
        String s = userInfo.getString("status", "");
        // An empty status means nothing was stored since the last resume, and the page is not
        // contacted.
        if (!s.equals("")) {
            // Status "1" with a JSON body sends status 1 plus the profile, renaming nickname to
            // name and headimgurl to imgUrl; for example {"nickname":"A",...} reaches the page as
            // {"status":"1","name":"A",...}. Any other status sends status 0.
            if (s.equals("1")&&!responseInfo.isEmpty()) {


                try {
                    // getString throws if any of the five keys is missing, which lands in the
                    // catch and sends status 0 instead.
                    JSONObject responseJsons = new JSONObject(responseInfo);
                    String nickname = responseJsons.getString("nickname");
                    String headimgurl = responseJsons.getString("headimgurl");
                    String openid = responseJsons.getString("openid");
                    String unionid = responseJsons.getString("unionid");
                    String sex = responseJsons.getString("sex");

                    Map<String, Object> map = new HashMap();
                    map.put("status", "1");
                    map.put("unionid", unionid);
                    map.put("openid",openid);
                    map.put("name", nickname);
                    map.put("imgUrl", headimgurl);
                    map.put("sex", sex);

                    JSONObject jsonObject = new JSONObject(map);
                    weebView.callHandler("returnWeixinInfo", jsonObject.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                    returnNoWeixinInfo();
                }

                // After a status 1 read, the whole preference file is cleared, not only the two
                // keys.
                SharedPreferences userInfo1 = getSharedPreferences("userInfo",
                        0);
                SharedPreferences.Editor editor1 = userInfo1.edit();
                editor1.clear();
                editor1.commit();
            } else {
                returnNoWeixinInfo();

            }

            SharedPreferences userInfo1 = getSharedPreferences("userInfo",
                    0);
            //存入数据
            SharedPreferences.Editor editor = userInfo1.edit();
            // Runs for every non-empty status, writing both keys back as empty so the next resume
            // skips this block.
            editor.putString("status", "");
            editor.putString("responseInfo", "");
            editor.commit();
        }

    }


    @Override
    public void handler(String data, CallBackFunction function) {

        if (data != null) {
            if (data.contains("askMakeCall")) {
            }
        }
    }

    @Override
    public void handler(String data, String value, CallBackFunction function) {
        // Matching is by substring, so a data string containing both goback and askMakeCall runs
        // both steps.
        if (data != null) {
            if (data.contains("goback")) {
                if (weebView.canGoBack()) {
                    weebView.goBack();
                } else {
                    finish();
                }
            }
        }
        if (data != null) {
            if (data.contains("askMakeCall")) {
                // Without a token nothing happens; with one, member details are requested from
                // MePresenter, and getDetails below is the MeView method that dials from such
                // details.
                if (MyApplication.getToken() != null) {
                    presenter.loadDetailData(MyApplication.getToken());

                }
            }
        }

    }

    /** Tells the page that no WeChat sign-in info is available (status 0). */
    private void returnNoWeixinInfo() {
        // Used both when no status 1 result is stored and when the stored JSON cannot be parsed.
        Map<String, Object> map = new HashMap();
        map.put("status", "0");
        JSONObject jsonObject = new JSONObject(map);
        weebView.callHandler("returnWeixinInfo", jsonObject.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void urlHandler(String data, CallBackFunction function) {
        // Only data starting with "tel" is treated as a call request; any other string is loaded
        // into the web view as a URL.
        if (data.startsWith("tel")) {
            // The permission request returns before the user answers, so a call is placed only if
            // CALL_PHONE was already granted when the link was tapped.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                String[] perssions = new String[]{Manifest.permission.CALL_PHONE};
                ActivityCompat.requestPermissions(this, perssions, 0);
            }
            String[] phone = data.split(":");
            if (phone.length > 1) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                    dialIntent.setData(Uri.parse("tel://" + phone[1]));
                    startActivityForResult(dialIntent, 20);

                }
            } else {
                showMessage("没有电话号码");
            }

        } else {
            weebView.loadUrl(data);
            Log.v("", "");
        }
    }


    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // Only the album and camera request codes are handled; other results, such as the call
        // started with code 20, fall through.
        switch (requestCode) {
            case ALBUM_CODE:
                // A cancelled pick can return null data or a null URI, and both are skipped
                // without an upload.
                if (data != null) {
                    if (data.getData() != null) {
                        //获取图片路径
                        try {
                            Bitmap bm =
                                    android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                            // The full-size bitmap is shrunk before it reaches getPhonePhoto,
                            // which both the album and camera paths use for the upload.
                            bm = JRBitmapUtils.compressByBitmapSize(bm);
                            //拿到照片并保存处理
                            getPhonePhoto(bm);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;

            case CAMERA_CODE:
                try {
                    // The camera result is read from iamgeUri rather than from the returned
                    // intent, and any failure while loading or compressing is only logged.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), iamgeUri);
                    bitmap = JRBitmapUtils.compressByBitmapSize(bitmap);
                    getPhonePhoto(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * Replaces every WebView cookie with the entries of JrApp.cookieStore, each set as key=value
     * for the given URL, then flushes them; any exception is only logged.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            Map<String, String> cookieStore = JrApp.cookieStore;
            // Existing cookies are removed first so stale session values do not survive alongside
            // the new ones.
            cookieManager.removeAllCookie();
            for (Map.Entry<String, String> cookie : cookieStore.entrySet()) {
                String key = cookie.getKey();
                String value = cookie.getValue();
                cookieManager.setCookie(url, key + "=" + value);
            }

            CookieSyncManager.getInstance().sync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        uploadImagePresenter.uploadImage(bitmap, null);
    }

    @Override
    public void uploadImageFail(View view, String msg) {

    }

    @Override
    public void uploadImageSuccess(Bitmap bm, View view, AttachmentModel file) {
        // The page receives the uploaded file's real path, not the bitmap, through the picName
        // handler, and its reply is ignored.
        String id = file.getRealPath();
        weebView.callHandler(picName, id, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    @Override
    public void getVersion(VersionEntity entity) {

    }

    public void getPhoneVideo(File filePath, String filename) {

    }

    @Override
    public void getDetails(Object detail) {
        // The cast means any detail object that is not a UserMbr throws here.
        UserMbr userMbr = (UserMbr) detail;

        // The call is placed only when CALL_PHONE is already granted; otherwise nothing happens
        // and no permission is requested, so a console number of 400 would be dialled as tel:400
        // only with permission held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + userMbr.getConsoleTel()));
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public void sendCodeSucc() {
    }

    @Override
    public void signInSuccess(PhoneSign phoneSign) {
    }

    @Override
    public void saveFinish(String rId) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void getMbrAddrList(List<MyAddress> myAddress) {

    }

    @Override
    public void returnPayInfo(PayEntity pay) {

    }

    @Override
    public void returnPayId(int id) {

    }
}
