package com.zaltemex.application;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Base application: keeps the instance, the session token ("" when logged out) and the cookies
 * to hand to web pages.
 */
public class JrApp extends Application {
    private static JrApp instance;
    private static String token = "";
    public static Map<String, String> cookieStore = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static JrApp getContext() {
        return instance;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        JrApp.token = token == null ? "" : token;
    }

    /** Puts the stored cookies into the web view's cookie manager for the given page. */
    public void syncCookie(WebView webView, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        for (Map.Entry<String, String> cookie : cookieStore.entrySet()) {
            cookieManager.setCookie(url, cookie.getKey() + "=" + cookie.getValue());
        }
        cookieManager.flush();
    }
}
