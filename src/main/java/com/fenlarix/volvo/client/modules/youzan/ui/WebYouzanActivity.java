/*
 * Hosts a Youzan mall page in a YouzanBrowser and ties it to the app's own sign-in. onCreate
 * injects the views, builds the presenter and subscribes the browser events, and only then loads
 * the mall homepage. When a page asks for auth, the signed-in member is logged into Youzan. The
 * returned token is synced to the SDK and to the browser, and its open id is handed to
 * YouzanPresenter. Back navigation walks the browser history first; once none is left, it logs out
 * of Youzan and finishes. File choosers and the login screen both report through onActivityResult,
 * and the request code tells them apart.
 */
package com.fenlarix.volvo.client.modules.youzan.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.youzan.presenter.YouzanPresenter;
import com.fenlarix.volvo.client.modules.youzan.view.YouzanView;
import com.zaltemex.constant.SystemConfig;
import com.jruilibrary.widget.TemplateTitleBar;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;
import com.youzan.androidsdkx5.YouzanBrowser;

public class WebYouzanActivity extends Activity implements YouzanView {

    /**
     * Found by id in onCreate rather than injected. Every event subscription and all back handling
     * act on it.
     */
    YouzanBrowser mView;
    /**
     * The signed-in member's id, passed to Youzan as the user id text.
     */
    int mbrId=0;
    /**
     * Request code for the login screen. onActivityResult sends every other code to the browser's
     * file chooser.
     */
    private static final int CODE_REQUEST_LOGIN = 0x1000;
    /**
     * Injected by WebYouzanActivity$$ViewInjector, so it stays null until ButterKnife.inject runs.
     */
    TemplateTitleBar bar;
    YouzanPresenter youzanPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webyouzan);
        // Must follow setContentView, because injection looks up views in the inflated layout.
        ButterKnife.inject(this);
        mView = (YouzanBrowser) findViewById(R.id.youzanview);
        youzanPresenter=new YouzanPresenter(this);
        // Events are subscribed before the first loadUrl, so requests raised by the homepage
        // already have handlers.
        setupYouzan();
        String url = SystemConfig.getMallUrl() + "wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID";
        mView.loadUrl(url);
        // Mirrors onKeyDown: step back in browser history, or log out of Youzan and close when no
        // history remains.
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mView.canGoBack()) {
                    mView.goBack();
                }else {
                    YouzanSDK.userLogout(WebYouzanActivity.this);
                    WebYouzanActivity.this.finish();
                }
            }
        });
    }


    /**
     * Registers the browser's event handlers. Auth logs the member into Youzan, file choosing and
     * sharing use system activities, and the mobile check, location state and payment-finished
     * events get empty handlers.
     */
    private void setupYouzan() {
        //订阅手机绑定事件
        mView.subscribe(new AbsCheckAuthMobileEvent() {
        });

        //这里配置同步登录，由下面youzanToken对象，根据你们的需求来获取
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(final Context context, final boolean isSimpleAuth) {

                // Without a signed-in member the login screen opens; its result comes back under
                // CODE_REQUEST_LOGIN, and the next page asks again.
                if (MyApplication.getMbrUser() == null) {
                    Intent login = new Intent(WebYouzanActivity.this, LoginActivity.class);
                    login.putExtra("flag", RESULT_OK);
                    startActivityForResult(login, CODE_REQUEST_LOGIN);
                    return;
                }
                mbrId = MyApplication.getMbrUser().getMbrId();
                // The mobile needs at least six characters, or substring throws. Only the last six
                // are sent, e.g. 13800138000 gives 138000.
                String tempMobile = MyApplication.getMbrUser().getMbrMobile();
                tempMobile = tempMobile.substring((tempMobile.length() - 6), tempMobile.length());
                // The avatar URL joins the base URL, the local OSS path and the member's image
                // path. For example, image a.png gives the base URL followed by
                // BASE-SERVE/sys/oss/local/a.png.
                YouzanSDK.yzlogin(mbrId+"", SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/"+MyApplication.getMbrUser().getMbrImgUrl(), "", "" + tempMobile, "0", new YzLoginCallback() {
                    @Override
                    public void onSuccess(final YouzanToken youzanToken) {
                        // View.post runs the sync on the UI thread, where the browser view has to
                        // be touched.
                        mView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The token goes first to the SDK and then to the browser. After
                                // that, its open id is saved through the presenter.
                                YouzanSDK.sync(getApplicationContext(), youzanToken);

                                mView.sync(youzanToken);
                                String yzOpenId = youzanToken.getYzOpenId();
                                youzanToken.getCookieValue();
                                youzanToken.getCookieKey();
                                youzanToken.getAccessToken();
                                youzanToken.getAccessToken();
                                //更新用户
                                youzanPresenter.updateOpenId(yzOpenId);
                            }
                        });

                    }

                    @Override
                    public void onFail(String msg) {
                        mView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Tells the browser that sync login did not succeed, so the page
                                // can carry on without it.
                                mView.syncNot();
                            }
                        });
                    }
                });
            }
        });

        //订阅手机绑定事件
        mView.subscribe(new AbsCheckAuthMobileEvent() {
        });


        //订阅文件选择事件
        mView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int i) throws ActivityNotFoundException {
                // The SDK's own request code is reused, which is how onActivityResult later hands
                // the picked file back through receiveFile.
                startActivityForResult(intent, i);
            }
        });

        //有赞定位数据状态
        mView.subscribe(new AbsStateEvent() {
                            @Override
                            public void call(Context context) {
                            }
                        }
        );

        //有赞分享事件
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {


                // Description and link are joined with no separator; for example, desc A and link
                // B give AB.
                String shareContent = goodsShareModel.getDesc() + goodsShareModel.getLink();

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                intent.putExtra(Intent.EXTRA_SUBJECT, goodsShareModel.getTitle());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                // startActivity throws ActivityNotFoundException when no app on the device accepts
                // a text/plain send.
                startActivity(intent);
            }
        });

        //有赞支付完成事件
        mView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel tradePayResult) {

            }
        });


    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (CODE_REQUEST_LOGIN == requestCode) {
            // Any result other than RESULT_OK tells the browser that sync failed. On RESULT_OK
            // nothing is synced here.
            if (RESULT_OK != resultCode) {
                mView.syncNot();
            }

        } else {
            //文件选择回调
            mView.receiveFile(requestCode, intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the browser went back. After logout and finish, the key event
        // still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mView.canGoBack()) {
                mView.goBack();
                return true;
            }else {
                YouzanSDK.userLogout(this);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the presenter after the backend accepts the open id; nothing more happens.
     */
    @Override
    public void updateOpenId() {

    }

    /**
     * The BaseView callbacks below are empty, so the presenter's messages and progress changes
     * show nothing on screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void successMessage(String msg) {

    }

    @Override
    public void errorMessage(String msg) {

    }

    @Override
    public void warnMessage(String msg) {

    }

    @Override
    public void backAction(Object obj) {

    }

    @Override
    public void getDetails(Object obj) {

    }
}
