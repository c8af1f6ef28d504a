/*
 * Wraps one private SharedPreferences file, named by NAME, with typed getters and setters. Every
 * call looks the file up through the given context. Each put uses apply, which updates memory at
 * once and writes to disk in the background, so a read right after a put sees the new value.
 */
package com.valvadex.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file.
 */
public class ShareUitls {
    public static final String NAME = "valvadex_config";

    /**
     * getSharedPreferences returns the same cached object for a given name within a process, so
     * looking it up on each call costs little.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
