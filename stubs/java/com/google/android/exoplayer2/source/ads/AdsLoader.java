// Stand-in for ExoPlayer 2.12's AdsLoader: only the nested types the app refers to.
package com.google.android.exoplayer2.source.ads;

import android.view.View;

public interface AdsLoader {
    /** Supplies the views drawn over the player while an ad plays. */
    interface AdViewProvider {
        View[] getAdOverlayViews();
    }

    /** A view drawn over an ad, with what it is for. */
    final class OverlayInfo {
        public final View view;
        public final int purpose;

        public OverlayInfo(View view, int purpose) {
            this.view = view;
            this.purpose = purpose;
        }
    }

    /** Receives ad loading events. */
    interface EventListener {
    }
}
