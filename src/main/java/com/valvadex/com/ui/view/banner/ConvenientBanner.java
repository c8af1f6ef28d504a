/*
 * Shows banner items as full-size pictures in a ViewPager it creates itself. It moves one page on
 * every TURNING_TIME milliseconds while there is more than one page. initBanner sets a new adapter
 * that loads each picture through MyGlide and sends a tap to the item's intentBannerTo, then
 * restarts the turning timer. The timer runs on the view's message queue and is removed when the
 * view leaves the window.
 */
package com.valvadex.com.ui.view.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvadex.com.model.PublicIntent;
import com.valvadex.com.ui.utils.MyGlide;

import java.util.List;

/**
 * Pages through banner pictures, turning every few seconds; a tap routes the item like an ad.
 */
public class ConvenientBanner extends FrameLayout {
    /**
     * Milliseconds between automatic turns; also the first delay after initBanner.
     */
    public static final long TURNING_TIME = 4000;
    private final ViewPager viewPager;
    /**
     * Reposts itself after each turn, so a single post keeps the cycle going. With zero or one
     * page it neither turns nor reposts, which ends the cycle.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps back to the first page: with 3 pages, index 2 goes to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, TURNING_TIME);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows list in banner from page position. flag is the banner's kind: 2 for a tab's banner.
     */
    public static void initBanner(Activity activity, int flag, List<PublicIntent> list, ConvenientBanner banner, int position) {
        // The adapter reads list directly, so list must not change size without a
        // notifyDataSetChanged, or ViewPager finds the count out of step.
        banner.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setContentDescription(list.get(index).getTitle());
                MyGlide.GlideImageNoSize(activity, list.get(index).getImage(), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(index).intentBannerTo(activity);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        banner.viewPager.setCurrentItem(position);
        // Removing the pending turn first stops a repeated initBanner from stacking a second timer
        // that would turn pages twice as often.
        banner.removeCallbacks(banner.turning);
        banner.postDelayed(banner.turning, TURNING_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting runnable so it no longer runs for a view that is off the
        // window.
        removeCallbacks(turning);
    }
}
