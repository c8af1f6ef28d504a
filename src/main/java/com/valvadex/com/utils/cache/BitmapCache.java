package com.valvadex.com.utils.cache;

/**
 * The in-memory picture cache. This app caches no bitmap, so it holds nothing, and clearCache,
 * which MainActivity.finish calls to release it, has nothing to clear.
 */
public class BitmapCache {
    private static final BitmapCache bitmapCache = new BitmapCache();

    public static BitmapCache getInstance() {
        return bitmapCache;
    }

    public void clearCache() {
    }
}
