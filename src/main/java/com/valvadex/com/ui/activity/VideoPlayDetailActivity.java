/*
 * Shows two swipeable video feeds, recommended and followed, in a ViewPager with a tab indicator
 * above it. forward passes the feed key, the starting position and each feed's page. initContent
 * builds one VideoPlayFragment per feed and gives the starting position and initial play flag to
 * the feed named by the key. As the user swipes, only the visible page keeps playing. The activity
 * field is set in onCreate before the base class runs, since the fragments and colour lookups read
 * it.
 */
package com.valvadex.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvadex.com.R;
import com.valvadex.com.eventbus.RefreshMine;
import com.valvadex.com.ui.adapter.MyFragmentPagerAdapter;
import com.valvadex.com.ui.fragment.VideoPlayFragment;
import com.valvadex.com.ui.read.util.ScreenUtils;
import com.valvadex.com.ui.utils.ClickUtil;
import com.valvadex.com.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayDetailActivity extends BaseVideoActivity {

    /**
     * Index 0 is the recommended feed and index 1 the followed feed. The page listener and the tab
     * titles both rely on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private static final int PAGE_COUNT = 2;
    private ViewPager mViewPager;
    private VideoPlayDetailActivity activity;
    private MagicIndicator mIndicator;
    public static void forward(Context context, int position, String key, int page1, int page2) {
        if (!ClickUtil.canClick()) return;
        Intent intent = new Intent(context, VideoPlayDetailActivity.class);
        intent.putExtra("videoPosition", position);
        intent.putExtra("videoKey", key);
        intent.putExtra("videoRecommentPage", page1);
        intent.putExtra("videoAttentPage", page2);
        context.startActivity(intent);
    }

    @Override
    protected void initContent() {
        super.initContent();
        Intent intent = getIntent();
        videoKey = intent.getStringExtra("videoKey");
        if (TextUtils.isEmpty(videoKey)) return;

        int position = intent.getIntExtra("videoPosition", 0);
        int page1 = intent.getIntExtra("videoRecommentPage", 1);
        int page2 = intent.getIntExtra("videoAttentPage", 1);

        mViewPager = findViewById(R.id.viewPager);
        // With two pages, a limit of 1 keeps the off-screen fragment alive, so switching tabs does
        // not rebuild the other feed.
        mViewPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        VideoPlayFragment f1, f2;
        // Any key other than videoRecomment is treated as the followed feed. For example, key
        // videoAttent with position 5 gives f1 starting at 0 and not playing, and f2 starting at 5
        // and playing. Page 1 is then selected below.
        if ("videoRecomment".equals(videoKey)) {
            f1 = new VideoPlayFragment(activity,position,"videoRecomment",page1,true);
            f2 = new VideoPlayFragment(activity,0,"videoAttent",page2,false);
        } else {
            f1 = new VideoPlayFragment(activity,0,"videoRecomment",page1,false);
            f2 = new VideoPlayFragment(activity,position,"videoAttent",page2,true);
        }
        fragmentList.add(f1);
        fragmentList.add(f2);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one fragment plays at a time. The casts hold because fragmentList
                // contains only VideoPlayFragment instances.
                if (position == 0) {
                    ((VideoPlayFragment) fragmentList.get(0)).setPlay(true);
                    ((VideoPlayFragment) fragmentList.get(1)).setPlay(false);
                } else {
                    ((VideoPlayFragment) fragmentList.get(0)).setPlay(false);
                    ((VideoPlayFragment) fragmentList.get(1)).setPlay(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIndicator = findViewById(R.id.indicator);
        // Title order matches fragmentList, so a title's index equals its page index.
        String[] mDataList = new String[]{LanguageUtil.getString(R.string.videoplay_recommend), LanguageUtil.getString(R.string.live_focus)};

        CommonNavigator commonNavigator = new CommonNavigator(this);
        int indicatorWidth = ScreenUtils.dpToPx(18);//指示器的宽度
        int indicatorRadius = ScreenUtils.dpToPx(2);//指示器圆角
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 18 dp width instead of spanning the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineWidth(indicatorWidth);
                indicator.setRoundRadius(indicatorRadius);

                indicator.setColors(ContextCompat.getColor(activity, R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.gray1));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.white));
                simplePagerTitleView.setText(mDataList[index]);
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with only its intrinsic width overridden acts as a 30 dp spacer between
        // the two titles. It uses ColorDrawable's default transparent colour, so nothing visible
        // is drawn.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dpToPx(30);
            }
        });

        // Binding after the navigator is set lets the indicator follow pager scrolls and
        // selections.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // Opens on the page of the feed named by the key, matching the fragment that was given
        // play set to true.
        if ("videoRecomment".equals(videoKey)) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so it is already non-null for anything the base class runs
        // during creation. initContent passes it to the fragments and to ContextCompat colour
        // lookups.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
    }
}
