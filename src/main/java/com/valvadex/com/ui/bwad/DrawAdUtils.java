package com.valvadex.com.ui.bwad;

import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.ui.utils.SplashActivityUtils;

/**
 * Stand-in for the ad network's draw (in-feed video) ads, which can't be had: load counts the
 * loads asked for while the SDK is ready and yields no ad.
 */
public class DrawAdUtils {
    private static final DrawAdUtils drawAdUtils = new DrawAdUtils();
    private int loadCount;

    public static DrawAdUtils getInstance() {
        return drawAdUtils;
    }

    public void load(FragmentActivity activity) {
        if (activity != null && SplashActivityUtils.isAdSdkReady()) {
            loadCount++;
        }
    }

    public int getLoadCount() {
        return loadCount;
    }
}
