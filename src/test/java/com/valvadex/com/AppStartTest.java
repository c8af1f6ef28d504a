/*
 * Checks what the Application and launcher do at start. The main screen's tabs come from the
 * server with Shelf first and checked. A stored version other than the current one wipes
 * ObjectBox, the token and the access-permission flag, then sets up the notification channel and
 * privacy-gated SDKs. check_cache and the "12.1" key decide whether ObjectBox survives. relaunch
 * re-runs onCreate on a closed store to act as the next start.
 */
package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hjq.permissions.XXPermissions;
import com.tencent.map.geolocation.TencentLocationManager;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.model.Book;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.utils.ObjectBoxUtils;
import com.valvadex.com.utils.ShareUitls;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherOpensMainScreenWithServerTabs() {
        MainActivity main = launchMain();
        RadioGroup tabs = main.findViewById(R.id.activity_main_RadioGroup);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Shelf", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
    }

    @Test
    public void versionChangeWipesCachesThenShowPrivacyStartsSdks() {
        BWNApplication app = BWNApplication.applicationContext;
        // One Book row that the version wipe must remove.
        ObjectBoxUtils.addData(new Book(), Book.class);
        login("user-token");
        // 1.0 differs from the current version, 2.1, which is what the stored value reads after
        // the start.
        ShareUitls.putString(app, "version", "1.0");
        ShareUitls.putBoolean(app, "IsShowAccessPermission", true);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The channel, the location privacy consent and scoped storage are undone first, so the
        // asserts show that relaunch set them again.
        nm.deleteNotificationChannel(BuildConfig.APPLICATION_ID);
        TencentLocationManager.setUserAgreePrivacy(false);
        XXPermissions.setScopedStorage(false);
        relaunch();
        assertEquals(0, ObjectBoxUtils.getBox(Book.class).count());
        assertEquals("", ShareUitls.getString(app, "token", ""));
        assertEquals("2.1", ShareUitls.getString(app, "version", ""));
        // The read default is true, so false proves the key was written false, not merely removed.
        assertFalse(ShareUitls.getBoolean(app, "IsShowAccessPermission", true));
        assertNotNull(nm.getNotificationChannel(BuildConfig.APPLICATION_ID));
        assertTrue(TencentLocationManager.getUserAgreePrivacy() && XXPermissions.isScopedStorage());
    }

    @Test
    public void objectBoxKeptWithoutCheckCacheClearedOnFirstLaunchOnly() {
        BWNApplication app = BWNApplication.applicationContext;
        ObjectBoxUtils.addData(new Book(), Book.class);
        ShareUitls.putString(app, "version", "1.0");
        // With check_cache at 0, ObjectBox survives the version change.
        ShareUitls.putInt(app, "check_cache", 0);
        relaunch();
        assertEquals(1, ObjectBoxUtils.getBox(Book.class).count());
        // With "12.1" stored false, the next start clears ObjectBox and sets the key true, so the
        // clear happens once.
        ShareUitls.putBoolean(app, "12.1", false);
        relaunch();
        assertEquals(0, ObjectBoxUtils.getBox(Book.class).count());
        assertTrue(ShareUitls.getBoolean(app, "12.1", false));
    }

    /**
     * Runs the Application's onCreate again on its closed store, as the next launch would.
     */
    private static void relaunch() {
        // The store is closed first because ObjectBox allows one open store per directory, and
        // onCreate opens it again.
        BWNApplication.applicationContext.getBoxStore().close();
        BWNApplication.applicationContext.onCreate();
    }
}
