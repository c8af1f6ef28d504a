package com.valvadex.com.model;

import java.util.List;

/**
 * A page of make-friends users, with the make-friends banner.
 */
public class LiveListBean {
    public List<PublicIntent> banner;
    public List<UserInfoItem> data;
    public int current_page;
    public int last_page;
}
