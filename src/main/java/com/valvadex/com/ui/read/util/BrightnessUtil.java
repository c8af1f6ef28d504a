/*
 * Reads the system brightness setting and overrides the brightness of a single activity window.
 */
package com.valvadex.com.ui.read.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.valvadex.com.base.BWNApplication;

/**
 * Window brightness on the system's 0-255 scale.
 */
public class BrightnessUtil {
    public static final int DefNightBrightness = 40;

    public static int getScreenBrightness() {
        // 125 is returned when the setting cannot be read.
        return Settings.System.getInt(BWNApplication.applicationContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dividing by 255 gives the 0 to 1 fraction the window expects; for example,
        // DefNightBrightness 40 gives about 0.157.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
