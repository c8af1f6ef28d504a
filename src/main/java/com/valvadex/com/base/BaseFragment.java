/*
 * Base for the app's fragments. onCreate records whether the user is logged in and registers for
 * events only if the subclass declares an @Subscribe method; onCreateView then reads the top
 * cutout inset into notchHeight before the init steps. initSCRecyclerView wires a grid list's
 * load-more to page and initData, so initData must read page to fetch the right one.
 */
package com.valvadex.com.base;

import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;
import com.valvadex.com.utils.UserUtils;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Inflates initContentView, binds its views, then runs initView and initData. Replies to requests
 * sent with callback reach initInfo. A fragment with retainState keeps its view and data when the
 * pager destroys and recreates its view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * activity and context hold the same host, set in onCreate and null before it.
     */
    public FragmentActivity activity;
    public FragmentActivity context;
    public Gson gson = HttpUtils.getGson();
    public ReaderParams params;
    public ReaderParams readerParams;
    /**
     * Starts at 1 and grows by one on each load-more; nothing here resets it.
     */
    public int page = 1;
    /**
     * Takes effect only if set before onCreateView runs again.
     */
    public boolean retainState;
    public boolean contentViewReady;
    /**
     * 0 until a cutout is found; once set it is not read again.
     */
    public int notchHeight;
    /**
     * 1 if logged in when the fragment was created, else 0; not refreshed later.
     */
    public int loginState;
    public HttpUtils.ResponseListener callback = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String result) {
            // A reply can arrive after the fragment is detached; initInfo is skipped then.
            if (isAdded()) {
                initInfo(result);
            }
        }

        // Errors are dropped without notice.
        @Override
        public void onErrorResponse(String ex) {
        }
    };
    protected View rootView;
    private Unbinder unbinder;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String result);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = getActivity();
        loginState = UserUtils.isLogin(activity) ? 1 : 0;
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the kept view leaves its old container first; it is
        // not rebound and the init steps do not run again.
        if (retainState && rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(initContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Insets are null while the decor view is not attached, which leaves notchHeight at 0.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (notchHeight == 0 && cutout != null) {
            notchHeight = cutout.getSafeInsetTop();
        }
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration was conditional, so check before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Bindings last until onDestroy, which lets a retained view keep them; null if no view was
        // made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Lays the list out in spanCount columns along orientation; its load-more asks initData for
     * the next page.
     */
    protected void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount, orientation, false));
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // page rises before the fetch, e.g. from 1 to 2 on the first load-more.
                page++;
                initData();
            }
        });
    }

    /**
     * getMethods lists only public methods, inherited ones included.
     */
    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
