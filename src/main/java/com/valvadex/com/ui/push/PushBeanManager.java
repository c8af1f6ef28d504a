package com.valvadex.com.ui.push;

import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.model.PublicIntent;

/**
 * Holds a push that arrived while the main screen was not showing, until jumpActivity opens it.
 */
public class PushBeanManager {
    private static final PushBeanManager pushBeanManager = new PushBeanManager();
    private PublicIntent pushManager;

    public static PushBeanManager getInstance() {
        return pushBeanManager;
    }

    public PublicIntent getPushManager() {
        return pushManager;
    }

    public void setPushManager(PublicIntent pushManager) {
        this.pushManager = pushManager;
    }

    /**
     * Opens the held push's target as a banner would, then forgets it.
     */
    public void jumpActivity(FragmentActivity activity) {
        PublicIntent push = pushManager;
        clear();
        if (push != null) {
            push.intentBannerTo(activity);
        }
    }

    public void clear() {
        pushManager = null;
    }
}
