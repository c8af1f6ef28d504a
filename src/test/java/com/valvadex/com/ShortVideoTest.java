/*
 * Robolectric tests for the short-video screens: the video tab's two recommendation lists and
 * banner, the two-page play detail, the single-video player and the video info page. They check
 * item counts, the URL that Jzvd plays and the activities that get started. openVideoTab selects
 * tab 1 and waits for both lists' first loads (8 and 5 items). tap clicks an item, starts the
 * VideoPlayDetailActivity that the click launched and returns its two pages' recycler views. Tests
 * change the served data through server.data or post EventBus events, then check how the open
 * lists respond. playing() reads the static Jzvd.CURRENT_JZVD, so it reports whichever player is
 * current.
 */
package com.valvadex.com;

import static com.valvadex.com.MarketTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvadex.com.eventbus.FollowHomeEvent;
import com.valvadex.com.eventbus.RefreshVideo;
import com.valvadex.com.eventbus.VideoPayEvent;
import com.valvadex.com.model.VideoBean;
import com.valvadex.com.ui.activity.MainActivity;
import com.valvadex.com.ui.activity.VIPActivity;
import com.valvadex.com.ui.activity.VideoInfoLookActivity;
import com.valvadex.com.ui.activity.VideoPlayActivity;
import com.valvadex.com.ui.activity.VideoPlayDetailActivity;
import com.valvadex.com.ui.adapter.ShortVideoRecommentAdapter;
import com.valvadex.com.ui.fragment.Public_video_fragment;
import com.valvadex.com.ui.fragment.ShortVideoFragment;
import com.valvadex.com.ui.fragment.ShortVideoRecommentFragment;
import com.valvadex.com.ui.fragment.VideoPlayFragment;
import com.valvadex.com.ui.utils.VideoStorge;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShortVideoTest extends AppTestBase {
    /**
     * Every list fragment keeps its items in the recycler view with id public_recycleview.
     */
    private static RecyclerView list(ShortVideoRecommentFragment f) {
        return f.getView().findViewById(R.id.public_recycleview);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view with this id, then gives waitFor one pass, so the click's effects can be
     * read right after.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Selects main tab 1 and waits until its Public_video_fragment holds two
     * ShortVideoRecommentFragment children whose adapters have 8 and 5 items, in that order. It
     * looks the fragments up again after the wait, because they may not exist before it.
     */
    private List<ShortVideoRecommentFragment> openVideoTab(MainActivity main) {
        selectTab(main, 1);
        Public_video_fragment tab = find(main.getSupportFragmentManager(), Public_video_fragment.class).get(0);
        waitFor(() -> {
            List<ShortVideoRecommentFragment> lists = find(tab.getChildFragmentManager(), ShortVideoRecommentFragment.class);
            return lists.size() == 2 && list(lists.get(0)).getAdapter().getItemCount() == 8
                    && list(lists.get(1)).getAdapter().getItemCount() == 5;
        });
        return find(tab.getChildFragmentManager(), ShortVideoRecommentFragment.class);
    }

    @Test
    public void videoTabShowsBannerAndBothListsAndFollowsEvents() {
        login("user-token");
        MainActivity main = launchMain();
        List<ShortVideoRecommentFragment> lists = openVideoTab(main);
        // The list fragment's parent is the ShortVideoFragment that holds the banner, whose pager
        // has 3 pages.
        ShortVideoFragment shortVideo = (ShortVideoFragment) lists.get(0).getParentFragment();
        assertEquals(3, bannerPager(shortVideo.getView().findViewById(R.id.shortvideo_banner_male)).getAdapter().getCount());
        List<VideoBean> videos = ((ShortVideoRecommentAdapter) list(lists.get(0)).getAdapter()).list;
        // VideoStorge keeps the recommended list under the key "videoRecomment", here all 8
        // videos.
        assertEquals(8, VideoStorge.getInstance().get("videoRecomment").size());
        // Page 2 came at once and was the last.
        assertEquals(7, ((ShortVideoRecommentAdapter) list(lists.get(0)).getAdapter()).NoLinePosition);
        // RefreshVideo(2, video) for the first video removes it from the list, so 8 items become 7
        // with no wait in between.
        EventBus.getDefault().post(new RefreshVideo(2, videos.get(0)));
        assertEquals(7, list(lists.get(0)).getAdapter().getItemCount());
        // Deletes the first follow of the fifth served user and then posts FollowHomeEvent for
        // "1002" with 0. The second list reloads from 5 items to 3, and the first list's video at
        // index 3 now shows isattent 0.
        server.data.getAsJsonArray("users").get(4).getAsJsonObject().getAsJsonArray("follows").remove(0);
        EventBus.getDefault().post(new FollowHomeEvent("1002", 0));
        waitFor(() -> list(lists.get(1)).getAdapter().getItemCount() == 3);
        assertEquals(0, videos.get(3).getUserinfo().isattent);
    }

    @Test
    public void listsTheSystemRestoresStillTakeRemovals() {
        login("user-token");
        server.data.add("announcements", new JsonArray());
        // Built through a controller rather than launchMain, so that the test can recreate it and
        // destroy it at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        openVideoTab(controller.get());
        controller.recreate();
        List<ShortVideoRecommentFragment> lists = find(controller.get().getSupportFragmentManager(), ShortVideoRecommentFragment.class);
        // The restored lists are told apart by productType: type 1 returns to 8 items and the
        // others to 5.
        waitFor(() -> lists.stream().allMatch(f -> list(f).getAdapter().getItemCount() == (f.productType == 1 ? 8 : 5)));
        for (ShortVideoRecommentFragment f : lists) {
            if (f.productType == 1) {
                EventBus.getDefault().post(new RefreshVideo(2, ((ShortVideoRecommentAdapter) list(f).getAdapter()).list.get(0)));
                assertEquals(7, list(f).getAdapter().getItemCount());
            }
        }
        // Takes the activity through pause, stop and destroy, so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /** The url of the video that plays, null when none does. */
    private static String playing() {
        return Jzvd.CURRENT_JZVD == null ? null : (String) Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl();
    }

    /**
     * Returns the video_url of the item at this position in the list's adapter data.
     */
    private static String url(ShortVideoRecommentFragment f, int position) {
        return ((ShortVideoRecommentAdapter) list(f).getAdapter()).list.get(position).getVideo_url();
    }

    /** Taps a list's item and opens the play detail it starts: its two pages' players. */
    private List<RecyclerView> tap(MainActivity main, ShortVideoRecommentFragment f, int position) {
        // Clicking a list item starts VideoPlayDetailActivity. The intent it started is read back
        // and launched, because the click alone does not run the new activity.
        list(f).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayDetailActivity detail = start(VideoPlayDetailActivity.class, intent);
        // The detail activity holds two VideoPlayFragment pages; each page's root view has the
        // player's recycler view as its first child.
        waitFor(() -> find(detail.getSupportFragmentManager(), VideoPlayFragment.class).size() == 2);
        List<RecyclerView> players = new ArrayList<>();
        for (VideoPlayFragment page : find(detail.getSupportFragmentManager(), VideoPlayFragment.class)) {
            players.add((RecyclerView) ((ViewGroup) page.getView()).getChildAt(0));
        }
        return players;
    }

    @Test
    public void tapPlaysThisScreensListsOnePageAtATime() {
        login("user-token");
        JsonArray videos = server.data.getAsJsonArray("videos");
        // Appends 10 copies of the first 8 videos with new ids 11 to 20, so 18 videos are served.
        // For example, i=0 copies video 0 as id 11, and i=8 copies video 0 again as id 19.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = videos.get(i % 8).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(11 + i));
            videos.add(copy);
        }
        MainActivity main = launchMain();
        selectTab(main, 1);
        Public_video_fragment tab = find(main.getSupportFragmentManager(), Public_video_fragment.class).get(0);
        ShortVideoRecommentFragment videoTab = find(tab.getChildFragmentManager(), ShortVideoRecommentFragment.class).get(0);
        ShortVideoFragment friendTab = find(main.getSupportFragmentManager(), ShortVideoFragment.class).get(1);
        List<ShortVideoRecommentFragment> lists = find(friendTab.getChildFragmentManager(), ShortVideoRecommentFragment.class);
        // Both lists show 12 items on their first load.
        waitFor(() -> list(videoTab).getAdapter().getItemCount() == 12 && list(lists.get(0)).getAdapter().getItemCount() == 12);
        // The video tab pages on and stores its 18 videos last.
        list(videoTab).scrollBy(0, 10000);
        // Waits until the stored recommendation list holds all 18 videos, so that this list is the
        // last one stored before the tap.
        waitFor(() -> VideoStorge.getInstance().get("videoRecomment").size() == 18);
        // Switches to main tab 2 and then to its pager's second page, so the friend tab's lists
        // are the ones on screen when the item is tapped.
        selectTab(main, 2);
        ((ViewPager) main.findViewById(R.id.fragment_pubic_main_ViewPager)).setCurrentItem(1);
        // Tapping item 1 plays that item. The first player holds this list's 12 items, not the 18
        // stored last.
        List<RecyclerView> players = tap(main, lists.get(0), 1);
        waitFor(() -> url(lists.get(0), 1).equals(playing()));
        assertEquals(12, players.get(0).getAdapter().getItemCount());
        ((ViewPager) players.get(0).getRootView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // After the detail pager moves to page 1, the first video of the friend tab's second list
        // plays.
        waitFor(() -> url(lists.get(1), 0).equals(playing()));
    }

    @Test
    public void lockedVideoPlaysOnlyOncePaidFor() throws InterruptedException {
        login("user-token");
        MainActivity main = launchMain();
        List<ShortVideoRecommentFragment> lists = openVideoTab(main);
        RecyclerView player = tap(main, lists.get(0), 2).get(0);
        // Waits until position 2 is bound in the first player's recycler view before reading its
        // views.
        waitFor(() -> player.findViewHolderForAdapterPosition(2) != null);
        View locked = player.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Movie trailer", ((TextView) locked.findViewById(R.id.video_scroll_title)).getText().toString());
        // The locked video is bound with no data source, and no player is current.
        assertNull(((Jzvd) locked.findViewById(R.id.video_scroll_player)).jzDataSource);
        assertNull(playing());
        // Posts VideoPayEvent for video "3". A new tap on item 2 then opens a detail page where
        // that video plays.
        EventBus.getDefault().post(new VideoPayEvent("3"));
        Thread.sleep(500);
        tap(main, lists.get(0), 2);
        waitFor(() -> url(lists.get(0), 2).equals(playing()));
    }

    @Test
    public void forwardSinglePlaysOneVideo() {
        MainActivity main = launchMain();
        // Builds the VideoBean from the first served video with the app's own Gson. forwardSingle
        // then starts a VideoPlayActivity whose pager holds just that one item.
        VideoBean video = com.valvadex.com.net.HttpUtils.getGson().fromJson(server.data.getAsJsonArray("videos").get(0), VideoBean.class);
        VideoPlayActivity.forwardSingle(main, video);
        VideoPlayActivity play = start(VideoPlayActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView pager = (RecyclerView) ((ViewGroup) play.findViewById(R.id.container)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bannerOpensVideoInfoPageWhoseClicksWork() {
        login("user-token");
        MainActivity main = launchMain();
        List<ShortVideoRecommentFragment> lists = openVideoTab(main);
        ViewPager banner = bannerPager(lists.get(0).getParentFragment().getView().findViewById(R.id.shortvideo_banner_male));
        // The first banner page points to video 3, so its click starts the info page with video_id
        // 3.
        banner.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(3L, intent.getLongExtra("video_id", 0));
        VideoInfoLookActivity info = start(VideoInfoLookActivity.class, intent);
        waitFor(() -> "Movie trailer".equals(text(info, R.id.item_videoinfo_information_name)));
        assertEquals("film", text(info, R.id.item_videoinfo_information_tag));
        // Video 3 is to be paid for: marked VIP, not played.
        assertEquals(View.VISIBLE, info.findViewById(R.id.item_videoinfo_information_name_vip).getVisibility());
        assertNull(((Jzvd) info.findViewById(R.id.jz_video)).jzDataSource);
        assertNull(playing());
        // The add button records video 3 as the first entry in the fifth served user's my_videos.
        click(info, R.id.item_videoinfo_buttom_add_l);
        waitFor(() -> server.data.getAsJsonArray("users").get(4).getAsJsonObject().has("my_videos"));
        assertEquals("3", server.data.getAsJsonArray("users").get(4).getAsJsonObject().getAsJsonArray("my_videos").get(0).getAsString());
        // The introduction opens an alert dialog whose message is the video's description.
        click(info, R.id.item_videoinfo_information_jianjie);
        assertEquals("The official trailer.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The no-ads VIP row starts VIPActivity, and the share button starts a chooser intent.
        click(info, R.id.activity_video_info_noad_vip_layout);
        assertEquals(VIPActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info, R.id.item_videoinfo_buttom_share_l);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(info).getNextStartedActivity().getAction());
        // The back row finishes the info page.
        click(info, R.id.item_videotrytosee_trysee_back_layout);
        assertTrue(info.isFinishing());
        // Video 1 needs no payment, so its info page plays its URL as soon as it opens.
        start(VideoInfoLookActivity.class, new Intent().putExtra("video_id", 1L));
        String url = server.data.getAsJsonArray("videos").get(0).getAsJsonObject().get("video_url").getAsString();
        waitFor(() -> url.equals(playing()));
    }
}
