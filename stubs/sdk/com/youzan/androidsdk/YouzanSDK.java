// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): no shop server is reached. A login
// succeeds on the main looper with a token made here (the open id is the same for the same user id);
// sync keeps it and userLogout drops it.
package com.youzan.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class YouzanSDK {
    private static YouzanToken syncedToken;

    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender,
                               final YzLoginCallback callback) {
        final YouzanToken token = new YouzanToken(UUID.randomUUID().toString(), "open_cookie",
                UUID.randomUUID().toString(),
                UUID.nameUUIDFromBytes(("yz-" + userId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public static void sync(Context context, YouzanToken token) {
        syncedToken = token;
    }

    public static void userLogout(Context context) {
        syncedToken = null;
    }

    /** Stand-in hook: the token last synced and not logged out, or null. */
    public static YouzanToken getSyncedToken() {
        return syncedToken;
    }
}
