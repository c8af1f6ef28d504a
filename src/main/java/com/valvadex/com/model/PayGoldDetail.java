package com.valvadex.com.model;

/**
 * One row of the reward history.
 */
public class PayGoldDetail {
    public String title;
    public String gold;
    public String time;
}
