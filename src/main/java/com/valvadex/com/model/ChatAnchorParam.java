/*
 * Filled through setters and handed over whole; being Serializable, it can travel in an Intent or
 * Bundle, and its fields are only Strings, an int and a boolean, so nothing else needs
 * serializing.
 */
package com.valvadex.com.model;

import java.io.Serializable;

/**
 * What the anchor's chat screen needs to resume a call with an audience member.
 */
public class ChatAnchorParam implements Serializable {
    private String sessionId;
    private int chatType;
    private String audienceID;
    private String audienceAvatar;
    private String audienceName;
    private boolean anchorActive;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setAudienceID(String audienceID) {
        this.audienceID = audienceID;
    }

    public void setAudienceAvatar(String audienceAvatar) {
        this.audienceAvatar = audienceAvatar;
    }

    public void setAudienceName(String audienceName) {
        this.audienceName = audienceName;
    }

    public void setAnchorActive(boolean anchorActive) {
        this.anchorActive = anchorActive;
    }
}
