// Stand-in for ExoPlayer 2.12's AdPlaybackState: only the type, which EventListenerDefaults names.
package com.google.android.exoplayer2.source.ads;

public final class AdPlaybackState {
}
