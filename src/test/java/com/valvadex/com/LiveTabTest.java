package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tencent.map.geolocation.TencentLocationManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valvadex.com.eventbus.SystemUnReadCountEvent;
import com.valvadex.com.eventbus.ImUserMsgEvent;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.MessageActivity;
import com.valvadex.com.ui.activity.VideoPublishActivity;
import com.valvadex.com.ui.fragment.MakeFrientsFragment;
import com.valvadex.com.ui.fragment.Public_live_fragment;
import com.valvadex.com.ui.fragment.ShortVideoFragment;
import com.valvadex.com.ui.utils.ImMessageUtil;
import com.valvadex.com.utils.FileManager;
import com.valvadex.com.utils.PermissionUtils;
import com.valvadex.com.utils.ShareUitls;

import java.io.File;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class LiveTabTest extends AppTestBase {
    private static final String[] LOCATION = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    private MainActivity main;

    @Before
    public void resetSingletons() throws Exception {
        field(ImMessageUtil.class, "login").set(ImMessageUtil.getInstance(), false);
        field(TencentLocationManager.class, "instance").set(null, null);
        ((SparseArray<?>) field(PermissionUtils.class, "pending").get(null)).clear();
    }

    private static Field field(Class<?> clazz, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Opens the app once signed out, so it stores the server's tab types, then signs in, opens it
     * again and goes to the friend tab.
     */
    private Public_live_fragment open(String token, boolean auth) {
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        main = launchMain();
        waitFor(() -> live() != null && live().fragmentList.size() == 2);
        login(token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ShareUitls.putInt(RuntimeEnvironment.getApplication(), "isauth", auth ? 1 : 0);
        ShareUitls.putInt(RuntimeEnvironment.getApplication(), "isauthor_auth", 1);
        main = launchMain();
        selectTab(main, 2);
        return live();
    }

    private Public_live_fragment live() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Public_live_fragment && f.getView() != null) {
                return (Public_live_fragment) f;
            }
        }
        return null;
    }

    private View view(int id) {
        return live().getView().findViewById(id);
    }

    /** Lets ButterKnife's click debouncing settle after each click. */
    private void click(int id) {
        view(id).performClick();
        waitFor(() -> true);
    }

    private int icon(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private float tabSize(int i) {
        SmartTabLayout tabs = view(R.id.fragment_top_search_bar_layout).findViewById(R.id.fragment_store_XTabLayout);
        TextView text = tabs.getTabAt(i).findViewById(R.id.item_tab_layout_text);
        return text.getTextSize() / text.getResources().getDisplayMetrics().density;
    }

    private <T extends Activity> Intent next(Class<T> clazz) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void camera(int item) {
        click(R.id.fragment_store_iv_camera);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void videoResult(String path, long ms, Intent data) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    @Test
    public void tabsBarAndButtonFollowSettings() {
        Public_live_fragment live = open("user-token", false);
        assertTrue(live.fragmentList.get(0) instanceof MakeFrientsFragment);
        assertTrue(live.fragmentList.get(1) instanceof ShortVideoFragment);
        assertEquals(22f, tabSize(0), 0.1);
        ((ViewPager) view(R.id.fragment_pubic_main_ViewPager)).setCurrentItem(1);
        assertEquals(18f, tabSize(0), 0.1);
        assertEquals(22f, tabSize(1), 0.1);
        float density = main.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(70 * density), view(R.id.fragment_store_top).getLayoutParams().height);
        assertEquals(R.mipmap.ico_settlein, icon(R.id.fragment_store_iv_right));
        assertEquals(View.GONE, view(R.id.fragment_store_iv_camera).getVisibility());
        click(R.id.fragment_store_iv_right);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SettledInDialogFragment") != null);
    }

    @Test
    public void unknownGenderIsAskedAndStored() {
        open("new-token", false);
        waitFor(() -> view(R.id.fragment_public_live_rl_dialog).getVisibility() == View.VISIBLE);
        assertFalse(ImMessageUtil.getInstance().isLogin());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        click(R.id.rb_select_boy);
        click(R.id.sign_reward_dialog_watchTv);
        waitFor(() -> ImMessageUtil.getInstance().isLogin());
        assertEquals(View.GONE, view(R.id.fragment_public_live_rl_dialog).getVisibility());
        assertEquals(2, server.data.getAsJsonArray("users").get(5).getAsJsonObject().get("gender").getAsInt());
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        Location location = new Location("gps");
        location.setLatitude(48.5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", location);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(2, LOCATION, new int[] {0, 0});
        waitFor(() -> "48.5".equals(ShareUitls.getString(main, "latitude", "")));
    }

    @Test
    public void topBarActions() {
        Public_live_fragment live = open("user-token", true);
        assertEquals(R.mipmap.ico_sayhi, icon(R.id.fragment_store_iv_right));
        click(R.id.fragment_store_iv_right);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.data.getAsJsonArray("greetings_sent").size() == 1);

        click(R.id.fragment_store_iv_chat);
        next(MessageActivity.class);

        ((ViewPager) view(R.id.fragment_pubic_main_ViewPager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, view(R.id.fragment_store_iv_camera).getVisibility());
        camera(0);
        AlertDialog urlDialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout fields = (LinearLayout) shadowOf(urlDialog).getView();
        ((EditText) fields.getChildAt(0)).setText("http://v/1.mp4");
        ((EditText) fields.getChildAt(1)).setText("http://v/1.png");
        urlDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent intent = next(VideoPublishActivity.class);
        assertEquals("http://v/1.mp4", intent.getStringExtra("videoUrl"));
        assertEquals(1, intent.getIntExtra("videoType", 0));

        camera(1);
        Intent record = shadowOf(main).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        String path = new File(new File(FileManager.getSDCardRoot(), "video"),
                ((Uri) record.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()).getPath();
        videoResult(path, 6000, null);
        assertEquals(path, next(VideoPublishActivity.class).getStringExtra("videoPath"));

        camera(2);
        videoResult("/sdcard/clip.mp4", 5000, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        assertEquals("/sdcard/clip.mp4", next(VideoPublishActivity.class).getStringExtra("videoPath"));
    }

    @Test
    public void shortVideoIsRefused() {
        open("user-token", true);
        ((ViewPager) view(R.id.fragment_pubic_main_ViewPager)).setCurrentItem(1);
        camera(2);
        videoResult("/sdcard/short.mp4", 4999, new Intent().setData(Uri.parse("file:///sdcard/short.mp4")));
        assertEquals(main.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void badgeAddsImAndSystemCounts() {
        open("user-token", false);
        waitFor(() -> ImMessageUtil.getInstance().isLogin());
        TextView badge = (TextView) view(R.id.red_point);
        EventBus.getDefault().post(new SystemUnReadCountEvent(3));
        assertEquals("3", badge.getText().toString());
        ImMessageUtil.getInstance().onUnReadCountChanged(4);
        assertEquals("7", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        ImMessageUtil.getInstance().onUnReadCountChanged(0);
        EventBus.getDefault().post(new ImUserMsgEvent());
        EventBus.getDefault().post(new SystemUnReadCountEvent(0));
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
