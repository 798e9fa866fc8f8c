/*
 * Writes debug log lines.
 */
package com.zaltemex.tools;

import android.util.Log;

public class JRLogUtils {
    public static void d(String tag, String msg) {
        // A null message is logged as the text null.
        Log.d(tag, String.valueOf(msg));
    }
}
