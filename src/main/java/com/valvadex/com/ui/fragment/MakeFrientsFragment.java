/*
 * Builds a five-page tabbed screen: a banner whose height is derived from the screen width, a
 * ViewPager holding four LiveRecommentFragment pages (types 1 to 4) and one LiveUserFragment, and
 * a SmartTabLayout whose labels are bold 16dp for the selected page and normal 14dp for the rest.
 * initView fills the parallel title and page lists, attaches the adapter, collects each tab's
 * TextView into smartTabTextViewMap, and only then registers the page listener, which needs that
 * map and pageSize. The listener records currentPagePosition and shows the filter button only on
 * the first and last page. A click on that button is forwarded to that page's onFilterClick.
 */
package com.valvadex.com.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.ui.utils.ImageUtil;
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
public class MakeFrientsFragment extends BaseFragment {
    @BindView(R.id.fragment_live_ViewPager)
    ViewPager mFragmentLiveViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.live_banner_male)
    ConvenientBanner liveBanner;
    @BindView(R.id.btn_filter)
    View mBtnFilter;
    @BindView(R.id.store_banner_male_FrameLayout)
    FrameLayout mStoreBannerFrameLayout;

    /**
     * Titles and pages are parallel lists: index i holds the label and the fragment for page i,
     * and onClick reads fragmentList by page position.
     */
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Maps tab index to its label TextView. It stays null until initView fills it, which the
     * listener's null check covers.
     */
    private Map<Integer, TextView> smartTabTextViewMap;
    /**
     * Starts at 0, the ViewPager's first page, and changes only in onPageSelected, so a filter
     * click before any swipe goes to page 0.
     */
    private int currentPagePosition;
    private int pageSize;

    @Override
    public int initContentView() {
        return R.layout.fragment_live;
    }

    /**
     * Registers the listener that keeps the label styles and the filter button in step with the
     * selected page.
     */
    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                // With pageSize 5 the button shows at positions 0 and 4 and is hidden for 1 to 3;
                // INVISIBLE keeps its layout space so the bar does not shift.
                if (position == 0 || position == pageSize - 1) {
                    mBtnFilter.setVisibility(View.VISIBLE);
                } else {
                    mBtnFilter.setVisibility(View.INVISIBLE);
                }


                // Every tab is restyled, not only the old and new one, so the styles are right
                // whatever page was selected before.
                if (pageSize > 1 && smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                    for (int i = 0; i < pageSize; i++) {
                        if (smartTabTextViewMap.get(i) != null) {
                            TextView title_item_TextView = smartTabTextViewMap.get(i);
                            if (i == position) {
                                title_item_TextView.setTypeface(null, Typeface.BOLD); //设置为粗体
                                title_item_TextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            } else {
                                title_item_TextView.setTypeface(null, Typeface.NORMAL); //设置为正常体
                                title_item_TextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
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


    /**
     * Does nothing on a null or empty list, so any banner set earlier is left in place.
     */
    public void initBannaer(List<PublicIntent> banerList) {
        if (banerList == null || banerList.isEmpty()) {
            return;
        }
        ConvenientBanner.initBanner(context, 2, banerList, liveBanner, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void initView() {
        // Example: if the screen is 1080 px wide and dp2px gives 60 for 20dp, the height is 1020 *
        // 25 / 69 = 369 px after integer division.
        ViewGroup.LayoutParams params = mStoreBannerFrameLayout.getLayoutParams();
        // 宽度减去20dp，按照 69:25 的比例计算banner的实际高度
        params.height = (ScreenSizeUtils.getInstance(context).getScreenWidth()
                - ImageUtil.dp2px(context, 20)) * 25 / 69;
        mStoreBannerFrameLayout.setLayoutParams(params);
        // Clearing first means a repeat call rebuilds five pages instead of appending five more.
        stringList.clear();
        fragmentList.clear();

        stringList.add(LanguageUtil.getString(getActivity(), R.string.makefriend_info_recommend));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_near));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_new));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_focus));
        stringList.add(LanguageUtil.getString(getActivity(), R.string.live_user));


        // Types 1 to 4 line up with the first four titles; page 4 (the fifth) must stay
        // LiveUserFragment because onClick casts it to that class.
        fragmentList.add(new LiveRecommentFragment(1, this));
        fragmentList.add(new LiveRecommentFragment(2, this));
        fragmentList.add(new LiveRecommentFragment(3, this));
        fragmentList.add(new LiveRecommentFragment(4, this));
        fragmentList.add(new LiveUserFragment());


        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        // The limit equals the page count, so all five pages stay attached while the user swipes
        // between them.
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(indexPagerAdapter);
        // A transparent indicator leaves the label style as the only mark of the selected tab.
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        // Tabs exist only after setViewPager, so the getTabAt calls below depend on this order.
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);
        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // Each tab view must contain item_tab_layout_text; page 0 starts in the selected
                // style, matching the ViewPager's initial page.
                View title_item_View = publicSelectionXTabLayout.getTabAt(i);
                TextView title_item_TextView = title_item_View.findViewById(R.id.item_tab_layout_text);
                if (i == 0) {
                    title_item_TextView.setTypeface(null, Typeface.BOLD); //设置为粗体
                    title_item_TextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    title_item_TextView.setTypeface(null, Typeface.NORMAL); //设置为正常体
                    title_item_TextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                smartTabTextViewMap.put(i, title_item_TextView);
            }
        }
        mFragmentLiveViewPager.setOffscreenPageLimit(pageSize);
        // Registered last, once pageSize and the map are ready for onPageSelected.
        initListener();
    }

    @OnClick({R.id.btn_filter})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_filter) {
            // Position 0 maps to fragmentList.get(0) and position 4 to fragmentList.get(4); the
            // size check makes sure index 4 exists before either cast.
            if (currentPagePosition == 0 && fragmentList.size() > 4) {
                LiveRecommentFragment liveRecommentFragment = (LiveRecommentFragment) fragmentList.get(0);
                liveRecommentFragment.onFilterClick();
            } else if (currentPagePosition == 4 && fragmentList.size() > 4) {
                LiveUserFragment liveUserFragment = (LiveUserFragment) fragmentList.get(4);
                liveUserFragment.onFilterClick();
            }
        }
    }
}
