/*
 * Checks PublicIntent's routing. A market banner tap opens the web screen and reports the click.
 * Action codes map to screens, needing a numeric id and sign-in for account pages. intentTo
 * accepts one call per 700 ms of the fake clock. reset clears the static ClickTime and moves the
 * clock one second on, so each test's first call falls outside the window.
 */
package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.ui.activity.BookInfoActivity;
import com.valvadex.com.ui.activity.LiveHomeUserActivity;
import com.valvadex.com.ui.activity.LoginActivity;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.VIPActivity;
import com.valvadex.com.ui.activity.WebViewActivity;
import com.valvadex.com.ui.fragment.PublicTabFragment;
import com.valvadex.com.utils.ShareUitls;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

// intentTo's 700 ms window reads the fake clock
@Config(instrumentedPackages = "com.valvadex.com.model")
public class BannerRoutingTest extends AppTestBase {
    @Before
    public void reset() {
        // ClickTime is static, so without this the last call of one test could block the first
        // call of the next.
        PublicIntent.ClickTime = 0;
        // One second on keeps the gap since ClickTime 0 above 700 ms, even if the fake clock
        // starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
    }

    private static PublicIntent item(int action, String content) {
        PublicIntent item = new PublicIntent();
        item.action = action;
        item.content = content;
        return item;
    }

    private static String screen(Intent intent) {
        // Returns null when the intent names no component class.
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void marketBannerTapOpensWebViewAndReportsClick() {
        MainActivity main = launchMain();
        selectTab(main, 3);
        ViewPager tabs = main.findViewById(R.id.activity_main_FrameLayout);
        // Adapter item 3 is the market tab's fragment; its page is a child fragment that loads
        // later.
        PublicTabFragment market = (PublicTabFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        waitFor(() -> market.getChild() != null && market.getChild().getView() != null);
        ViewPager banner = bannerPager(market.getChild().getView().findViewById(R.id.shortvideo_banner_male));
        waitFor(() -> banner.getChildCount() > 0);
        // Clicks the banner page currently shown.
        banner.getChildAt(banner.getCurrentItem()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), screen(intent));
        // The click report arrives asynchronously; the server records it as a list holding "31".
        waitFor(() -> server.data.get("ad_clicks").toString().equals("[\"31\"]"));
        WebViewActivity web = start(WebViewActivity.class, intent);
        assertEquals("Spring sale", ((TextView) web.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("http://127.0.0.1:8787/web/sale.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void contentNeedsNumericIdAndAccountPagesNeedLogin() {
        MainActivity main = launchMain();
        ShadowActivity shadow = shadowOf(main);
        // From here on, starting a screen that does not resolve fails instead of being recorded.
        shadowOf(main.getApplication()).checkActivities(true);
        // Action 8 with non-numeric content starts nothing.
        item(8, "abc").intentBannerTo(main);
        assertNull(shadow.getNextStartedActivity());
        // Action 11 with a numeric id opens the user page with that uid.
        item(11, "1002").intentBannerTo(main);
        TextView shown = start(LiveHomeUserActivity.class, shadow.getNextStartedActivity()).findViewById(R.id.extras_text);
        assertEquals("uid: 1002", shown.getText().toString());

        // Signed out, the vip page starts nothing, while login itself opens.
        item(13, "vip").intentBannerTo(main);
        assertNull(shadow.getNextStartedActivity());
        item(13, "login").intentBannerTo(main);
        assertEquals(LoginActivity.class.getName(), screen(shadow.getNextStartedActivity()));
        login("user-token");
        item(13, "vip").intentBannerTo(main);
        Intent vip = shadow.getNextStartedActivity();
        assertEquals(VIPActivity.class.getName(), screen(vip));
        // Signed in, vip opens VIPActivity with the BaoyueActivity_center string as its title.
        assertEquals(main.getString(R.string.BaoyueActivity_center), vip.getStringExtra("title"));
    }

    @Test
    public void intentToAcceptsOneCallPer700Ms() {
        Context app = RuntimeEnvironment.getApplication();
        Intent book = PublicIntent.intentTo(app, 6, "301", "", null);
        assertEquals(BookInfoActivity.class.getName(), screen(book));
        // Action 6 opens the book page, with book_id parsed as the long 301.
        assertEquals(301, book.getLongExtra("book_id", 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(700));
        // Exactly 700 ms later is still inside the window, so null is returned.
        assertNull(PublicIntent.intentTo(app, 9, "401", "", null));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertNull(PublicIntent.intentTo(app, 3, "401", "", null));
        // 701 ms after the previous call, and 1402 ms after the first, a call goes through: action
        // 9 gives comic_id 401.
        ShadowSystemClock.advanceBy(Duration.ofMillis(701));
        assertEquals(401, PublicIntent.intentTo(app, 9, "401", "", null).getLongExtra("comic_id", 0));
    }
}
