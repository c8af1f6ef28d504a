/*
 * One tab of the short video screen, showing a paged list of videos: productType 1 is the
 * recommended feed stored under "videoRecomment", and any other value is the followed feed under
 * "videoAttent". initData asks the parent to reload its banner and requests the current page of
 * videos; initInfo parses the result, then either replaces or appends to the list, and after page
 * 1 it fetches page 2 at once if more pages exist. Each load stores a copy of the list in
 * VideoStorge under videoKey, and onDestroy removes it. EventBus handlers update the list when a
 * video is paid for or removed, or when a follow changes.
 */
package com.valvadex.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.eventbus.FollowHomeEvent;
import com.valvadex.com.eventbus.RefreshVideo;
import com.valvadex.com.eventbus.VideoPayEvent;
import com.valvadex.com.model.RecommentVideoBean;
import com.valvadex.com.model.VideoBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.VideoHttpUtil;
import com.valvadex.com.ui.adapter.ShortVideoRecommentAdapter;
import com.valvadex.com.ui.bwad.DrawAdUtils;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.read.util.ScreenUtils;
import com.valvadex.com.ui.utils.VideoStorge;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;
import com.valvadex.com.ui.viewholder.VideoScrollDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐
 */
public class ShortVideoRecommentFragment extends BaseFragment {
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    /**
     * The adapter is built on list itself, so changes to list appear after notifyDataSetChanged.
     */
    private ShortVideoRecommentAdapter mShortVideoRecommentAdapter;
    /**
     * Last parsed page; getPage reads current_page from it.
     */
    private RecommentVideoBean bean;
    /**
     * Package-private so ShortVideoFragment.openVideoPlay can copy it.
     */
    List<VideoBean> list = new ArrayList<>();
    public int productType;
    /**
     * Stays null when the no-argument constructor runs with no saved state; initData checks for
     * that.
     */
    private ShortVideoFragment mShortVideoFragment;
    private VideoScrollDataHelper mVideoScrollDataHelper;
    /**
     * Key under which this tab's list and helper are stored in VideoStorge.
     */
    private String videoKey;

    public ShortVideoRecommentFragment() {}

    public ShortVideoRecommentFragment(int productType, ShortVideoFragment shortVideoFragment) {
        this.productType = productType;
        mShortVideoFragment = shortVideoFragment;
        // Any value other than 1 maps to the followed key.
        if (productType == 1) {
            videoKey = "videoRecomment";
        } else {
            videoKey = "videoAttent";
        }
    }

    private void forwardVideo(int position) {
        // The parent stores both tabs' lists, so the key tells the player which list the tapped
        // position belongs to.
        mShortVideoFragment.openVideoPlay(position, videoKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //设置保存数据
        retainState = true;
        // retainState is set before super.onCreate, so it is already in place when the base class
        // runs. A fragment the system restores has only the no-argument constructor run, so
        // productType and videoKey come back from the saved state and the parent is the hosting
        // fragment.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            productType = savedInstanceState.getInt("productType");
            videoKey = savedInstanceState.getString("videoKey");
            mShortVideoFragment = (ShortVideoFragment) getParentFragment();
        }
    }

    /**
     * 保存 数据
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Restored in onCreate when the system recreates the fragment.
        outState.putInt("productType", productType);
        outState.putString("videoKey", videoKey);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    /**
     * Shows the empty-list view when flag is true and hides it otherwise.
     */
    private void setNoResult(boolean flag) {
        if (flag) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the current_page of the last successful parse, or 1 before any.
     */
    public int getPage() {
        if (bean != null) {
            return bean.getCurrent_page();
        }
        return 1;
    }

    public VideoScrollDataHelper getVideoScrollDataHelper() {
        // Created once and reused; it loads pages with this tab's productType, and onDestroy drops
        // it.
        if (mVideoScrollDataHelper == null) {
            mVideoScrollDataHelper = new VideoScrollDataHelper() {
                @Override
                public void loadData(int page, HttpUtils.ResponseListener callback) {
                    VideoHttpUtil.getHomeVideoList(context, page, productType, callback);
                }
            };
        }
        return mVideoScrollDataHelper;
    }

    @Override
    public void initData() {
        // Each list load here also triggers the parent's banner request.
        if (mShortVideoFragment != null) {
            mShortVideoFragment.initData();
        }
        // page is 1 on the first load and set to 2 in initInfo for the follow-up request.
        VideoHttpUtil.getHomeVideoList(context, page, productType, callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty result leaves the list, the bean and the views unchanged.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // On a parse failure the stack trace is printed and bean keeps its previous value.
        try {
            bean = gson.fromJson(result, RecommentVideoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Page 1 replaces the list, re-enables loading more and clears the final item mark; later
        // pages append to it.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
            mShortVideoRecommentAdapter.NoLinePosition = -1;
        }
        DrawAdUtils.getInstance().load(getActivity());
        list.addAll(bean.getData());
        // Example: current_page 1 of last_page 3 keeps loading on, sets page to 2 and calls
        // initData again, and since page is then 2 the chain stops there; at 3 of 3 with 10
        // videos, loading is turned off and NoLinePosition becomes 9.
        if (bean.getCurrent_page() >= bean.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mShortVideoRecommentAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page = 2;
                initData();
            }
        }
        mShortVideoRecommentAdapter.notifyDataSetChanged();
        // A copy is stored, so later edits to list do not change the stored list; openVideoPlay
        // overwrites the same key when a video is tapped.
        List<VideoBean> recommentList = new ArrayList<>();
        recommentList.addAll(list);
        VideoStorge.getInstance().put(videoKey, recommentList);
        // An empty list after a load shows the no-result view.
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        mShortVideoRecommentAdapter = new ShortVideoRecommentAdapter(context, list);
        initSCRecyclerView(storeRecyclerView, RecyclerView.VERTICAL, 2);
        mShortVideoRecommentAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mShortVideoRecommentAdapter);
        // Adds 5dp padding on the left and right of the list.
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        mShortVideoRecommentAdapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer position) {
                forwardVideo(position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPayEvent(VideoPayEvent event) {
        // Only the first video with the event's id is marked as viewable.
        for (int i = 0; i < list.size(); i++) {
            if (event.getVideoId().equals(list.get(i).getId())) {
                list.get(i).setCansee(1);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshVideo mRefreshVideo) {
        // Type 3 redraws the list; type 2 removes the event's video, matched by equals, in the
        // recommended tab only; any other type is ignored.
        switch (mRefreshVideo.type) {
            case 3:
                mShortVideoRecommentAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (videoKey.equals("videoRecomment")) {
                    list.remove(mRefreshVideo.mVideoBean);
                    mShortVideoRecommentAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * 监听用户数据的关注的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowHomeEvent event) {
        // The recommended tab updates the follow flag on every video by that user; the followed
        // tab reloads from page 1 instead.
        if (productType == 1) {
            for (int i = 0; i < list.size(); i++) {
                if (event.getToUid().equals(list.get(i).getUid())) {
                    list.get(i).getUserinfo().setIsattent(event.getIsAttention());
                }
            }
        } else {
            page = 1;
            initData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the helper and removes this tab's stored list and helper, including any that
        // openVideoPlay put under the same key.
        mVideoScrollDataHelper = null;
        VideoStorge.getInstance().remove(videoKey);
        VideoStorge.getInstance().removeDataHelper(videoKey);
    }
}
