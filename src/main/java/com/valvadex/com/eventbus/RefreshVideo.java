package com.valvadex.com.eventbus;

import com.valvadex.com.model.VideoBean;

/**
 * type 3 redraws the video lists, type 2 removes mVideoBean from the recommend list.
 */
public class RefreshVideo {
    public int type;
    public VideoBean mVideoBean;

    public RefreshVideo(int type, VideoBean mVideoBean) {
        this.type = type;
        this.mVideoBean = mVideoBean;
    }
}
