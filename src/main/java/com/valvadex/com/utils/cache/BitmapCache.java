package com.valvadex.com.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded pictures kept in memory, up to an eighth of the heap.
 */
public class BitmapCache {
    private static final BitmapCache bitmapCache = new BitmapCache();
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static BitmapCache getInstance() {
        return bitmapCache;
    }

    public void clearCache() {
        cache.evictAll();
    }
}
