/*
 * Filled through setters and handed over whole; as Serializable it can travel in an Intent or
 * Bundle. All fields are Strings, ints or a boolean, so serializing needs nothing more.
 */
package com.valvadex.com.model;

import java.io.Serializable;

/**
 * What the audience's chat screen needs to resume a call with an anchor.
 */
public class ChatAudienceParam implements Serializable {
    private String sessionId;
    private int chatType;
    private String anchorID;
    private String anchorAvatar;
    private String anchorName;
    private int anchorLevel;
    /**
     * The price is kept as text, as received.
     */
    private String anchorPrice;
    private boolean audienceActive;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setAnchorID(String anchorID) {
        this.anchorID = anchorID;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorPrice(String anchorPrice) {
        this.anchorPrice = anchorPrice;
    }

    public void setAudienceActive(boolean audienceActive) {
        this.audienceActive = audienceActive;
    }
}
