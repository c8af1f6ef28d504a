/*
 * Chooses the day or night theme from the application-wide night-mode flag alone, so both methods
 * give the same answer for any screen.
 */
package com.valvadex.com.utils;

import android.app.Activity;
import android.content.Context;

import com.valvadex.com.R;
import com.valvadex.com.base.BWNApplication;

public class SystemUtil {
    public static boolean isAppDarkMode(Activity activity) {
        return BWNApplication.applicationContext.isUseNightMode();
    }

    public static int getTheme(Context context) {
        return BWNApplication.applicationContext.isUseNightMode() ? R.style.AppTheme_Night : R.style.AppTheme;
    }
}
