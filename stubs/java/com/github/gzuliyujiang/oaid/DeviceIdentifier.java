// Stand-in for the Android_CN_OAID library: device ids an app may still read. Never returns null.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** Always "": Android 10+ does not give the IMEI to ordinary apps. */
    public static String getIMEI(Context context) {
        return "";
    }

    /** Always "": no vendor OAID provider service is available here. */
    public static String getOAID(Context context) {
        return "";
    }

    /** Settings.Secure.ANDROID_ID, or "" when unset. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
