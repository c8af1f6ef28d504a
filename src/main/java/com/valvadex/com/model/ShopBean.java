/*
 * One page of shop goods, with current_page and last_page for paging; Gson fills private fields
 * read by getters, null when absent.
 */
package com.valvadex.com.model;

import java.util.List;

public class ShopBean {
    private Goods goods;

    public Goods getGoods() {
        return goods;
    }

    public static class Goods {
        private List<Good> data;
        private int current_page;
        private int last_page;

        public List<Good> getData() {
            return data;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * price is text, as the server sends it.
         */
        public static class Good {
            public long id;
            public String title;
            public String price;
            public String image;
        }
    }
}
