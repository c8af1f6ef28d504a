// Stand-in for ExoPlayer 2.12's AdsMediaSource: only its AdLoadException type, which EventListenerDefaults names.
package com.google.android.exoplayer2.source.ads;

import java.io.IOException;

public final class AdsMediaSource {
    /** An error loading an ad. */
    public static final class AdLoadException extends IOException {
    }
}
