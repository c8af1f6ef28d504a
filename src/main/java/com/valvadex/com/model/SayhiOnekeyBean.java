package com.valvadex.com.model;

import java.util.List;

/**
 * The greetings to choose from and the users a one-key say-hi goes to.
 */
public class SayhiOnekeyBean {
    public List<SayHelloBean> list;
    public List<UserInfoItem> users;
}
