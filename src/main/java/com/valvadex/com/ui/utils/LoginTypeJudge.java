/*
 * Opens LoginActivity from the given activity; RewardHistoryFragment's sign-in button goes through
 * here.
 */
package com.valvadex.com.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.valvadex.com.ui.activity.LoginActivity;

public class LoginTypeJudge {
    public void gotoLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
