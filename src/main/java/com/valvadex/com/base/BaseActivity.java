/*
 * Base for the app's activities: it shares the Gson and HttpUtils singletons, routes network
 * replies through callback, and changes theme on night-mode events. onCreate fixes the setup
 * order, onDestroy undoes the event registration and view binding, and permission results are
 * passed on to PermissionUtils. Subclasses supply the layout and the init steps and may override
 * onThemeChanged.
 */
package com.valvadex.com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.valvadex.com.eventbus.UseNightModeEvent;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.ui.utils.ColorsUtil;
import com.valvadex.com.ui.utils.StatusBarUtil;
import com.valvadex.com.ui.utils.ToastUtil;
import com.valvadex.com.utils.PermissionUtils;
import com.valvadex.com.utils.SystemUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the theme and content view from initContentView, binds the layout's views, registers for
 * events, then runs initView and initData in that order.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to this at the start of onCreate; null before it.
     */
    public FragmentActivity activity;
    public Gson gson = HttpUtils.getGson();
    /**
     * The shared client, assigned in onCreate after the theme is set.
     */
    public HttpUtils httpUtils;
    public Intent lastIntent;
    /**
     * Read after initContentView: an immersive screen draws under the status bar, and unless it
     * has its own title bar its content is padded below it.
     */
    public boolean hasTitleBar;
    /**
     * False unless a subclass sets it, for example inside initContentView, before onCreate checks
     * it.
     */
    public boolean isImmersive;
    /**
     * Hands a reply to initInfo and shows an error as a toast.
     */
    public HttpUtils.ResponseListener callback = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String result) {
            initInfo(result);
        }

        @Override
        public void onErrorResponse(String ex) {
            ToastUtil.show(ex);
        }
    };
    /**
     * Null until the views are bound; onDestroy skips unbinding then.
     */
    private Unbinder unbinder;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    /**
     * Gets the data of a successful reply as text: JSON, a plain string, or empty.
     */
    public abstract void initInfo(String result);

    /**
     * Does nothing here; runs on the main thread for every UseNightModeEvent.
     */
    public void onThemeChanged() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        // The theme is set before super.onCreate and setContentView so the window and the inflated
        // views use it.
        setTheme(SystemUtil.getTheme(this));
        super.onCreate(savedInstanceState);
        httpUtils = HttpUtils.getInstance();
        setContentView(initContentView());
        if (isImmersive) {
            StatusBarUtil.setStatusWithTheme(this);
            // OR-ing keeps the flags already set while letting the layout extend under the status
            // bar.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without its own title bar, the first child of the content frame is padded clear of
            // the status bar.
            if (!hasTitleBar) {
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(true);
            }
        }
        applyThemeColor(this);
        // Binding needs the content view, so it must follow setContentView.
        unbinder = ButterKnife.bind(this);
        // EventBus rejects a subscriber with no @Subscribe method; onUseNightModeEvent gives every
        // subclass one.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    public void applyThemeColor(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
    }

    /**
     * MAIN delivers on the UI thread, so onThemeChanged may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseNightModeEvent(UseNightModeEvent event) {
        onThemeChanged();
    }
}
