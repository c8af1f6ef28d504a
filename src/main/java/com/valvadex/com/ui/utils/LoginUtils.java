package com.valvadex.com.ui.utils;

import android.app.Activity;

import com.valvadex.com.utils.UserUtils;

public class LoginUtils {
    /**
     * True when signed in; otherwise opens the sign-in screen and returns false.
     */
    public static boolean goToLogin(Activity activity) {
        if (UserUtils.isLogin(activity)) {
            return true;
        }
        new LoginTypeJudge().gotoLogin(activity);
        return false;
    }
}
