package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valvadex.com.ui.activity.LiveHomeUserActivity;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.fragment.MakeFrientsFragment;
import com.valvadex.com.ui.fragment.Public_live_fragment;
import com.valvadex.com.ui.view.banner.ConvenientBanner;
import com.valvadex.com.utils.ShareUitls;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MakeFriendsTest extends AppTestBase {
    private MainActivity main;
    private View friends;
    private ViewPager pager;

    /** Opens the friend tab (signed out) and returns its make-friends page. */
    private void open() {
        ShareUitls.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        main = launchMain();
        waitFor(() -> live() != null && live().fragmentList.size() == 2);
        selectTab(main, 2);
        friends = ((MakeFrientsFragment) live().fragmentList.get(0)).getView();
        pager = friends.findViewById(R.id.fragment_live_ViewPager);
    }

    private Public_live_fragment live() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Public_live_fragment && f.getView() != null) {
                return (Public_live_fragment) f;
            }
        }
        return null;
    }

    private RecyclerView list(int page) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.public_recycleview);
    }

    private void waitForCount(int page, int count) {
        waitFor(() -> list(page).getAdapter().getItemCount() == count);
    }

    private void filter(int choice) {
        friends.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void pagesListUsersBannerAndFilter() {
        open();
        assertEquals(5, pager.getAdapter().getCount());
        ConvenientBanner banner = friends.findViewById(R.id.live_banner_male);
        waitFor(() -> banner.getViewPager().getAdapter() != null);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        int width = main.getResources().getDisplayMetrics().widthPixels;
        int dp20 = Math.round(20 * main.getResources().getDisplayMetrics().density);
        assertEquals((width - dp20) * 25 / 69, friends.findViewById(R.id.store_banner_male_FrameLayout).getLayoutParams().height);
        // signed out: ten users on two pages of six, nobody followed
        waitForCount(0, 6);
        list(0).scrollBy(0, 5000);
        waitForCount(0, 10);
        waitForCount(4, 6);
        waitForCount(3, 0);
        View noResult = ((View) list(3).getParent()).findViewById(R.id.fragment_option_noresult);
        assertEquals(View.VISIBLE, noResult.getVisibility());

        list(4).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveHomeUserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("uid"));

        filter(1);
        waitForCount(0, 4);
        pager.setCurrentItem(4);
        filter(2);
        waitForCount(4, 5);
        assertEquals(6, list(2).getAdapter().getItemCount());
    }

    @Test
    public void filterOnlyOnFirstAndLastPage() {
        open();
        SmartTabLayout tabs = friends.findViewById(R.id.fragment_store_XTabLayout);
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            pager.setCurrentItem(i);
            assertEquals(i == 0 || i == 4 ? View.VISIBLE : View.INVISIBLE, friends.findViewById(R.id.btn_filter).getVisibility());
            TextView title = tabs.getTabAt(i).findViewById(R.id.item_tab_layout_text);
            assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
            assertEquals(16f, title.getTextSize() / main.getResources().getDisplayMetrics().density, 0.1);
        }
    }
}
