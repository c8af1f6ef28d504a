package com.valvadex.com.ui.bwad;

/**
 * The reader's ad preloading pool. This app preloads no reader ad, so it holds nothing, and
 * onCancel, which MainActivity.finish calls to release it, has nothing to free.
 */
public class AdReadCachePool {
    private static final AdReadCachePool adReadCachePool = new AdReadCachePool();

    public static AdReadCachePool getInstance() {
        return adReadCachePool;
    }

    public void onCancel() {
    }
}
