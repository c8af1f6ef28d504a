/*
 * Gson fills the private fields by name. Only cansee and the author's isattent can change after
 * parsing, through their setters. UserInfo is Serializable too, so a whole VideoBean can pass in
 * an Intent.
 */
package com.valvadex.com.model;

import java.io.Serializable;

/**
 * A short video. cansee 0 means it must be paid for before it plays.
 */
public class VideoBean implements Serializable {
    private String id;
    private String uid;
    private String title;
    private String cover;
    private String video_url;
    private String tag;
    private String source;
    private String description;
    private int cansee;
    /**
     * The author's name, avatar and isattent flag.
     */
    private UserInfo userinfo;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }

    public int getCansee() {
        return cansee;
    }

    public void setCansee(int cansee) {
        this.cansee = cansee;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public static class UserInfo implements Serializable {
        public String nickname;
        public String avatar;
        public int isattent;

        public void setIsattent(int isattent) {
            this.isattent = isattent;
        }
    }
}
