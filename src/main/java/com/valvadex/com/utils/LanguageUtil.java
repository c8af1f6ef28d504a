/*
 * Looks up string resources from a given context or, without one, from the application's
 * getMyResources.
 */
package com.valvadex.com.utils;

import android.content.Context;

import com.valvadex.com.base.BWNApplication;

public class LanguageUtil {
    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getString(int resId) {
        return BWNApplication.applicationContext.getMyResources().getString(resId);
    }
}
