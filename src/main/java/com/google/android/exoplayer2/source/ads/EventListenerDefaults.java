/*
 * Static no-op defaults for ad loader listener callbacks: each takes the listener and, where
 * given, the event's data, and does nothing, so a call has no effect.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class EventListenerDefaults {
    public static void onAdClicked(AdsLoader.EventListener eventListener) {
    }

    public static void onAdLoadError(AdsLoader.EventListener eventListener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void onAdPlaybackState(AdsLoader.EventListener eventListener, AdPlaybackState adPlaybackState) {
    }

    public static void onAdTapped(AdsLoader.EventListener eventListener) {
    }
}
