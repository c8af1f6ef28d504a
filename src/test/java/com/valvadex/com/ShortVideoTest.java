package com.valvadex.com;

import static com.valvadex.com.MarketTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.valvadex.com.ui.view.banner.ConvenientBanner;
import com.valvadex.com.ui.viewholder.VideoScrollViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShortVideoTest extends AppTestBase {
    private static RecyclerView list(ShortVideoRecommentFragment f) {
        return f.getView().findViewById(R.id.public_recycleview);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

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
        ShortVideoFragment shortVideo = (ShortVideoFragment) lists.get(0).getParentFragment();
        assertEquals(3, ((ConvenientBanner) shortVideo.getView().findViewById(R.id.shortvideo_banner_male)).getViewPager().getAdapter().getCount());
        List<VideoBean> videos = ((ShortVideoRecommentAdapter) list(lists.get(0)).getAdapter()).list;
        assertEquals(8, VideoStorge.getInstance().get("videoRecomment").size());
        // Page 2 came at once and was the last.
        assertEquals(7, ((ShortVideoRecommentAdapter) list(lists.get(0)).getAdapter()).NoLinePosition);
        EventBus.getDefault().post(new VideoPayEvent("3"));
        assertEquals(1, videos.get(2).getCansee());
        EventBus.getDefault().post(new RefreshVideo(2, videos.get(0)));
        assertEquals(7, list(lists.get(0)).getAdapter().getItemCount());
        server.data.getAsJsonArray("users").get(4).getAsJsonObject().getAsJsonArray("follows").remove(0);
        EventBus.getDefault().post(new FollowHomeEvent("1002", 0));
        waitFor(() -> list(lists.get(1)).getAdapter().getItemCount() == 3);
        assertEquals(0, videos.get(3).getUserinfo().isattent);
    }

    @Test
    public void tapOpensPlayDetailWithOnePagePlaying() {
        login("user-token");
        MainActivity main = launchMain();
        List<ShortVideoRecommentFragment> lists = openVideoTab(main);
        RecyclerView recomment = list(lists.get(0));
        recomment.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayDetailActivity detail = start(VideoPlayDetailActivity.class, intent);
        waitFor(() -> find(detail.getSupportFragmentManager(), VideoPlayFragment.class).size() == 2);
        List<VideoPlayFragment> pages = find(detail.getSupportFragmentManager(), VideoPlayFragment.class);
        VideoScrollViewHolder playing = pages.get(0).getVideoScrollViewHolder();
        waitFor(() -> playing.getCurrentPosition() == 1);
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> pages.get(1).getVideoScrollViewHolder().getCurrentPosition() == 0);
    }

    @Test
    public void forwardSinglePlaysOneVideo() {
        MainActivity main = launchMain();
        VideoBean video = com.valvadex.com.net.HttpUtils.getGson().fromJson(server.data.getAsJsonArray("videos").get(0), VideoBean.class);
        VideoPlayActivity.forwardSingle(main, video);
        VideoPlayActivity play = start(VideoPlayActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView pager = (RecyclerView) ((android.view.ViewGroup) play.findViewById(R.id.container)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bannerOpensVideoInfoPageWhoseClicksWork() {
        login("user-token");
        MainActivity main = launchMain();
        List<ShortVideoRecommentFragment> lists = openVideoTab(main);
        ViewPager banner = ((ConvenientBanner) lists.get(0).getParentFragment().getView().findViewById(R.id.shortvideo_banner_male)).getViewPager();
        banner.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(3L, intent.getLongExtra("video_id", 0));
        VideoInfoLookActivity info = start(VideoInfoLookActivity.class, intent);
        waitFor(() -> "Movie trailer".equals(text(info, R.id.item_videoinfo_information_name)));
        assertEquals("film", text(info, R.id.item_videoinfo_information_tag));
        click(info, R.id.item_videoinfo_buttom_add_l);
        waitFor(() -> server.data.getAsJsonArray("users").get(4).getAsJsonObject().has("my_videos"));
        assertEquals("3", server.data.getAsJsonArray("users").get(4).getAsJsonObject().getAsJsonArray("my_videos").get(0).getAsString());
        click(info, R.id.item_videoinfo_information_jianjie);
        assertEquals("The official trailer.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(info, R.id.activity_video_info_noad_vip_layout);
        assertEquals(VIPActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        click(info, R.id.item_videoinfo_buttom_share_l);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(info).getNextStartedActivity().getAction());
        click(info, R.id.item_videotrytosee_trysee_back_layout);
        assertTrue(info.isFinishing());
    }
}
