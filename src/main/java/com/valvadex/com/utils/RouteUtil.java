package com.valvadex.com.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.model.ChatAnchorParam;
import com.valvadex.com.model.ChatAudienceParam;

/**
 * Opens the call screens through the ARouter routes of group "main". The app has no interceptors,
 * so navigation takes the green channel.
 */
public class RouteUtil {
    public static final String PATH_CHAT_ANCHOR = "/main/ChatAnchorActivity";
    public static final String PATH_CHAT_AUDIENCE = "/main/ChatAudienceActivity";
    public static final String CHAT_PARAM = "chatParam";

    public static void forwardAnchorActivity(ChatAnchorParam param) {
        ARouter.getInstance().build(PATH_CHAT_ANCHOR).withSerializable(CHAT_PARAM, param)
                .greenChannel().navigation(BWNApplication.applicationContext);
    }

    public static void forwardAudienceActivity(ChatAudienceParam param) {
        ARouter.getInstance().build(PATH_CHAT_AUDIENCE).withSerializable(CHAT_PARAM, param)
                .greenChannel().navigation(BWNApplication.applicationContext);
    }
}
