/*
 * Reads and writes strings in one private preferences file through the application context.
 */
package com.zaltemex.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltemex.application.JrApp;

/** Key/value strings kept in the application's private preferences. */
public class SharedPreferencesTool {
    private static final String NAME = "jr_shared_preferences";
    private final SharedPreferences preferences;

    private SharedPreferencesTool(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesTool newInstance() {
        // Uses the instance JrApp stores in onCreate, so it works only after the application is
        // created.
        return new SharedPreferencesTool(JrApp.getContext());
    }

    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

    public void saveData(String key, String value) {
        // apply writes to disk in the background; reads in this process see the value at once.
        preferences.edit().putString(key, value).apply();
    }
}
