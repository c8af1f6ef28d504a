/*
 * Static fallbacks for an ad view provider: overlay views are wrapped as overlay infos with 0 as
 * the second argument, while the deprecated array getter ignores the provider.
 */
package com.google.android.exoplayer2.source.ads;

import android.view.View;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class AdViewProviderDefaults {
    public static List<AdsLoader.OverlayInfo> getAdOverlayInfos(AdsLoader.AdViewProvider adViewProvider) {
        ImmutableList.Builder<AdsLoader.OverlayInfo> builder = new ImmutableList.Builder<>();
        for (View overlayView : adViewProvider.getAdOverlayViews()) {
            builder.add(new AdsLoader.OverlayInfo(overlayView, 0));
        }
        // The list is immutable, and it is empty when the provider returns no overlay views.
        return builder.build();
    }

    @Deprecated
    public static View[] getAdOverlayViews(AdsLoader.AdViewProvider adViewProvider) {
        return new View[0];
    }
}
