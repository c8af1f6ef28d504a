/*
 * Fires onLoadMore once, when a scroll leaves the list unable to move further down or right. It
 * then holds back through the loading flag until the adapter's observer or setLoadingMoreEnabled
 * clears it.
 */
package com.valvadex.com.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks its LoadingListener for more once the last item shows. It asks again only
 * after the adapter's data changed, and not while load-more is disabled.
 */
public class SCRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore fires. Only onChanged (notifyDataSetChanged) and setLoadingMoreEnabled
     * clear it, because range notifications such as notifyItemRangeInserted reach other observer
     * methods.
     */
    private boolean loading;
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            loading = false;
        }
    };

    public SCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Also clears the flag, so the next scroll at the end can ask again.
        loading = false;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so only the shown adapter's
        // changes reset loading; registering one observer twice on an adapter throws.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Adapter adapter = getAdapter();
        // An empty list never asks. It cannot scroll either way, so without this check it would
        // fire on every scroll callback.
        if (loadingListener == null || !loadingMoreEnabled || loading || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Requires the end in both directions. A vertical list cannot scroll horizontally at all,
        // so in practice only the test for its own direction counts.
        if (!canScrollVertically(1) && !canScrollHorizontally(1)) {
            loading = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onLoadMore();
    }
}
