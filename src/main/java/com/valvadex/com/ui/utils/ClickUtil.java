package com.valvadex.com.ui.utils;

public class ClickUtil {
    private static long lastClickTime;

    /**
     * False for a click within 500 ms of the last accepted one.
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
