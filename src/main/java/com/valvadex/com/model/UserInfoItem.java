package com.valvadex.com.model;

/**
 * A user as the server describes one. gender 0 is unknown, 1 girl, 2 boy; is_agent 1 marks an
 * agent.
 */
public class UserInfoItem {
    public String uid;
    public String nickname;
    public String avatar;
    public int gender;
    public int is_agent;
    public String mobile;

    public int getGender() {
        return gender;
    }
}
