/*
 * Application-wide lifecycle callbacks that count started activities to know when the whole app
 * leaves and returns to the foreground. Going to the background records a timestamp in seconds,
 * and a resume more than fifteen minutes later opens the splash screen for the home ad. The first
 * resume after a return also looks for a pending chat call stored in preferences and, when the
 * server answers with status 0, opens the matching call screen. BWNApplication registers this
 * listener and forwards its memory callbacks here.
 */
package com.valvadex.com.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvadex.com.R;
import com.valvadex.com.constant.Constant;
import com.valvadex.com.model.ChatAnchorParam;
import com.valvadex.com.model.ChatAudienceParam;
import com.valvadex.com.net.OkHttp3;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.net.ResultCallback;
import com.valvadex.com.ui.activity.SplashActivity;
import com.valvadex.com.ui.read.util.BrightnessUtil;
import com.valvadex.com.ui.utils.MyToash;
import com.valvadex.com.utils.CommonAppConfig;
import com.valvadex.com.utils.RouteUtil;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.com.utils.SpUtil;

import okhttp3.Request;

/**
 * Tracks whether the app is in the foreground by counting starts against stops. It also times
 * the background period for the home ad and resumes pending chat calls.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /* 是否在前台*/
    private boolean mFront;
    /**
     * Seconds since the epoch when the started-activity count last reached zero; 0 means no
     * background period is pending, and it goes back to 0 once the home ad has been shown.
     */
    private long lastTime = 0L;//记录时间
    /**
     * In minutes; onActivityResumed multiplies it by 60 to compare it with the seconds stored in
     * lastTime.
     */
    private final int minute = 15;//多少分钟后显示

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // With night mode on, every newly created activity gets a brightness capped at the night
        // default: the lower of the current screen brightness and DefNightBrightness.
        if (BWNApplication.applicationContext.isUseNightMode()) {
            BrightnessUtil.setBrightness(activity, Math.min(BrightnessUtil.getScreenBrightness(), BrightnessUtil.DefNightBrightness));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        appCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        /*首页广告处理*/
        long currentTime = System.currentTimeMillis() / 1000;
        // Example: backgrounded at 1000 s and resumed at 1901 s gives 901 > 900, so the ad opens,
        // while a resume at 1900 s does not. The SplashActivity check keeps the ad screen from
        // relaunching itself when it resumes.
        if (lastTime!=0L && Constant.getUSE_AD_HOME(activity) && (currentTime - lastTime) > minute*60 && !(activity instanceof SplashActivity)) {
            Intent intent=new Intent();
            intent.setClass(activity, SplashActivity.class);
            intent.putExtra("HOME_AD",true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
            // Cleared so the ad shows once per background period rather than on each later resume.
            lastTime = 0L;
        }

        // Only the first resume after a return to the foreground runs the call checks below.
        if (!mFront) {
            mFront = true;
            CommonAppConfig.getInstance().setFrontGround(true);
            // Pending calls are left alone unless CommonAppConfig reports the app as launched.
            if (CommonAppConfig.getInstance().isLaunched()) {
                String chatCallAncData = SpUtil.getInstance().getStringValue("chatCallAncData");
                if (!TextUtils.isEmpty(chatCallAncData)) {
                    JSONObject callJson = JSON.parseObject(chatCallAncData);
                    long callTime = callJson.getLongValue("callTime");
                    // callTime is compared with elapsedRealtime, so it must be stored on that
                    // clock; a call older than 60 seconds is erased and the method returns without
                    // reading the audience key.
                    if (SystemClock.elapsedRealtime() - callTime > 60000) {
                        SpUtil.getInstance().setStringValue("chatCallAncData", "");
                        return;
                    }
                    ReaderParams params = new ReaderParams(BWNApplication.applicationContext);
                    params.putExtraParams("showid", callJson.getString("showid"));
                    // The session in showid is checked with the server; a failed request is
                    // ignored and the stored call data stays in preferences.
                    OkHttp3.getInstance(BWNApplication.applicationContext).postAsyncHttp("live/checkConversa", params.generateParamsJson(), new ResultCallback() {

                        @Override
                        public void onFailure(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            JSONObject object = JSON.parseObject(response);
                            int status = object.getIntValue("status");
                            // Status 0 is the only case that opens the anchor call screen, filled
                            // from the stored fields with anchorActive set to false.
                            if (status == 0) {
                                ChatAnchorParam param = new ChatAnchorParam();
                                param.setSessionId(callJson.getString("showid"));
                                param.setChatType(callJson.getIntValue("type"));
                                param.setAudienceID(callJson.getString("id"));
                                param.setAudienceAvatar(callJson.getString("avatar"));
                                param.setAudienceName(callJson.getString("user_nickname"));
                                param.setAnchorActive(false);
                                RouteUtil.forwardAnchorActivity(param);
                            }
                        }
                    });
                    // An anchor-side call takes precedence: when its key holds data, the audience
                    // key is not read on this resume.
                    return;
                }

                // The same flow for the audience side, read from a second key; its parameters also
                // carry the stored level_anchor and total fields.
                chatCallAncData = SpUtil.getInstance().getStringValue("chatCallAudData");
                if (!TextUtils.isEmpty(chatCallAncData)) {
                    JSONObject callJson = JSON.parseObject(chatCallAncData);
                    long callTime = callJson.getLongValue("callTime");
                    if (SystemClock.elapsedRealtime() - callTime > 60000) {
                        SpUtil.getInstance().setStringValue("chatCallAudData", "");
                        return;
                    }
                    ReaderParams params = new ReaderParams(BWNApplication.applicationContext);
                    params.putExtraParams("showid", callJson.getString("showid"));
                    OkHttp3.getInstance(BWNApplication.applicationContext).postAsyncHttp("live/checkConversa", params.generateParamsJson(), new ResultCallback() {

                        @Override
                        public void onFailure(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            JSONObject object = JSON.parseObject(response);
                            int status = object.getIntValue("status");
                            if (status == 0) {
                                ChatAudienceParam param = new ChatAudienceParam();
                                param.setSessionId(callJson.getString("showid"));
                                param.setChatType(callJson.getIntValue("type"));
                                param.setAnchorID(callJson.getString("id"));
                                param.setAnchorAvatar(callJson.getString("avatar"));
                                param.setAnchorName(callJson.getString("user_nickname"));
                                param.setAnchorLevel(callJson.getIntValue("level_anchor"));
                                param.setAnchorPrice(callJson.getString("total"));
                                param.setAudienceActive(false);
                                RouteUtil.forwardAudienceActivity(param);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        appCount--;
        // Zero marks the whole app as in the background. lastTime starts the 15-minute count, and
        // clearing mFront lets the next resume rerun the call checks. The next screen starts
        // before the last one stops, so moving between screens never reaches zero.
        if (appCount == 0) {
            lastTime = System.currentTimeMillis() / 1000;
            mFront = false;
            CommonAppConfig.getInstance().setFrontGround(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }
    /**
     * Number of activities started and not yet stopped, where 0 means none is visible; it is
     * changed by the start, stop and trim callbacks.
     */
    private int appCount = 0;

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Saves the pause time in milliseconds under its own preference key on every pause; this
        // value is kept apart from lastTime, which is in seconds.
        ShareUitls.putLong(activity, "Home_AD_lastTime", System.currentTimeMillis());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    //系统内存不足时由Application转发调用
    public void onLowMemory() {
        // Only logs; nothing is released here.
        MyToash.Log("app_dark_mode", "onLowMemory---应用走了finish");
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onTrimMemory(int level) {
        // Called by BWNApplication.onTrimMemory with the level it received from the system.
        switch (level) {
            //UI界面不可见时触发
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                // Forces the counter to zero when all UI is hidden, so the next start counts from
                // 1.
                appCount = 0;
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_UI_HIDDEN");
                break;
            //以下各级依次向下贯穿，打印当前及之后的所有级别
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_RUNNING_MODERATE");
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_RUNNING_LOW");
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_RUNNING_CRITICAL");
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_BACKGROUND");
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_MODERATE");
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                // With no started activity counted, the complete level is also logged as the app
                // having finished; no state changes.
                if (appCount == 0) {
                    MyToash.Log("app_dark_mode", "应用走了finish");
                }
                MyToash.Log("onTrimMemory", "TRIM_MEMORY_COMPLETE");
                break;
            default:
                break;
        }
    }
}
