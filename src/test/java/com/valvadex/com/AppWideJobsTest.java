/*
 * Checks jobs the Application runs across all activities. Night mode dims each new window, the
 * push token is sent to the server's devices object, a home ad follows long background time, and a
 * pending call stored through SpUtil reopens. open and background drive lifecycle callbacks by
 * hand through Instrumentation, and ShadowSystemClock sets the time spent away. A stored call
 * opens its screen after 1 or 30 seconds away and is cleared after 61.
 */
package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.ui.activity.ChatAnchorActivity;
import com.valvadex.com.ui.activity.ChatAudienceActivity;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.SplashActivity;
import com.valvadex.com.ui.read.util.BrightnessUtil;
import com.valvadex.com.ui.utils.SplashActivityUtils;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.com.utils.SpUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Issue 5. The lifecycle listener's wall clock follows Robolectric's, so background time can pass.
 */
@Config(instrumentedPackages = "com.valvadex.com.base")
public class AppWideJobsTest extends AppTestBase {
    /**
     * Lifecycle calls go through Instrumentation so that registered lifecycle callbacks see them
     * as real transitions.
     */
    private final Instrumentation in = InstrumentationRegistry.getInstrumentation();
    private MainActivity main;

    /** Launcher to main screen (first-open jump done); the launcher, finished, pauses and stops. */
    private void open() {
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        in.callActivityOnPause(splash);
        in.callActivityOnStop(splash);
    }

    /** The main screen pauses and stops, time passes in the background, then back starts and resumes. */
    private void background(Duration time, Activity back) {
        in.callActivityOnPause(main);
        in.callActivityOnStop(main);
        // The fake clock moves while no activity is started.
        ShadowSystemClock.advanceBy(time);
        in.callActivityOnStart(back);
        in.callActivityOnResume(back);
    }

    @Test
    public void nightModeDimsNewActivity() {
        BWNApplication app = BWNApplication.applicationContext;
        // setUseNightMode toggles the flag and returns the new state. The second call at the end
        // turns night mode off again.
        assertTrue(app.setUseNightMode());
        open();
        // The default night brightness on a 0–255 scale is divided by 255 to get
        // screenBrightness's 0–1 range; for example, 51 would give 0.2.
        assertEquals(BrightnessUtil.DefNightBrightness / 255f, main.getWindow().getAttributes().screenBrightness, 1e-6);
        assertFalse(app.setUseNightMode());
    }

    @Test
    public void pushTokenSentSavedOneWhenNullNoneWhenEmpty() throws Exception {
        BWNApplication app = BWNApplication.applicationContext;
        JsonObject devices = server.data.getAsJsonObject("devices");
        app.syncDeviceID("");
        // An empty id sends nothing: 300 ms later the devices object is still empty.
        Thread.sleep(300);
        assertEquals(0, devices.size());
        ShareUitls.putString(app, "PUSH_TOKEN", "saved");
        // A launch with a saved PUSH_TOKEN sends it, so the server entry reads "saved".
        launch();
        waitFor(() -> devices.has(""));
        assertEquals("saved", devices.get("").getAsString());
        // A new non-empty id replaces the sent value on the server.
        app.syncDeviceID("new");
        waitFor(() -> devices.get("").getAsString().equals("new"));
    }

    @Test
    public void homeAdAfterSixteenMinutesInBackground() {
        // The fake wall clock starts near 0 s, which the listener reads as "never in background".
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        open();
        // Sixteen minutes away and back on the main screen starts the launcher with HOME_AD set.
        background(Duration.ofMinutes(16), main);
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getBooleanExtra("HOME_AD", false));
        SplashActivity splash = start(SplashActivity.class, ad);
        // The ad view is the splash container's second child.
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(1);
        assertEquals("AD", shown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivityUtils.SPLASH_AD_TIME));
        // After SPLASH_AD_TIME the ad screen finishes and starts nothing.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        in.callActivityOnPause(splash);
        in.callActivityOnStop(splash);
        // Returning to the ad screen itself after sixteen minutes starts no second ad.
        background(Duration.ofMinutes(16), splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void freshCallOpensAnchorScreenThroughARouter() throws InterruptedException {
        open();
        // A call entry stamped with the current elapsedRealtime.
        putCall("chatCallAncData", "501");
        // A screen over the main one and back: the app stays in front, no call check.
        in.callActivityOnPause(main);
        in.callActivityOnResume(main);
        // A real sleep plus a queue pass give any background check time to run before asserting
        // that none started a screen.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Thirty seconds away still counts as fresh, so the anchor screen opens.
        background(Duration.ofSeconds(30), main);
        nextChat(ChatAnchorActivity.class);
    }

    @Test
    public void staleCallClearedFreshAudienceCallOpensItsScreen() {
        open();
        putCall("chatCallAudData", "502");
        // Sixty-one seconds away makes the entry stale, and it is cleared to an empty string.
        background(Duration.ofSeconds(61), main);
        assertEquals("", SpUtil.getInstance().getStringValue("chatCallAudData"));
        putCall("chatCallAudData", "502");
        // The same entry, stored again, is followed by one second away, which opens the audience
        // screen.
        background(Duration.ofSeconds(1), main);
        nextChat(ChatAudienceActivity.class);
    }

    private static void putCall(String key, String showid) {
        // callTime is an elapsedRealtime stamp, which advanceBy moves along with the background
        // time, so the entry's age equals the time spent away.
        SpUtil.getInstance().setStringValue(key, "{\"showid\":\"" + showid + "\",\"type\":2,\"id\":\"1002\",\"user_nickname\":\"Ben\",\"callTime\":" + SystemClock.elapsedRealtime() + "}");
    }

    /** Waits for the chat screen the app starts; it shows the param: the other party and type. */
    private void nextChat(Class<? extends Activity> screen) {
        // The call screen is started from the application context, so the application's shadow
        // records it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        String shown = ((TextView) start(screen, intent).findViewById(R.id.extras_text)).getText().toString();
        // The param is JSON holding the stored nickname and chatType 2 from the stored type.
        assertTrue(shown.startsWith("chatParam: {") && shown.contains("Ben") && shown.contains("\"chatType\":2"));
    }
}
