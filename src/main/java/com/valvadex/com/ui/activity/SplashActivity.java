/*
 * The HOME_AD extra picks the mode, and initView and initData must test it alike. In ad mode the
 * activity closes when the ad's Runnable is called. Otherwise initData sends service/CheckSetting,
 * and both its success and error paths end in initInfo. initInfo always opens MainActivity and
 * then finishes, so launch never stops at the splash.
 */
package com.valvadex.com.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.valvadex.com.R;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.base.BaseActivity;
import com.valvadex.com.constant.Constant;
import com.valvadex.com.model.AppUpdate;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.utils.SplashActivityUtils;
import com.valvadex.com.ui.utils.SwitchInfoUtil;
import com.valvadex.com.utils.ShareUitls;

/**
 * The launcher. It uploads the saved push token, stores the server settings that the main screen
 * starts from ("Update", the tabs and their types, "sign_pop"), then opens it. Opened with HOME_AD after a long
 * background, it only shows the home ad and closes.
 */
public class SplashActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        if (getIntent().getBooleanExtra("HOME_AD", false)) {
            SplashActivityUtils.showSplashAd(findViewById(R.id.splash_container), new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    @Override
    public void initData() {
        // Matches the check in initView, so ad mode sends no settings request.
        if (getIntent().getBooleanExtra("HOME_AD", false)) {
            return;
        }
        BWNApplication.applicationContext.syncDeviceID(null);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "service/CheckSetting", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String ex) {
                // An error is passed on as an empty result, so the app still reaches the main
                // screen.
                initInfo("");
            }
        });
    }

    @Override
    public void initInfo(String result) {
        // On an empty result nothing is written, and settings saved by an earlier launch stay as
        // they were.
        if (!TextUtils.isEmpty(result)) {
            ShareUitls.putString(activity, "Update", result);
            AppUpdate appUpdate = gson.fromJson(result, AppUpdate.class);
            // The tab type lists are updated only when switch_info is present. site_type also
            // needs system_setting, while the live and market lists do not.
            if (appUpdate.switch_info != null) {
                SwitchInfoUtil.getInstance().saveSwitchInfo(appUpdate.switch_info);
                if (appUpdate.system_setting != null) {
                    Constant.setProductTypeList(activity, appUpdate.system_setting.getSite_type());
                }
                Constant.setProductLiveTypeList(activity, appUpdate.getJy_site_type());
                Constant.setProductMarketTypeList(activity, appUpdate.getMk_site_type());
            }
            // An absent sign_pop is stored as an empty string, so an older value is overwritten,
            // not kept.
            ShareUitls.putString(activity, "sign_pop", appUpdate.sign_pop == null ? "" : appUpdate.sign_pop);
        }
        // Started before finish, so the splash leaves the back stack with MainActivity in its
        // place.
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }
}
