/*
 * Connects MakeFrientsFragment's bound fields to the views of its inflated layout and routes
 * btn_filter taps to its onClick. Every lookup is required, so a missing id or a view of the wrong
 * type fails here in the constructor instead of leaving a null field. unbind reverses all of it
 * and can run only once per binding.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.banner.ConvenientBanner;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MakeFrientsFragment_ViewBinding implements Unbinder {
    private MakeFrientsFragment target;

    /**
     * Keeps the filter button so unbind can still remove its listener after the fragment's own
     * field has been set to null.
     */
    private View view7f09036a;

    @UiThread
    public MakeFrientsFragment_ViewBinding(final MakeFrientsFragment target, View source) {
        this.target = target;

        View view;
        target.liveBanner = Utils.findRequiredViewAsType(source, R.id.live_banner_male, "field 'liveBanner'", ConvenientBanner.class);
        target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_male_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
        target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_live_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
        // The same View object goes into mBtnFilter and into view7f09036a.
        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onClick'");
        target.mBtnFilter = view;
        view7f09036a = view;
        // DebouncingOnClickListener filters out taps that arrive in quick succession, so repeated
        // taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeFrientsFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveBanner = null;
        target.mStoreBannerFrameLayout = null;
        target.mFragmentLiveViewPager = null;
        target.publicSelectionXTabLayout = null;
        target.mBtnFilter = null;

        // Removing the listener drops the anonymous listener's hold on target.
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
    }
}
