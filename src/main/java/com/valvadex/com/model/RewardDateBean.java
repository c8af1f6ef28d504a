/*
 * Reward activity screen data: user info, broadcast messages and gift options.
 */
package com.valvadex.com.model;

import java.util.List;

/**
 * @Description ：打赏活动界面信息
 */
public class RewardDateBean {

    public UserInfoItem user;
    public List<String> broadcast_list;
    public List<GiftListBean> gift_option;

}
