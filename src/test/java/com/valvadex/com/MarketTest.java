/*
 * Tests the shop tab: its banner, category tabs, the paged goods list of each category's shop
 * fragment, and a reload from page 1 on LockEvent. Shop fragments are nested inside the market
 * fragment, so find walks fragment managers depth-first through child managers and collects every
 * fragment of a class; shop then picks one by its shopId.
 */
package com.valvadex.com;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valvadex.com.eventbus.LockEvent;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.adapter.MarketShopAdapter;
import com.valvadex.com.ui.fragment.MarketFragment;
import com.valvadex.com.ui.fragment.MarketShopFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MarketTest extends AppTestBase {
    /**
     * Recurses only into added fragments; matches are gathered parent before children.
     */
    static <T extends Fragment> List<T> find(FragmentManager fm, Class<T> clazz) {
        List<T> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (clazz.isInstance(f)) {
                found.add(clazz.cast(f));
            }
            if (f.isAdded()) {
                found.addAll(find(f.getChildFragmentManager(), clazz));
            }
        }
        return found;
    }

    private MarketShopFragment shop(MainActivity main, int id) {
        for (MarketShopFragment f : find(main.getSupportFragmentManager(), MarketShopFragment.class)) {
            if (f.shopId == id) {
                return f;
            }
        }
        // Throwing AssertionError fails the test with the missing id.
        throw new AssertionError("no shop " + id);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.public_recycleview);
    }

    @Test
    public void marketTabShowsBannerCategoriesAndPagedGoods() {
        JsonArray goods = server.data.getAsJsonObject("shop").getAsJsonArray("goods");
        // Adds five deep copies with ids 900 to 904, taking category 1 from 8 goods to 13 so a
        // third page exists.
        for (int i = 0; i < 5; i++) {
            JsonObject copy = goods.get(i).getAsJsonObject().deepCopy();
            copy.addProperty("id", 900 + i);
            goods.add(copy);
        }
        MainActivity main = launchMain();
        selectTab(main, 3);
        // Pages 1 and 2 of category 1 come at once; the third only when the list is scrolled.
        waitFor(() -> find(main.getSupportFragmentManager(), MarketShopFragment.class).size() == 3
                && list(shop(main, 1)).getAdapter().getItemCount() == 12);
        MarketFragment market = find(main.getSupportFragmentManager(), MarketFragment.class).get(0);
        assertEquals(2, bannerPager(market.getView().findViewById(R.id.shortvideo_banner_male)).getAdapter().getCount());
        SmartTabLayout tabs = market.getView().findViewById(R.id.fragment_shortvideo_XTabLayout);
        assertEquals("Toys", ((TextView) tabs.getTabAt(2).findViewById(R.id.item_tab_layout_text)).getText().toString());
        RecyclerView list = list(shop(main, 1));
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // NoLinePosition is 12, the index of the last of the 13 items.
        assertEquals(12, ((MarketShopAdapter) list.getAdapter()).NoLinePosition);
        // The last page turned load-more off.
        list.scrollBy(0, 10000);
        waitFor(() -> true);
        // The second scroll loads nothing more and the page counter stays at 3.
        assertEquals(3, shop(main, 1).page);
        waitFor(() -> list(shop(main, 2)).getAdapter().getItemCount() == 2);
        // Category 2 lists 2 goods and category 3 none, so the latter shows its no-result view.
        waitFor(() -> shop(main, 3).getView().findViewById(R.id.fragment_option_noresult).getVisibility() == View.VISIBLE);
    }

    @Test
    public void lockEventReloadsFromFirstPage() {
        MainActivity main = launchMain();
        selectTab(main, 3);
        waitFor(() -> find(main.getSupportFragmentManager(), MarketShopFragment.class).size() == 3
                && list(shop(main, 1)).getAdapter().getItemCount() == 8);
        // Removing one good and posting LockEvent reloads category 1 from page 1, giving 7 instead
        // of 8.
        server.data.getAsJsonObject("shop").getAsJsonArray("goods").remove(0);
        EventBus.getDefault().post(new LockEvent(42));
        waitFor(() -> list(shop(main, 1)).getAdapter().getItemCount() == 7);
    }
}
