/*
 * Assigns MarketFragment's four view fields from its layout by id, each checked for presence and
 * type so that a mismatch fails at bind time. No click handlers are wired, so unbind only sets the
 * fields to null. unbind may run once; after that target is null.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.banner.ConvenientBanner;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MarketFragment_ViewBinding implements Unbinder {
    private MarketFragment target;

    @UiThread
    public MarketFragment_ViewBinding(MarketFragment target, View source) {
        this.target = target;

        target.liveBanner = Utils.findRequiredViewAsType(source, R.id.shortvideo_banner_male, "field 'liveBanner'", ConvenientBanner.class);
        target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_shortvideo_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
        target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFragment target = this.target;
        // Once target is cleared, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveBanner = null;
        target.mStoreBannerFrameLayout = null;
        target.mFragmentLiveViewPager = null;
        target.publicSelectionXTabLayout = null;
    }
}
