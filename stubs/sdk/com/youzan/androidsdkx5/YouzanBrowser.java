// Stand-in for the Youzan shop SDK, x5 browser (com.youzan.androidsdkx5): a plain WebView. Until a
// login is synced, each page it loads asks for one through the subscribed AbsAuthEvent (on the main
// looper); the other shop events are never raised here, and no purchase succeeds.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;

public class YouzanBrowser extends WebView {
    private AbsAuthEvent authEvent;
    private YouzanToken token;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (token == null && authEvent != null) {
            final AbsAuthEvent event = authEvent;
            post(new Runnable() {
                @Override
                public void run() {
                    event.call(getContext(), false);
                }
            });
        }
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsCheckAuthMobileEvent event) {
    }

    public void subscribe(AbsChooserEvent event) {
    }

    public void subscribe(AbsStateEvent event) {
    }

    public void subscribe(AbsShareEvent event) {
    }

    public void subscribe(AbsPaymentFinishedEvent event) {
    }

    public void sync(YouzanToken token) {
        this.token = token;
    }

    /** The login was declined: the next page asks again. */
    public void syncNot() {
        token = null;
    }

    /** No shop page asked for a file, so there is none to hand one to. */
    public void receiveFile(int requestCode, Intent data) {
    }
}
