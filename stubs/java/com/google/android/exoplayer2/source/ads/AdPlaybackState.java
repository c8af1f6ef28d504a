// Stand-in for ExoPlayer 2.12's AdPlaybackState: the ads id and ad group times.
package com.google.android.exoplayer2.source.ads;

public final class AdPlaybackState {
    public final Object adsId;
    public final long[] adGroupTimesUs;

    public AdPlaybackState(Object adsId, long... adGroupTimesUs) {
        this.adsId = adsId;
        this.adGroupTimesUs = adGroupTimesUs;
    }
}
