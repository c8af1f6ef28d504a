/*
 * The shop front: banner entries and categories, each an id and a cate_name.
 */
package com.valvadex.com.model;

import java.util.List;

public class ShopIndexBean {
    private List<PublicIntent> banner;
    private List<Cateres> cateres;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public List<Cateres> getCateres() {
        return cateres;
    }

    public static class Cateres {
        public int id;
        public String cate_name;
    }
}
