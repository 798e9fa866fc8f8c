// Stand-in for the JPush SDK (cn.jpush.android): keeps the alias this device is registered under;
// no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static String alias;

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** Stand-in hook: the alias last set, or null. */
    public static String getAlias() {
        return alias;
    }
}
