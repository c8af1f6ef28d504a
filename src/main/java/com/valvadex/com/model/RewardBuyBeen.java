/*
 * A reward purchase reply: a status code and a PurchaseOption under alter.
 */
package com.valvadex.com.model;

public class RewardBuyBeen {

    public int status;
    public PurchaseOption alter;
}
