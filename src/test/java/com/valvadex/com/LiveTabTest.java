/*
 * Drives the main screen's friend tab under Robolectric and checks its two-page pager, top-bar
 * buttons, gender prompt, video publishing choices and unread badge against the test server's
 * data. Every test starts through open, which launches once signed out, signs in with a token that
 * selects the account, grants location and launches again at the friend tab. resetSingletons
 * clears the IM login flag, the location manager's static instance and PermissionUtils' pending
 * map by reflection before each test, so no earlier test's state carries over. The video helpers
 * must run in order: camera opens the chooser and picks an item, then videoResult answers the
 * activity that item started.
 */
package com.valvadex.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.map.geolocation.TencentLocationManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valvadex.com.eventbus.SystemUnReadCountEvent;
import com.valvadex.com.eventbus.ImUserMsgEvent;
import com.valvadex.com.ui.activity.*;
import com.valvadex.com.ui.fragment.MakeFrientsFragment;
import com.valvadex.com.ui.fragment.ShortVideoFragment;
import com.valvadex.com.ui.utils.ImMessageUtil;
import com.valvadex.com.utils.*;

import java.io.File;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

public class LiveTabTest extends AppTestBase {
    /**
     * Both location permissions as one array; open grants it, and the gender test denies it,
     * re-grants it and passes this same array to onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Reassigned by open on each launch; every view helper reads it, so open must run before any
     * of them.
     */
    private MainActivity main;

    @Before
    public void resetSingletons() throws Exception {
        // Sets the private "login" field on the IM singleton to false, so imLoggedIn starts false
        // in every test.
        field(ImMessageUtil.class, "login").set(ImMessageUtil.getInstance(), false);
        // The static field is set on a null receiver; nulling it drops any location manager
        // instance kept from an earlier test.
        field(TencentLocationManager.class, "instance").set(null, null);
        ((SparseArray<?>) field(PermissionUtils.class, "pending").get(null)).clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, not inherited ones, and
     * throws NoSuchFieldException if the name is absent; setAccessible lets private fields be read
     * and written.
     */
    private static Field field(Class<?> clazz, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Searches only the activity's own fragment manager, not child fragment managers.
     */
    private static boolean shown(MainActivity m, String tag) {
        return m.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** Opens the app signed out, then signed in at the friend tab. */
    private void open(String token) {
        // With "isfirst" false the launch skips the first-open jump to a reading screen that
        // MainScreenPopupsTest checks.
        ShareUitls.putBoolean(app(), "isfirst", false);
        main = launched();
        login(token);
        shadowOf(app()).grantPermissions(LOCATION);
        // The second launch replaces main, so only the signed-in activity with location granted is
        // used from here on.
        main = launched();
        // Index 2 counts from 0; in the default tab order checked in MainTabsSettingsTest, "Shelf
        // Videos Friends Shop Me", that is Friends.
        selectTab(main, 2);
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private ViewPager pager() {
        return main.findViewById(R.id.fragment_pubic_main_ViewPager);
    }

    /** Lets ButterKnife's click debouncing settle. */
    private void click(int id) {
        view(id).performClick();
        waitFor(() -> true);
    }

    private int icon(int id) {
        // The shadow records the resource id the drawable was built from, so icons compare as
        // R.mipmap ids rather than as bitmaps.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private float tabSize(int i) {
        SmartTabLayout tabs = view(R.id.fragment_top_search_bar_layout).findViewById(R.id.fragment_store_XTabLayout);
        TextView text = tabs.getTabAt(i).findViewById(R.id.item_tab_layout_text);
        // getTextSize is in pixels; dividing by density gives the size in sp at font scale 1, e.g.
        // 44 px at density 2.0 gives 22.
        return text.getTextSize() / text.getResources().getDisplayMetrics().density;
    }

    /** Whether IM is signed in, as the badge shows it: an IM unread count counts only then. */
    private boolean imLoggedIn() {
        // Probes with an IM count of 1 and reads the badge; it only shows "1" when the IM count is
        // counted and the system count is zero, so callers must not have a system count pending.
        ImMessageUtil.getInstance().onUnReadCountChanged(1);
        String shown = ((TextView) view(R.id.red_point)).getText().toString();
        // Resets the IM count to 0 so the probe leaves no count behind for later assertions.
        ImMessageUtil.getInstance().onUnReadCountChanged(0);
        return "1".equals(shown);
    }

    private Intent next(Class<?> clazz) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start; with none queued it returns null and getComponent throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void camera(int item) {
        click(R.id.fragment_store_iv_camera);
        // Item 0 enters URLs, 1 records a video and 2 picks one from the gallery, as topBarActions
        // uses them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private void videoResult(String path, long ms, boolean picked) {
        // Registers the duration before the result arrives so the result handling finds one for
        // this path; 4999 ms is refused and 5000 ms accepted in the tests below.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
        // A pick returns the file Uri as data; a recording returns null data, since the file
        // already sits at the EXTRA_OUTPUT path given earlier.
        Intent data = picked ? new Intent().setData(Uri.fromFile(new File(path))) : null;
        // Answers the queued camera or gallery intent with RESULT_OK and consumes it, so a
        // following next() sees the VideoPublishActivity start.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    @Test
    public void tabsBarAndButtonFollowSettings() {
        open("user-token");
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager().getAdapter();
        assertTrue(tabs.getItem(0) instanceof MakeFrientsFragment);
        assertTrue(tabs.getItem(1) instanceof ShortVideoFragment);
        // The selected tab's label is 22 and the other 18; changing page swaps the two sizes.
        assertEquals(22f, tabSize(0), 0.1);
        assertEquals(18f, tabSize(1), 0.1);
        pager().setCurrentItem(1);
        assertEquals(18f, tabSize(0), 0.1);
        assertEquals(22f, tabSize(1), 0.1);
        // The top bar is 70 dp rounded to pixels, e.g. 140 px at density 2.0.
        assertEquals(Math.round(70 * main.getResources().getDisplayMetrics().density), view(R.id.fragment_store_top).getLayoutParams().height);
        assertEquals(R.mipmap.ico_settlein, icon(R.id.fragment_store_iv_right));
        assertEquals(View.GONE, view(R.id.fragment_store_iv_camera).getVisibility());
        click(R.id.fragment_store_iv_right);
        // For the "user-token" account the right button opens the settle-in dialog; the
        // "agent-token" account gets the say-hi icon instead.
        waitFor(() -> shown(main, "SettledInDialogFragment"));
    }

    @Test
    public void unknownGenderIsAskedAndStored() {
        open("new-token");
        // The "new-token" account needs a gender, so the choice panel appears and IM stays signed
        // out while it is shown.
        waitFor(() -> view(R.id.fragment_public_live_rl_dialog).getVisibility() == View.VISIBLE);
        assertFalse(imLoggedIn());
        // Denies location before confirming so the activity requests it and the request code 2 is
        // recorded.
        shadowOf(app()).denyPermissions(LOCATION);
        click(R.id.rb_select_boy);
        click(R.id.sign_reward_dialog_watchTv);
        waitFor(this::imLoggedIn);
        assertEquals(View.GONE, view(R.id.fragment_public_live_rl_dialog).getVisibility());
        // Choosing boy stores gender 2 on the sixth user in the server data.
        assertEquals(2, server.data.getAsJsonArray("users").get(5).getAsJsonObject().get("gender").getAsInt());
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        Location location = new Location("gps");
        location.setLatitude(48.5);
        shadowOf(app().getSystemService(LocationManager.class)).setLastKnownLocation("gps", location);
        shadowOf(app()).grantPermissions(LOCATION);
        // Reports the grant for request 2; the activity then reads the last known "gps" location
        // and stores its latitude as the string "48.5".
        main.onRequestPermissionsResult(2, LOCATION, new int[] {0, 0});
        waitFor(() -> "48.5".equals(ShareUitls.getString(main, "latitude", "")));
    }

    @Test
    public void topBarActions() {
        open("agent-token");
        assertEquals(R.mipmap.ico_sayhi, icon(R.id.fragment_store_iv_right));
        click(R.id.fragment_store_iv_right);
        waitFor(() -> shown(main, "SayHiOneKeyDialogFragment"));
        confirm();
        waitFor(() -> server.data.getAsJsonArray("greetings_sent").size() == 1);

        click(R.id.fragment_store_iv_chat);
        next(MessageActivity.class);

        pager().setCurrentItem(1);
        assertEquals(View.VISIBLE, view(R.id.fragment_store_iv_camera).getVisibility());
        camera(0);
        LinearLayout fields = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) fields.getChildAt(0)).setText("http://v/1.mp4");
        ((EditText) fields.getChildAt(1)).setText("http://v/1.png");
        confirm();
        Intent url = next(VideoPublishActivity.class);
        assertEquals("http://v/1.png", url.getStringExtra("thumbUrl"));
        assertEquals(1, url.getIntExtra("videoType", 0));

        camera(1);
        // peek leaves the record intent queued so videoResult can answer it.
        Intent record = shadowOf(main).peekNextStartedActivity();
        // Rebuilds the expected file from the output Uri's last segment under the "video" folder
        // of the SD card root; the publish screen must get this same path.
        String path = new File(new File(FileManager.getSDCardRoot(), "video"),
                ((Uri) record.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()).getPath();
        videoResult(path, 6000, false);
        assertEquals(path, next(VideoPublishActivity.class).getStringExtra("videoPath"));

        camera(2);
        videoResult("/sdcard/clip.mp4", 5000, true);
        assertEquals("/sdcard/clip.mp4", next(VideoPublishActivity.class).getStringExtra("videoPath"));
    }

    @Test
    public void shortVideoIsRefused() {
        open("agent-token");
        pager().setCurrentItem(1);
        camera(2);
        videoResult("/sdcard/short.mp4", 4999, true);
        assertEquals(main.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void badgeAddsImAndSystemCounts() {
        open("user-token");
        waitFor(this::imLoggedIn);
        TextView badge = (TextView) view(R.id.red_point);
        // The badge sums both sources: 3 system plus 4 IM shows "7".
        EventBus.getDefault().post(new SystemUnReadCountEvent(3));
        assertEquals("3", badge.getText().toString());
        ImMessageUtil.getInstance().onUnReadCountChanged(4);
        assertEquals("7", badge.getText().toString());
        ImMessageUtil.getInstance().onUnReadCountChanged(0);
        EventBus.getDefault().post(new ImUserMsgEvent());
        EventBus.getDefault().post(new SystemUnReadCountEvent(0));
        // With both counts at zero the badge becomes INVISIBLE rather than showing "0".
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
