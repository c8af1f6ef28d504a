package com.valvadex.com.ui.audio.manager;

import android.content.Context;

/**
 * The audio book player's handle. This app plays no audio book, so it holds no player, and
 * onCancel, which MainActivity.finish calls to release it, has nothing to stop.
 */
public class AudioManager {
    private static AudioManager audioManager;

    public static synchronized AudioManager getInstance(Context context) {
        if (audioManager == null) {
            audioManager = new AudioManager();
        }
        return audioManager;
    }

    public void onCancel(boolean release) {
    }
}
