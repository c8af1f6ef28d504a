/*
 * Checks that the bottom tab bar is built from the server's switch_info and rebuilt on resume,
 * that cutopen toggles FLAG_SECURE, and that an ad flag reaches preferences; also that tabs
 * missing at start are built later and stored tabs survive a stopped server. A resume refreshes
 * only once the clock has moved past a 3 s throttle, so each test advances the shadow clock 4 s
 * before pause and resume. tabs joins the visible radio-button labels with spaces so order and
 * hiding compare as a single string.
 */
package com.valvadex.com;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.fragment.Public_market_fragment;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.stub.ApiServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

// refreshTab's 3 s throttle reads the fake clock
@Config(instrumentedPackages = "com.valvadex.com.ui.activity")
public class MainTabsSettingsTest extends AppTestBase {
    private static String tabs(MainActivity main) {
        StringBuilder names = new StringBuilder();
        RadioGroup group = main.findViewById(R.id.activity_main_RadioGroup);
        // Hidden buttons are skipped; trim drops the trailing space, and with none visible the
        // result is "".
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                names.append(((RadioButton) group.getChildAt(i)).getText()).append(' ');
            }
        }
        return names.toString().trim();
    }

    private static boolean secure(MainActivity main) {
        return (main.getWindow().getAttributes().flags & FLAG_SECURE) != 0;
    }

    @Test
    public void serverSettingsBuildTabsAndResumeRebuildsThem() {
        // The controller is kept to drive pause, resume and destroy on the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        MainActivity main = controller.get();
        assertEquals("Shelf Videos Friends Shop Me", tabs(main));
        JsonObject settings = server.data.getAsJsonObject("settings");
        JsonArray old = settings.getAsJsonArray("switch_info"), tabs = new JsonArray();
        // Builds a new order from the old entries: index 3, Shop, then index 0, Shelf, which gives
        // "Shop Shelf".
        tabs.add(old.get(3));
        tabs.add(old.get(0));
        settings.add("switch_info", tabs);
        settings.getAsJsonObject("system_setting").addProperty("cutopen", 1);
        settings.getAsJsonObject("ad_status_setting").addProperty("chapter_read_bottom", 1);
        // 4 s passes the 3 s throttle, so the resume fetches settings again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        controller.pause().resume();
        waitFor(() -> tabs(main).equals("Shop Shelf"));
        ViewPager pager = main.findViewById(R.id.activity_main_FrameLayout);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager adapter is rebuilt with the new order, so page 0 is now the market fragment.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof Public_market_fragment);
        assertTrue(secure(main));
        assertTrue(ShareUitls.getBoolean(main, "USE_AD_READBUTTOM", false));
        // Turning cutopen back off must clear FLAG_SECURE on the next refreshing resume.
        settings.getAsJsonObject("system_setting").addProperty("cutopen", 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        controller.pause().resume();
        waitFor(() -> !secure(main));
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsMissingAtStartAreBuiltFromLaterSettings() {
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        int port = server.port();
        // The server is stopped before the launch so the first settings request fails and no tabs
        // are built.
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // These must not throw while the activity has no tabs.
        main.onActivityResult(1, 0, null);
        main.onThemeChanged();
        // Restarts on the same port so the address the app already uses stays valid.
        server = ApiServer.start(port);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        controller.pause().resume();
        waitFor(() -> tabs(main).equals("Shelf Videos Friends Shop Me"));
        assertEquals(5, ((ViewPager) main.findViewById(R.id.activity_main_FrameLayout)).getAdapter().getCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void stoppedServerKeepsStoredTabs() throws InterruptedException {
        launchMain();
        server.stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        MainActivity main = launchMain();
        // Real sleep gives the failing background request time to finish before waitFor drains the
        // main looper.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("Shelf Videos Friends Shop Me", tabs(main));
        // The first launch stored the tab list under "Update", which is what the tab bar shows
        // after the server stops.
        assertTrue(ShareUitls.getString(RuntimeEnvironment.getApplication(), "Update", "").contains("Shelf"));
    }
}
