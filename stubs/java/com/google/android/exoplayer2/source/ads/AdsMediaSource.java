// Stand-in for ExoPlayer 2.12's AdsMediaSource: only its AdLoadException.
package com.google.android.exoplayer2.source.ads;

import java.io.IOException;

public final class AdsMediaSource {
    /** An error loading an ad; {@code type} says what failed. */
    public static final class AdLoadException extends IOException {
        public final int type;

        public AdLoadException(int type, Exception cause) {
            super(cause);
            this.type = type;
        }
    }
}
