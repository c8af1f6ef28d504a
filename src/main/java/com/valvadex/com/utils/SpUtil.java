/*
 * Reads and writes string settings in a private preferences file named "SharedPreferences", opened
 * from the application context on every call through one shared instance. A key that was never set
 * reads as an empty string.
 */
package com.valvadex.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvadex.com.base.BWNApplication;

/**
 * Settings kept apart from ShareUitls' file, such as the pending call entries.
 */
public class SpUtil {
    private static final SpUtil spUtil = new SpUtil();

    public static SpUtil getInstance() {
        return spUtil;
    }

    private SharedPreferences sp() {
        return BWNApplication.applicationContext.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        return sp().getString(key, "");
    }

    public void setStringValue(String key, String value) {
        // apply() saves to disk in the background, so this returns before the file is written, but
        // a read right after already sees the new value.
        sp().edit().putString(key, value).apply();
    }
}
