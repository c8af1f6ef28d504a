package com.valvadex.com.ui.utils;

import com.valvadex.com.eventbus.ImUnReadCountEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the IM service, which can't be had: it keeps the login state and the unread count
 * that the service would report, and posts ImUnReadCountEvent when the count changes.
 */
public class ImMessageUtil {
    private static final ImMessageUtil imMessageUtil = new ImMessageUtil();
    private boolean login;
    private int unReadCount;

    public static ImMessageUtil getInstance() {
        return imMessageUtil;
    }

    public void loginImClient() {
        login = true;
    }

    /**
     * The unread count as text, empty until signed in to IM.
     */
    public String getAllUnReadMsgCount() {
        return login ? String.valueOf(unReadCount) : "";
    }

    public void onUnReadCountChanged(int count) {
        unReadCount = count;
        EventBus.getDefault().post(new ImUnReadCountEvent());
    }
}
