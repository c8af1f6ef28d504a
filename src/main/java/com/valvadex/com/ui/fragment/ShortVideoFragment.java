/*
 * Short video screen: a banner on top and two tabs, recommended and followed, in a ViewPager, each
 * tab a ShortVideoRecommentFragment built with productType 1 or 2. initView sizes the banner,
 * builds the tabs, shows the selected tab title bold at 16dp and the others normal at 14dp, and
 * installs a page listener that keeps that styling in step. initData requests banner data and
 * initInfo parses it into the banner. The child tabs call back into initData when they load and
 * into openVideoPlay when a video is tapped.
 */
package com.valvadex.com.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.model.BannerBean;
import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.activity.VideoPlayDetailActivity;
import com.valvadex.com.ui.utils.ImageUtil;
import com.valvadex.com.ui.utils.VideoStorge;
import com.valvadex.com.ui.view.IndexPagerAdapter;
import com.valvadex.com.ui.view.banner.ConvenientBanner;
import com.valvadex.com.utils.LanguageUtil;
import com.valvadex.com.utils.ScreenSizeUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ShortVideoFragment extends BaseFragment {
    @BindView(R.id.shortvideo_banner_male)
    ConvenientBanner liveBanner;
    @BindView(R.id.store_banner_shortvideo_FrameLayout)
    FrameLayout mStoreBannerFrameLayout;
    @BindView(R.id.fragment_shortvideo_ViewPager)
    ViewPager mFragmentLiveViewPager;
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.fragment_shortvideo_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    /**
     * Number of tabs, set in initView; the page listener restyles titles only when it is above 1.
     */
    private int pageSize;
    /**
     * Index of the last page selected in the pager.
     */
    private int currentPagePosition;
    private ShortVideoRecommentFragment mRecommentFragment;
    private ShortVideoRecommentFragment mAttentFragment;
    /**
     * Tab index to its title TextView, filled in initView so the listener can restyle titles
     * without searching the tab layout again.
     */
    private Map<Integer, TextView> smartTabTextViewMap;

    public ShortVideoFragment() {
        super();
    }

    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                // Skips restyling when there is only one tab or when initView has not filled the
                // map yet.
                if (pageSize > 1 && smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                    for (int i = 0; i < pageSize; i++) {
                        // Example: selecting page 1 of 2 makes tab 1's title bold at 16dp and tab
                        // 0's normal at 14dp.
                        if (smartTabTextViewMap.get(i) != null) {
                            TextView textView = smartTabTextViewMap.get(i);
                            if (i == position) {
                                textView.setTypeface(null, Typeface.BOLD);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            } else {
                                textView.setTypeface(null, Typeface.NORMAL);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public void initBannaer(List<PublicIntent> list) {
        // A missing or empty banner list leaves the banner as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        ConvenientBanner.initBanner(context, 2, list, liveBanner, 0);
    }

    @Override
    public void initData() {
        params = new ReaderParams(context);
        params.putExtraParams("channelId", 2);
        HttpUtils.getInstance().sendRequestRequestParams(context, "myvideo/banner", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty response is ignored and the banner keeps its previous content.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        BannerBean bean = gson.fromJson(result, BannerBean.class);
        initBannaer(bean.getBanner());
    }


    @Override
    public int initContentView() {
        return R.layout.fragment_shortvideo;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = mStoreBannerFrameLayout.getLayoutParams();
        int screenWidth = ScreenSizeUtils.getInstance(context).getScreenWidth();
        // Height is width minus 20dp, in a 25:69 ratio; at width 1080px and density 3, (1080 - 60)
        // * 25 / 69 = 25500 / 69 = 369px with integer division, and multiplying first keeps that
        // precision.
        layoutParams.height = (screenWidth - ImageUtil.dp2px(context, 20)) * 25 / 69;
        mStoreBannerFrameLayout.setLayoutParams(layoutParams);
        // Clearing first means a second initView on the same instance does not append duplicate
        // tabs.
        stringList.clear();
        fragmentList.clear();
        stringList.add(LanguageUtil.getString(getActivity(), R.string.shortvideo_info_recommend));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_focus));
        // Passing this lets each tab call back into initData and openVideoPlay.
        mRecommentFragment = new ShortVideoRecommentFragment(1, this);
        mAttentFragment = new ShortVideoRecommentFragment(2, this);
        fragmentList.add(mRecommentFragment);
        fragmentList.add(mAttentFragment);
        // The child fragment manager makes the tabs children of this fragment, which
        // ShortVideoRecommentFragment relies on when it recovers its parent with getParentFragment
        // after a restore.
        IndexPagerAdapter mIndexPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        // A limit equal to the tab count keeps both tabs alive while the other is shown.
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(mIndexPagerAdapter);
        // A transparent indicator hides the underline; the selected tab is marked by its bold,
        // larger title instead.
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        // The tab views come from the pager's adapter, so getTabAt below only works after this
        // call.
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);
        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                View view = publicSelectionXTabLayout.getTabAt(i);
                // Each tab view must contain item_tab_layout_text, or textView is null and the
                // next call throws.
                TextView textView = view.findViewById(R.id.item_tab_layout_text);
                // Tab 0 is the page shown first, so it starts bold.
                if (i == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                smartTabTextViewMap.put(i, textView);
            }
        }
        mFragmentLiveViewPager.setOffscreenPageLimit(pageSize);
        // The listener is added after the map is filled, so its first selection event finds every
        // title.
        initListener();
    }

    /**
     * Both tabs' lists, helpers and current pages are handed over, not just the tapped one's, so
     * the player plays this screen's lists even where another ShortVideoFragment stored its own
     * under the same keys since. The keys
     * "videoRecomment" and "videoAttent" must match the videoKey values in
     * ShortVideoRecommentFragment.
     */
    public void openVideoPlay(int position, String videoKey) {
        // Copies are stored, so later changes to a tab's list do not alter what the player
        // received.
        VideoStorge.getInstance().put("videoRecomment", new ArrayList<>(mRecommentFragment.list));
        VideoStorge.getInstance().put("videoAttent", new ArrayList<>(mAttentFragment.list));
        VideoStorge.getInstance().putDataHelper("videoRecomment", mRecommentFragment.getVideoScrollDataHelper());
        VideoStorge.getInstance().putDataHelper("videoAttent", mAttentFragment.getVideoScrollDataHelper());
        // Each tab's current page is passed along with its stored list and helper.
        VideoPlayDetailActivity.forward(getActivity(), position, videoKey, mRecommentFragment.getPage(), mAttentFragment.getPage());

    }


}
