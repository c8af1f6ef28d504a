// Stand-in for the MagicIndicator library: a row of titles with an indicator under the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one wrap-content title per adapter item, centred in a horizontal title container, with
 * the adapter's indicator drawn over it. Titles are built when attached to a MagicIndicator.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setGravity(Gravity.CENTER);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** The horizontal layout holding the title views. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleContainer.removeAllViews();
        // Titles sit in a plain LinearLayout that never scrolls, so titles wider than the
        // navigator are cut off. The library places them in a HorizontalScrollView and scrolls the
        // selected title into view.
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView((View) adapter.getTitleView(context, i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) {
            return;
        }
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View t = titleContainer.getChildAt(i);
            Rect r = new Rect(t.getLeft(), t.getTop(), t.getRight(), t.getBottom());
            r.offset(titleContainer.getLeft(), titleContainer.getTop());
            positions.add(r);
        }
        indicator.onPositionDataProvide(positions);
    }

    /** Colours the titles; moves the indicator at once unless the pager is scrolling to the page. */
    @Override
    public void onPageSelected(int position) {
        selected = position;
        int n = titleContainer.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                t.onSelected(i, n);
            } else {
                t.onDeselected(i, n);
            }
        }
        if (indicator != null && scrollState == ViewPager.SCROLL_STATE_IDLE) {
            indicator.onPageScrolled(position, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        // Only the indicator follows the scroll. The library also passes the offset to the titles,
        // so a ColorTransitionPagerTitleView blends its colours there. Here, titles change colour
        // only in onPageSelected.
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
