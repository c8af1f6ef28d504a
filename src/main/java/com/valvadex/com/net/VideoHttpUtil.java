package com.valvadex.com.net;

import android.content.Context;

/**
 * The short-video lists: productType 1 is the recommend list, 2 the followed users' videos.
 */
public class VideoHttpUtil {
    public static void getHomeVideoList(Context context, int page, int productType, HttpUtils.ResponseListener listener) {
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("page", page);
        params.putExtraParams("productType", productType);
        HttpUtils.getInstance().sendRequestRequestParams(context, "myvideo/lists", params.generateParamsJson(), listener);
    }
}
