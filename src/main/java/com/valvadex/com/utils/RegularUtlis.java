package com.valvadex.com.utils;

import android.text.TextUtils;

public class RegularUtlis {
    /**
     * True for a non-empty run of digits that fits in a long.
     */
    public static boolean isNumber(String str) {
        return !TextUtils.isEmpty(str) && str.matches("\\d{1,18}");
    }
}
