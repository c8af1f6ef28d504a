/*
 * Checks the main screen's housekeeping: events that hide the tab bar or show a toast, the back
 * key, teardown on finish, the night theme, a pending icon switch, the hot-patch query and a
 * day-two retention report. Each test launches MainActivity against the test server; several then
 * start it again, and the second start reads preferences the first one wrote, so start order
 * inside a test matters.
 */
package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taobao.sophix.SophixManager;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.eventbus.ToStore;
import com.valvadex.com.eventbus.WelfareCodeRefresh;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.utils.AppIconUtils;
import com.valvadex.com.utils.ShareUitls;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 7: the main screen's events, back, finish, theme, icon, hot patch and retention.
 */
public class MainScreenHousekeepingTest extends AppTestBase {
    /**
     * Context for the preference reads and writes, which the launched activities share.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shelfDeleteModeHidesTabBarWelfareTipsToast() {
        View tabs = launchMain().findViewById(R.id.activity_main_RadioGroup);
        // ToStore with true hides the radio-group tab bar and false shows it again; the first
        // argument is passed as it stands.
        EventBus.getDefault().post(new ToStore(-1, true));
        assertEquals(View.GONE, tabs.getVisibility());
        EventBus.getDefault().post(new ToStore(-1, false));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        EventBus.getDefault().post(new WelfareCodeRefresh("Code accepted"));
        assertEquals("Code accepted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeepsMainScreenFinishReleases() {
        MainActivity main = launchMain();
        // onKeyDown returns true, consuming back, and the activity keeps running instead of
        // finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        login("user-token");
        String[] mine = new String[1];
        // Fetches "Mine" before finish so a cached answer exists whose release can be checked
        // afterwards.
        MainHttpTask.getInstance().getResultString(main, false, "Mine", r -> mine[0] = r);
        waitFor(() -> mine[0] != null);
        // Shows a toast so finish has one to cancel.
        EventBus.getDefault().post(new WelfareCodeRefresh("tips"));
        main.finish();
        // finish clears the static activity reference, the HTTP helper and the application's
        // start-up flag, and cancels the latest toast.
        assertNull(MainActivity.staticActivity);
        assertNull(main.httpUtils);
        assertFalse(BWNApplication.applicationContext.isMainActivityStartUp());
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        mine[0] = null;
        // No longer answered at once from the cache.
        MainHttpTask.getInstance().getResultString(main, false, "Mine", r -> mine[0] = r);
        // After finish the callback is not called synchronously, so the cached "Mine" answer is no
        // longer used.
        assertNull(mine[0]);
    }

    @Test
    public void nightModeRestylesMainScreen() {
        MainActivity main = launchMain();
        // The theme switches while the activity runs, with no relaunch, and the tab bar background
        // takes the night colour.
        BWNApplication.applicationContext.setUseNightMode();
        ColorDrawable bar = (ColorDrawable) main.findViewById(R.id.activity_main_RadioGroup).getBackground();
        assertEquals(ContextCompat.getColor(main, R.color.night_bg), bar.getColor());
    }

    @Test
    public void pendingIconSwitchRunsOnce() {
        // A stored 1 marks a pending icon switch; the launch performs it and stores 2.
        ShareUitls.putInt(app, "ChangeApp", 1);
        MainActivity main = launchMain();
        assertTrue(AppIconUtils.isChane(main));
        assertEquals(2, ShareUitls.getInt(app, "ChangeApp", 0));
        ShareUitls.putInt(app, "ChangeApp", 1);
        start(MainActivity.class, null);
        // Storing 1 again and starting again leaves 1 in place, so the second launch did not act
        // on it.
        assertEquals(1, ShareUitls.getInt(app, "ChangeApp", 0));
    }

    @Test
    public void hotPatchQueriedOnlyWhenCheckHotIsOne() {
        server.data.getAsJsonObject("settings").getAsJsonObject("version_update").addProperty("check_hot", 1);
        int before = SophixManager.getInstance().getQueryCount();
        launchMain();
        // The first launch makes no query even though the server now sends check_hot 1.
        assertEquals(before, SophixManager.getInstance().getQueryCount());
        // The launch stored the server's check_hot for the next start.
        start(MainActivity.class, null);
        assertEquals(before + 1, SophixManager.getInstance().getQueryCount());
    }

    @Test
    @Config(instrumentedPackages = "com.valvadex.com.utils")
    public void dayTwoRetentionReportedOnceOnTheNextDay() {
        // The fake wall clock starts at 0; move it off the epoch's day edge.
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        launchMain();
        // On the launch day nothing is reported.
        assertEquals("", ShareUitls.getString(app, "openinstall_reports", ""));
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        start(MainActivity.class, null);
        // Two starts on the following day still leave a single "retention_day2" entry, so the
        // report is not repeated.
        start(MainActivity.class, null);
        assertEquals("retention_day2", ShareUitls.getString(app, "openinstall_reports", ""));
    }
}
