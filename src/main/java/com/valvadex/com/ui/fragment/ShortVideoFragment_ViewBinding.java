/*
 * Fills ShortVideoFragment's four @BindView fields (banner, banner frame, pager and tab layout)
 * from the inflated layout and nulls them again in unbind; no click listeners are involved. Each
 * lookup throws if the id is missing or the view has another type, so the layout must provide all
 * four. unbind may run once; a second call throws.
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

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  @UiThread
  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    // ShortVideoFragment.initView uses all four of these fields without null checks.
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.shortvideo_banner_male, "field 'liveBanner'", ConvenientBanner.class);
    target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_shortvideo_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
    target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBanner = null;
    target.mStoreBannerFrameLayout = null;
    target.mFragmentLiveViewPager = null;
    target.publicSelectionXTabLayout = null;
  }
}
