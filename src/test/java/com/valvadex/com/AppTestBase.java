package com.valvadex.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.valvadex.com.constant.Constant;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.SplashActivity;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against a fresh stand-in API server on the port that
 * R.string.api_base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        MainHttpTask.getInstance().clean();
    }

    /**
     * Signs in as the stand-in server's user with this token ("" signs out).
     */
    protected static void login(String token) {
        ShareUitls.putString(RuntimeEnvironment.getApplication(), "token", token);
    }

    /**
     * Checks main screen tab index and lets its page load.
     */
    protected static void selectTab(MainActivity main, int index) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.activity_main_RadioGroup)).getChildAt(index)).setChecked(true);
        waitFor(() -> true);
    }

    /** The pager a banner pages its pictures in. */
    protected static ViewPager bannerPager(View banner) {
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        server.stop();
    }

    /**
     * Runs the main thread's queued work until condition holds, waiting up to five seconds for
     * replies from the server.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Opens the launcher as a user would and follows it to the activity it starts next.
     */
    protected Intent launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    protected MainActivity launchMain() {
        Intent intent = launch();
        return start(MainActivity.class, intent);
    }

    /** Opens the main screen and waits for its tab types and announcement. */
    protected MainActivity launched() {
        MainActivity m = launchMain();
        waitFor(() -> !Constant.getProductLiveTypeList(m).isEmpty() && m.getSupportFragmentManager().findFragmentByTag("AdDialogFragment") != null);
        return m;
    }
}
