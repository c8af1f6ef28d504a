/*
 * A purchase choice: a title, description lines and the MineModel items offered.
 */
package com.valvadex.com.model;

import java.util.List;

public class PurchaseOption {
    public String title;
    public String[] desc;
    public List<MineModel> items;
}
