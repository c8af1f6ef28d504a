package com.valvadex.com.ui.bwad;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the ad network's draw (in-feed video) ads, which can't be had: a load yields no ad.
 */
public class DrawAdUtils {
    private static final DrawAdUtils drawAdUtils = new DrawAdUtils();

    public static DrawAdUtils getInstance() {
        return drawAdUtils;
    }

    public void load(FragmentActivity activity) {
    }
}
