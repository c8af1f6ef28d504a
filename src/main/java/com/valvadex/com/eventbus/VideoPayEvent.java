/*
 * Immutable event naming one video by its id.
 */
package com.valvadex.com.eventbus;

public class VideoPayEvent {
    private final String videoId;

    public VideoPayEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
