package com.valvadex.com.ui.viewholder;

import com.valvadex.com.net.HttpUtils;

/**
 * Loads one page of a video list for the players.
 */
public interface VideoScrollDataHelper {
    void loadData(int page, HttpUtils.ResponseListener callback);
}
