package com.valvadex.com.ui.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvadex.com.R;

/**
 * Stand-in for the ad network's SDK, which can't be had: init marks it ready, and the splash ad is
 * a plain placeholder shown for three seconds.
 */
public class SplashActivityUtils {
    public static final long SPLASH_AD_TIME = 3000;
    private static boolean adSdkReady;

    public static void initAdSdk(Context context) {
        adSdkReady = true;
    }

    /**
     * Shows the splash ad in container, then runs onAdEnd; with the SDK not ready, runs it at once.
     */
    public static void showSplashAd(ViewGroup container, Runnable onAdEnd) {
        if (!adSdkReady) {
            onAdEnd.run();
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText(R.string.splash_ad);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(ContextCompat.getColor(container.getContext(), R.color.white));
        ad.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.main_color));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.postDelayed(onAdEnd, SPLASH_AD_TIME);
    }
}
