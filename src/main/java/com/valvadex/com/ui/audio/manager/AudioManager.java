package com.valvadex.com.ui.audio.manager;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The audio book player, one for the app.
 */
public class AudioManager {
    private static AudioManager audioManager;
    private MediaPlayer mediaPlayer;

    public static synchronized AudioManager getInstance(Context context) {
        if (audioManager == null) {
            audioManager = new AudioManager();
        }
        return audioManager;
    }

    /**
     * Stops playback; release also frees the player.
     */
    public void onCancel(boolean release) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            if (release) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
