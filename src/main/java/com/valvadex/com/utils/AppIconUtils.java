/*
 * Reads and sets the enabled state of two activity aliases, by class name, through the
 * PackageManager. isChane is true only when the new alias was explicitly enabled; the manifest's
 * default state reads as false. change enables the new alias before it disables the default one,
 * so one of them is always enabled, and DONT_KILL_APP keeps the app running.
 */
package com.valvadex.com.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Switches the launcher icon between the manifest's two activity-alias entries of SplashActivity.
 */
public class AppIconUtils {
    private static final String DEFAULT_ALIAS = "com.valvadex.com.DefaultIcon";
    private static final String NEW_ALIAS = "com.valvadex.com.NewIcon";

    public static boolean isChane(Activity activity) {
        return activity.getPackageManager().getComponentEnabledSetting(new ComponentName(activity, NEW_ALIAS))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    public static void change(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(activity, NEW_ALIAS),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(activity, DEFAULT_ALIAS),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
