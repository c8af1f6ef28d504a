/*
 * Converts dp to whole pixels with the system display density, rounding to the nearest pixel.
 */
package com.valvadex.com.ui.read.util;

import android.content.res.Resources;

public class ScreenUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
