/*
 * Derives sign-in state and per-user switches from the ShareUitls store. A non-empty "token" means
 * signed in, and the same store holds the install day, the one-time next-day flag and the
 * "cutopen" value. showBindPhoneDialog builds on isLogin: it asks MainHttpTask for the "Mine"
 * result, parses it as UserInfoItem, and when the mobile field is empty it offers the way to
 * sign-in. getAppVersionName reads the installed package's version name and falls back to the
 * build's.
 */
package com.valvadex.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.BuildConfig;
import com.valvadex.com.R;
import com.valvadex.com.model.UserInfoItem;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.ui.dialog.PublicDialog;
import com.valvadex.com.ui.utils.LoginTypeJudge;

import java.util.TimeZone;

/**
 * The signed-in user ("token" set by the sign-in screen) and per-user switches.
 */
public class UserUtils {
    public static String getToken(Context context) {
        return ShareUitls.getString(context, "token", "");
    }

    public static boolean isLogin(Activity activity) {
        // Only the token's presence is checked. A null or empty token both read as signed out.
        return !TextUtils.isEmpty(getToken(activity));
    }

    /**
     * True once: on the first call made on the day after the install day, which the first call
     * ever records.
     */
    public static boolean getEnableUpdateNextDay(Activity activity) {
        long now = System.currentTimeMillis();
        // Whole days since the epoch in local time: adding the zone offset before dividing by
        // 86,400,000 ms moves the day change to local midnight. For example, 22:30 UTC on day N in
        // a UTC+2 zone is 00:30 local time, and the result is day N+1.
        int today = (int) ((now + TimeZone.getDefault().getOffset(now)) / 86400000L);
        // -1 means no install day is stored yet, so the very first call only records today and
        // returns false.
        int installDay = ShareUitls.getInt(activity, "install_day", -1);
        if (installDay == -1) {
            ShareUitls.putInt(activity, "install_day", today);
            return false;
        }
        // Only the exact next day matches, so a first call made two days after install never
        // returns true. The next_day_done flag keeps any later call that same day false.
        if (today == installDay + 1 && !ShareUitls.getBoolean(activity, "next_day_done", false)) {
            ShareUitls.putBoolean(activity, "next_day_done", true);
            return true;
        }
        return false;
    }

    public static int getCutopen(Context context) {
        return ShareUitls.getInt(context, "cutopen", 0);
    }

    public static void putCutopen(Context context, int cutopen) {
        ShareUitls.putInt(context, "cutopen", cutopen);
    }

    /**
     * Asks a signed-in user whose account has no phone number to bind one, on the sign-in screen.
     */
    public static void showBindPhoneDialog(FragmentActivity activity) {
        if (!isLogin(activity)) {
            return;
        }
        // The reply comes in a callback after this method has returned, so the activity may be
        // closing by the time it runs.
        MainHttpTask.getInstance().getResultString(activity, false, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String result) {
                UserInfoItem user = HttpUtils.getGson().fromJson(result, UserInfoItem.class);
                // The dialog shows only when the reply parses to a user, the mobile field is null
                // or empty, and the activity is not finishing. A null parse result shows nothing.
                if (user != null && TextUtils.isEmpty(user.mobile) && !activity.isFinishing()) {
                    PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(activity, R.string.bind_phone_title),
                            LanguageUtil.getString(activity, R.string.bind_phone_content), LanguageUtil.getString(activity, R.string.app_cancel),
                            LanguageUtil.getString(activity, R.string.app_confirm), new PublicDialog.OnPublicListener() {
                                @Override
                                public void onClickConfirm(boolean confirm) {
                                    // Only confirm acts. Cancel and close leave the user on the
                                    // current screen.
                                    if (confirm) {
                                        new LoginTypeJudge().gotoLogin(activity);
                                    }
                                }

                                @Override
                                public void onClose() {
                                }
                            });
                }
            }
        });
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Both a null versionName and a missing package fall back to the version name compiled
            // into BuildConfig.
            return name == null ? BuildConfig.VERSION_NAME : name;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }
}
