package com.valvadex.com.model;

/**
 * A user as the server describes one. gender 0 is unknown, 1 girl, 2 boy; is_agent 1 marks an
 * agent; isauth and isauthor_auth 1 mark a host whose identity and hosting are authorised.
 */
public class UserInfoItem {
    public String uid;
    public String nickname;
    public String avatar;
    public int gender;
    public int is_agent;
    public String mobile;
    public int isauth;
    public int isauthor_auth;

    public int getGender() {
        return gender;
    }
}
