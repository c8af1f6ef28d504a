package com.valvadex.com.utils;

import android.app.Activity;
import android.net.Uri;

/**
 * Stand-in for the install-attribution SDK, which can't be had: the app's reports to it (the
 * launch link that opened an activity, the day-2 retention) are recorded under
 * "openinstall_reports" instead of being sent.
 */
public class OpeninstallCallback {
    public static void activity(Activity activity) {
        Uri data = activity.getIntent().getData();
        if (data != null) {
            report(activity, "wakeup:" + data);
        }
    }

    public static void retentionDay2(Activity activity) {
        report(activity, "retention_day2");
    }

    private static void report(Activity activity, String event) {
        String reports = ShareUitls.getString(activity, "openinstall_reports", "");
        ShareUitls.putString(activity, "openinstall_reports", reports.isEmpty() ? event : reports + "\n" + event);
    }
}
