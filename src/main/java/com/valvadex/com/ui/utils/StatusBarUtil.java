/*
 * Sets the colours of an activity's system bars and turns the light-bar flags on the window's
 * decor view on or off. Each public method ends in setFlag, which changes one bit of the current
 * system UI visibility and keeps the others.
 */
package com.valvadex.com.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.valvadex.com.utils.SystemUtil;

/**
 * Colours of the system bars. "dark" icons are for light backgrounds.
 */
public class StatusBarUtil {
    public static void setNavigationBar(Activity activity, boolean isDarkMode) {
        activity.getWindow().setNavigationBarColor(isDarkMode ? Color.BLACK : Color.WHITE);
        // In dark mode the bar is black, so the light-bar flag (dark icons) is cleared. Otherwise
        // it is set to suit the white bar.
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, !isDarkMode);
    }

    public static void setStatusStoreColor(Activity activity, boolean isDark) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The bar is transparent over the content. isDark true sets the light-status flag, which
        // gives dark icons.
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isDark);
    }

    public static void setWhiteStatus(Activity activity) {
        setStatusStoreColor(activity, false);
    }

    public static void setStatusWithTheme(Activity activity) {
        // The icons are dark only when the app is not in dark mode.
        setStatusStoreColor(activity, !SystemUtil.isAppDarkMode(activity));
    }

    private static void setFlag(Activity activity, int flag, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR sets the one bit and AND with its complement clears it, so flags already on the decor
        // view stay as they were.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
