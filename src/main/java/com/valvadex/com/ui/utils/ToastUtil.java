/*
 * Shows a toast through the shared ZToast using the application context, so no activity is needed.
 * The resource form resolves the text first.
 */
package com.valvadex.com.ui.utils;

import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.ui.dialog.ZToast;

public class ToastUtil {
    public static void show(int resId) {
        show(BWNApplication.applicationContext.getString(resId));
    }

    public static void show(String msg) {
        ZToast.getInstance().show(BWNApplication.applicationContext, msg);
    }
}
