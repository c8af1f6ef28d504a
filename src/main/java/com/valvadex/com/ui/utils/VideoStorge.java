/*
 * Keeps two process-wide maps keyed by the same string: the video list a screen put, and the
 * helper that loads further pages for it. VideoScrollViewHolder reads both under its videoKey. An
 * entry stays until it is removed, and a put on an existing key replaces it.
 */
package com.valvadex.com.ui.utils;

import com.valvadex.com.model.VideoBean;
import com.valvadex.com.ui.viewholder.VideoScrollDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands video lists and their page loaders from the lists to the players, by key.
 */
public class VideoStorge {
    private static final VideoStorge videoStorge = new VideoStorge();
    private final Map<String, List<VideoBean>> lists = new HashMap<>();
    private final Map<String, VideoScrollDataHelper> dataHelpers = new HashMap<>();

    public static VideoStorge getInstance() {
        return videoStorge;
    }

    public void put(String key, List<VideoBean> list) {
        // The list object itself is stored; the video pager copies it when it is built.
        lists.put(key, list);
    }

    public List<VideoBean> get(String key) {
        return lists.get(key);
    }

    public void remove(String key) {
        lists.remove(key);
    }

    public void putDataHelper(String key, VideoScrollDataHelper dataHelper) {
        dataHelpers.put(key, dataHelper);
    }

    public VideoScrollDataHelper getDataHelper(String key) {
        return dataHelpers.get(key);
    }

    public void removeDataHelper(String key) {
        dataHelpers.remove(key);
    }
}
