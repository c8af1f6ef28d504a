package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class EventListenerDefaults {
    /**
     * Every method in this class has an empty body, so each listener event passed here is ignored.
     */
    public static void a(AdsLoader.EventListener eventListener) {
    }

    public static void b(AdsLoader.EventListener eventListener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void c(AdsLoader.EventListener eventListener, AdPlaybackState adPlaybackState) {
    }

    public static void d(AdsLoader.EventListener eventListener) {
    }
}
