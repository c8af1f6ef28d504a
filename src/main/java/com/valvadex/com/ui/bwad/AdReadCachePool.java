package com.valvadex.com.ui.bwad;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad views loaded ahead for the reader, released with onCancel.
 */
public class AdReadCachePool {
    private static final AdReadCachePool adReadCachePool = new AdReadCachePool();
    private final List<View> adViews = new ArrayList<>();

    public static AdReadCachePool getInstance() {
        return adReadCachePool;
    }

    public void onCancel() {
        adViews.clear();
    }
}
