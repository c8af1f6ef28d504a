package com.valvadex.com.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The welfare tab's type, which MainActivity.onThemeChanged checks for; nothing creates one here.
 * isDark says whether its header wants dark status bar icons.
 */
public class WelfareCenterFragment extends Fragment {
    public boolean isDark;

    public void onThemeChanged() {
    }
}
