/*
 * Each getInstance call wraps the given context in a new object. getScreenWidth reads the current
 * display width in pixels from that context's resources.
 */
package com.valvadex.com.utils;

import android.content.Context;

public class ScreenSizeUtils {
    private final Context context;

    private ScreenSizeUtils(Context context) {
        this.context = context;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
