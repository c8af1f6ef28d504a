/*
 * Builds a shop screen whose tabs come from the server. initData posts to "Shop/index"; initInfo
 * parses the reply into ShopIndexBean, sets the banner and builds one MarketShopFragment page per
 * category. The public initView only sizes the banner frame, while the private initView(List)
 * attaches the pager adapter, styles the tab labels (bold 16dp for the selected tab, normal 14dp
 * otherwise) and registers the page listener. Tabs therefore appear only after a non-empty reply
 * has been handled.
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
import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.model.ShopIndexBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.utils.ImageUtil;
import com.valvadex.com.ui.view.IndexPagerAdapter;
import com.valvadex.com.ui.view.banner.ConvenientBanner;
import com.valvadex.com.utils.ScreenSizeUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class MarketFragment extends BaseFragment {
    @BindView(R.id.fragment_shortvideo_ViewPager)
    ViewPager mFragmentLiveViewPager;
    @BindView(R.id.fragment_shortvideo_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.shortvideo_banner_male)
    ConvenientBanner liveBanner;
    @BindView(R.id.store_banner_shortvideo_FrameLayout)
    FrameLayout mStoreBannerFrameLayout;

    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private Map<Integer, TextView> smartTabTextViewMap;
    private int currentPagePosition;
    private int pageSize;

    @Override
    public int initContentView() {
        retainState = false;
        return R.layout.fragment_market;
    }

    @Override
    public void initData() {
        // A fresh ReaderParams is built for each request from the current context.
        params = new ReaderParams(this.context);
        HttpUtils.getInstance().sendRequestRequestParams(this.context, "Shop/index",
                params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty reply returns early and leaves any tabs built earlier untouched.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        ShopIndexBean indexBean = gson.fromJson(result, ShopIndexBean.class);
        // The banner is filled before the tabs; the size of getCateres() sets the number of pages.
        initBannaer(indexBean.getBanner());
        initView(indexBean.getCateres());
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = mStoreBannerFrameLayout.getLayoutParams();
        // 宽度减去20dp，按照 69:25 的比例计算banner的实际高度
        params.height = (ScreenSizeUtils.getInstance(context).getScreenWidth()
                - ImageUtil.dp2px(context, 20)) * 25 / 69;
        mStoreBannerFrameLayout.setLayoutParams(params);
    }

    private void initListener() {
        mFragmentLiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                // With a single page or no map yet, selection changes leave the labels alone.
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


    public void initBannaer(List<PublicIntent> banerList) {
        if (banerList == null || banerList.isEmpty()) {
            return;
        }
        ConvenientBanner.initBanner(context, 2, banerList, liveBanner, 0);
    }


    /**
     * Example: categories [{cate_name "A", id 7}, {cate_name "B", id 9}] give tabs "A" and "B"
     * backed by MarketShopFragment(7) and MarketShopFragment(9). An empty list gives pageSize 0,
     * so no map is built.
     */
    private void initView(List<ShopIndexBean.Cateres> cateres) {
        // Clearing makes a second reply replace the tabs instead of adding to them.
        stringList.clear();
        fragmentList.clear();
        for (int i = 0; i < cateres.size(); i++) {
            stringList.add(cateres.get(i).cate_name);
            fragmentList.add(new MarketShopFragment(cateres.get(i).id));
        }
        IndexPagerAdapter indexPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        // Keeping every category page attached means switching tabs does not recreate pages.
        mFragmentLiveViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentLiveViewPager.setAdapter(indexPagerAdapter);
        publicSelectionXTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        publicSelectionXTabLayout.setViewPager(mFragmentLiveViewPager);
        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // getTabAt works here only because setViewPager above has already created the
                // tabs.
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
        initListener();
    }
}
