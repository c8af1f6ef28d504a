/*
 * Converts dp to whole pixels with the context's density; 2.5 dp at density 3 gives 8.
 */
package com.valvadex.com.ui.utils;

import android.content.Context;

public class ImageUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
