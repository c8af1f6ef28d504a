/*
 * Gson fills the fields by name; list is null when the reply lacks it.
 */
package com.valvadex.com.model;

import java.util.List;

/**
 * The agent's users. astatus 1 is enabled, 2 disabled.
 */
public class PagentBean {
    public List<Data> list;

    /**
     * One user, read-only through getters; astatus follows the codes above.
     */
    public static class Data {
        private String uid;
        private String user_token;
        private String nickname;
        private String avatar;
        private int astatus;

        public String getUid() {
            return uid;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAstatus() {
            return astatus;
        }
    }
}
