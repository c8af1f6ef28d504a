/*
 * onCreate sets the subclass layout and registers with the default EventBus. It then builds the
 * swipe detector and calls initContent last, so subclasses can use their views and mContext there.
 * dispatchTouchEvent feeds touches to the detector only while isSwipeBackEnabled is true, and
 * onDestroy unregisters from EventBus. Because every instance registers, each subclass needs a
 * public @Subscribe method, or EventBus throws.
 */
package com.valvadex.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.ui.viewholder.VideoScrollViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * A full-screen video activity: shows getLayoutId, then runs initContent. Where swipe-back is
 * enabled, a swipe to the right from the left edge closes it.
 */
public abstract class BaseVideoActivity extends FragmentActivity {
    protected Context mContext;
    protected String videoKey;
    protected VideoScrollViewHolder mVideoScrollViewHolder;
    private GestureDetector swipeBack;

    protected abstract int getLayoutId();

    protected void initContent() {
    }

    /**
     * Off by default; a subclass overrides this to turn on the edge swipe.
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        EventBus.getDefault().register(this);
        // Edge width of 24 dp in pixels; for example, density 3.0 gives 72 px.
        float edge = 24 * getResources().getDisplayMetrics().density;
        swipeBack = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(@Nullable MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling must start inside that edge and move right by more than twice its
                // vertical travel. For example, x 40 to 400 with y moving 100 gives 360 > 200, so
                // the screen closes.
                if (e1 != null && e1.getX() < edge && e2.getX() - e1.getX() > Math.abs(e2.getY() - e1.getY()) * 2) {
                    finish();
                    return true;
                }
                return false;
            }
        });
        initContent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch the detector consumes stops here and never reaches the child views.
        if (isSwipeBackEnabled() && swipeBack.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
