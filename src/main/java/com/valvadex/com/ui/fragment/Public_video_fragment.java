/*
 * Video tab: PublicTabFragment hosts whatever createChild returns, here a new ShortVideoFragment
 * on each call.
 */
package com.valvadex.com.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The video tab: the short-video lists.
 */
public class Public_video_fragment extends PublicTabFragment {
    public Public_video_fragment() {
    }

    public Public_video_fragment(int pageType) {
    }

    @Override
    protected Fragment createChild() {
        return new ShortVideoFragment();
    }
}
