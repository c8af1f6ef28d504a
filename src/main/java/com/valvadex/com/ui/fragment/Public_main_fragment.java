/*
 * Bookshelf tab: the hosting PublicTabFragment gets a ShelfFragment from createChild, and
 * onThemeChanged passes theme changes down to it.
 */
package com.valvadex.com.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The novel tab: the bookshelf.
 */
public class Public_main_fragment extends PublicTabFragment {
    public Public_main_fragment() {
    }

    public Public_main_fragment(int pageType) {
    }

    @Override
    protected Fragment createChild() {
        return new ShelfFragment();
    }

    public void onThemeChanged() {
        // The instanceof test also returns false while there is no child yet, so nothing is called
        // on null.
        if (getChild() instanceof ShelfFragment) {
            ((ShelfFragment) getChild()).onThemeChanged();
        }
    }
}
