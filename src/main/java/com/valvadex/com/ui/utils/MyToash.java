/*
 * Thin wrappers: Log writes an info-level logcat entry, and ToashSuccess shows msg through the
 * ZToast singleton.
 */
package com.valvadex.com.ui.utils;

import android.app.Activity;

import com.valvadex.com.ui.dialog.ZToast;

public class MyToash {
    public static void Log(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void ToashSuccess(Activity activity, String msg) {
        ZToast.getInstance().show(activity, msg);
    }
}
