/*
 * Wraps one VideoScrollViewHolder in a Fragment so it can act as a pager page. The constructor
 * arguments are kept in fields and passed to the holder when the view is created. setPlay records
 * the play flag and, once the view exists, also forwards it to the holder.
 */
package com.valvadex.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.ui.viewholder.VideoScrollViewHolder;

/**
 * One page of the play detail: the scrolling player over the list stored under videoKey. Only
 * a page with play on plays.
 */
public class VideoPlayFragment extends Fragment {
    private FragmentActivity activity;
    private int position;
    private String videoKey;
    private int page;
    private boolean play;
    private VideoScrollViewHolder videoScrollViewHolder;

    /**
     * The no-argument form leaves activity and videoKey null and the numbers and flag at their
     * defaults; Android calls it when it recreates a fragment.
     */
    public VideoPlayFragment() {
    }

    public VideoPlayFragment(FragmentActivity activity, int position, String videoKey, int page, boolean play) {
        this.activity = activity;
        this.position = position;
        this.videoKey = videoKey;
        this.page = page;
        this.play = play;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The new FrameLayout is both the holder's parent and the view this page returns; null is
        // passed for the last argument.
        videoScrollViewHolder = new VideoScrollViewHolder(activity, layout, position, videoKey, page, play, null);
        videoScrollViewHolder.addToParent();
        videoScrollViewHolder.subscribeActivityLifeCycle();
        return layout;
    }

    public void setPlay(boolean play) {
        this.play = play;
        // Before onCreateView the holder does not exist, so the flag is only stored and is used
        // when the view is created.
        if (videoScrollViewHolder != null) {
            videoScrollViewHolder.setPlay(play);
        }
    }
}
