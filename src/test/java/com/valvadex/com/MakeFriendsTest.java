/*
 * Tests the friend tab's five-page pager while signed out: the banner, each page's user list,
 * paging on scroll, the filter dialog and which pages show the filter button. open launches,
 * selects tab 2 and keeps its inner pager. list reaches a page's RecyclerView through the
 * adapter's fragment, so it relies on getItem returning the fragment the pager holds, with its
 * view created.
 */
package com.valvadex.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valvadex.com.ui.activity.LiveHomeUserActivity;
import com.valvadex.com.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MakeFriendsTest extends AppTestBase {
    private MainActivity main;
    private ViewPager pager;

    /** Opens the friend tab signed out, at its make-friends page. */
    private void open() {
        main = launched();
        selectTab(main, 2);
        pager = main.findViewById(R.id.fragment_live_ViewPager);
    }

    private RecyclerView list(int page) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.public_recycleview);
    }

    private void waitForCount(int page, int count) {
        waitFor(() -> list(page).getAdapter().getItemCount() == count);
    }

    /**
     * The filter dialog is shown after the click is processed; choice is the list item index.
     */
    private void filter(int choice) {
        main.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void pagesListUsersBannerAndFilter() {
        open();
        assertEquals(5, pager.getAdapter().getCount());
        ViewPager banner = bannerPager(main.findViewById(R.id.live_banner_male));
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        DisplayMetrics m = main.getResources().getDisplayMetrics();
        // The banner height is (width - 20 dp) * 25 / 69 in integer math, e.g. width 1080 at
        // density 3.0: (1080 - 60) * 25 / 69 = 369.
        assertEquals((m.widthPixels - Math.round(20 * m.density)) * 25 / 69, main.findViewById(R.id.store_banner_male_FrameLayout).getLayoutParams().height);
        // signed out: ten users in pages of six, none followed
        waitForCount(0, 6);
        // Scrolling to the end loads the second page, giving 6 + 4 = 10 users.
        list(0).scrollBy(0, 5000);
        waitForCount(0, 10);
        waitForCount(4, 6);
        waitForCount(3, 0);
        View noResult = ((View) list(3).getParent()).findViewById(R.id.fragment_option_noresult);
        // Page 3 has no users, so its no-result view shows.
        assertEquals(View.VISIBLE, noResult.getVisibility());

        list(4).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveHomeUserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("uid"));

        // Filter choices narrow page 0 to 5 users and page 4 to 4.
        filter(1);
        waitForCount(0, 5);
        pager.setCurrentItem(4);
        filter(2);
        waitForCount(4, 4);
    }

    @Test
    public void filterOnlyOnFirstAndLastPage() {
        open();
        SmartTabLayout tabs = ((View) pager.getParent()).findViewById(R.id.fragment_store_XTabLayout);
        // Ends at 0 so the return from the other pages to the first is also checked.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            pager.setCurrentItem(i);
            assertEquals(i == 0 || i == 4 ? View.VISIBLE : View.INVISIBLE, main.findViewById(R.id.btn_filter).getVisibility());
            TextView title = tabs.getTabAt(i).findViewById(R.id.item_tab_layout_text);
            assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
            // Every title stays bold at 16 whichever page is selected, unlike the 22/18 sizes of
            // the outer tabs.
            assertEquals(16f, title.getTextSize() / main.getResources().getDisplayMetrics().density, 0.1);
        }
    }
}
