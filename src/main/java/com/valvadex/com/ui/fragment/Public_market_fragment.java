/*
 * Market tab: its only addition to PublicTabFragment is createChild, which supplies a new
 * MarketFragment as the hosted child.
 */
package com.valvadex.com.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The market tab.
 */
public class Public_market_fragment extends PublicTabFragment {
    public Public_market_fragment() {
    }

    public Public_market_fragment(int pageType) {
    }

    @Override
    protected Fragment createChild() {
        return new MarketFragment();
    }
}
