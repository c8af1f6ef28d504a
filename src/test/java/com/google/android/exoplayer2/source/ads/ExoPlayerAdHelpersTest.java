/*
 * Checks AdViewProviderDefaults against a lambda provider that returns two views. The info list
 * wraps each view in order with purpose 0, while the overlay-view array built from the same
 * provider is empty.
 */
package com.google.android.exoplayer2.source.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Views need Android: Robolectric, with a plain Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExoPlayerAdHelpersTest {
    @Test
    public void overlayViewsWrappedInOrderDefaultsEmpty() {
        Application c = RuntimeEnvironment.getApplication();
        View[] views = {new View(c), new View(c)};
        AdsLoader.AdViewProvider provider = () -> views;
        // The infos come from the lambda's two views and follow their order.
        List<AdsLoader.OverlayInfo> infos = AdViewProviderDefaults.getAdOverlayInfos(provider);
        assertEquals(2, infos.size());
        for (int i = 0; i < 2; i++) {
            AdsLoader.OverlayInfo info = infos.get(i);
            assertSame(views[i], info.view);
            // 0 is the purpose the helper gives each wrapped view.
            assertEquals(0, info.purpose);
        }
        // The array is empty even though the lambda returns two views.
        assertEquals(0, AdViewProviderDefaults.getAdOverlayViews(provider).length);
    }
}
