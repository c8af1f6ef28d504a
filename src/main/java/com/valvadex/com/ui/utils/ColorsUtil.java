/*
 * Picks colours according to SystemUtil.isAppDarkMode: night_bg or white for screen backgrounds,
 * night_search or gray_search for search fields, each resolved for the given activity.
 */
package com.valvadex.com.ui.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.valvadex.com.R;
import com.valvadex.com.utils.SystemUtil;

public class ColorsUtil {
    public static int getAppBackGroundColor(Activity activity) {
        return ContextCompat.getColor(activity, SystemUtil.isAppDarkMode(activity) ? R.color.night_bg : R.color.white);
    }

    public static int getSearchBgColor(Activity activity) {
        return ContextCompat.getColor(activity, SystemUtil.isAppDarkMode(activity) ? R.color.night_search : R.color.gray_search);
    }
}
