/*
 * Builds a RecyclerView with a snap helper and copies the stored list into its own list. A settled
 * scroll counts as selecting the first fully visible item. onPageSelected starts that item's
 * player, and two items from the end loadMore asks the key's VideoScrollDataHelper for page + 1
 * and appends the parsed items. The view shows only after addToParent. subscribeActivityLifeCycle
 * needs a FragmentActivity context, and setPlay turns playback on and off.
 */
package com.valvadex.com.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.com.R;
import com.valvadex.com.model.RecommentVideoBean;
import com.valvadex.com.model.VideoBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.ui.utils.VideoStorge;
import com.valvadex.com.ui.view.jzvideo.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * A full-screen vertical pager over the video list stored under videoKey, from position. While
 * play is on, the current page's video plays unless it is still to be paid for (cansee 0), which
 * shows only its title; near the end the next page is loaded through the key's data helper.
 */
public class VideoScrollViewHolder {
    private final Context context;
    private final ViewGroup parent;
    private final String videoKey;
    /**
     * A separate list, so pages appended here leave the list in VideoStorge unchanged.
     */
    private final List<VideoBean> list = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * The last page loaded; loadMore asks for page + 1.
     */
    private int page;
    /**
     * Unknown until the first response, so loading is allowed until the server's last_page is
     * reached.
     */
    private int lastPage = Integer.MAX_VALUE;
    private boolean play;
    /**
     * Keeps at most one page request in flight.
     */
    private boolean loading;
    /**
     * -1 means nothing has been selected, so the first selection, even of item 0, is never skipped
     * as a repeat.
     */
    private int currentPosition = -1;

    public VideoScrollViewHolder(Context context, ViewGroup parent, int position, String videoKey, int page, boolean play, String token) {
        this.context = context;
        this.parent = parent;
        this.videoKey = videoKey;
        this.page = page;
        this.play = play;
        List<VideoBean> stored = VideoStorge.getInstance().get(videoKey);
        if (stored != null) {
            list.addAll(stored);
        }
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Snaps each fling to a whole item, so with full-height items only one video shows at a
        // time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new VideoAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After settling, the snapped page is the first fully visible item. A result
                    // of -1 (none fully visible) is ignored by onPageSelected.
                    onPageSelected(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        recyclerView.scrollToPosition(position);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the first layout has run and the page's holder exists. Position 5 with
                // 3 items selects min(5, 2) = 2, and an empty list gives -1, which does nothing.
                onPageSelected(Math.min(position, list.size() - 1));
            }
        });
    }

    public void addToParent() {
        parent.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Pauses with the activity, resumes with it, and lets every player go when it is destroyed.
     */
    public void subscribeActivityLifeCycle() {
        ((FragmentActivity) context).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    Jzvd.goOnPlayOnPause();
                } else if (event == Lifecycle.Event.ON_RESUME && play) {
                    Jzvd.goOnPlayOnResume();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    public void setPlay(boolean play) {
        this.play = play;
        if (play) {
            int position = currentPosition;
            // Resetting first stops onPageSelected from skipping the same page as a repeat, so its
            // video starts again.
            currentPosition = -1;
            onPageSelected(position);
        } else {
            Jzvd.goOnPlayOnPause();
        }
    }

    private void onPageSelected(int position) {
        // The settle callback and the first posted call can name the same page; the repeat is
        // dropped here.
        if (position < 0 || position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (play && list.get(position).getCansee() != 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            // Null when the item is not laid out yet; then nothing starts.
            if (holder != null) {
                ((MyJzvdStd) holder.itemView.findViewById(R.id.video_scroll_player)).startVideo();
            }
        }
        // With 10 items, reaching index 8 or 9 asks for more, so the next page can load before the
        // last item.
        if (position >= list.size() - 2) {
            loadMore();
        }
    }

    private void loadMore() {
        VideoScrollDataHelper dataHelper = VideoStorge.getInstance().getDataHelper(videoKey);
        // For example, page 3 with last_page 3 makes no further requests.
        if (dataHelper == null || loading || page >= lastPage) {
            return;
        }
        loading = true;
        dataHelper.loadData(page + 1, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                loading = false;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                RecommentVideoBean bean = HttpUtils.getGson().fromJson(response, RecommentVideoBean.class);
                // page follows the server's current_page rather than the number that was
                // requested.
                page = bean.getCurrent_page();
                lastPage = bean.getLast_page();
                int start = list.size();
                list.addAll(bean.getData());
                // Inserting only the new range leaves the rows already bound, and their players,
                // untouched.
                recyclerView.getAdapter().notifyItemRangeInserted(start, bean.getData().size());
            }

            @Override
            public void onErrorResponse(String ex) {
                // Clearing the flag lets the next selection near the end try again.
                loading = false;
            }
        });
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating without attaching lets RecyclerView add the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_video_scroll, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * Locked and playable videos get separate holders: a locked one never has a player set up.
         */
        @Override
        public int getItemViewType(int position) {
            // Each distinct cansee value is its own type, and all types use the same layout.
            return list.get(position).getCansee();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoBean video = list.get(position);
            // Locked videos skip setUp, so their player holds no URL, and onPageSelected never
            // starts it.
            if (video.getCansee() != 0) {
                ((MyJzvdStd) holder.itemView.findViewById(R.id.video_scroll_player)).setUp(video.getVideo_url(), video.getTitle());
            }
            ((TextView) holder.itemView.findViewById(R.id.video_scroll_title)).setText(video.getTitle());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
