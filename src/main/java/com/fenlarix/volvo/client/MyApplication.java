/*
 * Holds session state in static fields plus one instance reference, all set up when the process
 * starts. onCreate starts the location client with its listener and registers lifecycle callbacks,
 * so activityList only holds screens that have not been destroyed. setToken turns a null token
 * into "" and passes the raw value to JrApp. getToken turns "" back into null, so callers only
 * ever test for null.
 */
package com.fenlarix.volvo.client;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.fenlarix.volvo.client.modules.me.model.User;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.jruilibrary.widget.jsbridje.BridgeWebView;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.zaltemex.application.JrApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The session (the field token is "" when logged out, getToken() null), the member, the open screens and the web view that
 * awaits a WeChat pay result; starts the position fix that MyLocationListenner keeps.
 */
public class MyApplication extends JrApp {
    /**
     * Set in onCreate, and null before the application object has been created.
     */
    private static MyApplication instance;
    public static String token = "";
    public static Integer mbrId;
    public static User user;
    private static UserMbr mbrUser;
    /**
     * Screens add themselves, as MainActivity does, and are removed automatically by the destroy
     * callback below.
     */
    public static List<Activity> activityList = new ArrayList<>();
    /**
     * Only one web view is held, and setting another replaces it.
     */
    private BridgeWebView webview;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The listener is registered before start() is called.
        LocationClient locationClient = new LocationClient(this);
        locationClient.registerLocationListener(MyLocationListenner.newInstance());
        locationClient.start();
        // A destroyed screen leaves the open-screens list, whichever screen added itself.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getToken() {
        // Example: after setToken(null) or setToken(""), the field is "" and this returns null;
        // after setToken("abc") it returns "abc".
        return "".equals(token) ? null : token;
    }

    public static void setToken(String token) {
        MyApplication.token = token == null ? "" : token;
        // JrApp gets the argument as it was given, null included, not the normalised field.
        JrApp.setToken(token);
    }

    public static UserMbr getMbrUser() {
        return mbrUser;
    }

    public static void setMbrUser(UserMbr mbrUser) {
        MyApplication.mbrUser = mbrUser;
    }

    public BridgeWebView getWebview() {
        return webview;
    }

    public void setWebview(BridgeWebView webview) {
        this.webview = webview;
    }
}
