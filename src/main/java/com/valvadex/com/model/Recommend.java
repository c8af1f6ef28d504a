/*
 * Recommended items grouped into comic, book and audio lists, all of the same item type.
 */
package com.valvadex.com.model;

import java.util.List;

public class Recommend {
    public List<RecommendProduc> comic;
    public List<RecommendProduc> book;
    public List<RecommendProduc> audio;

    public class RecommendProduc {
        public String name;
        public long  comic_id;
        public String cover;
        public long audio_id;
        public long book_id;
        public String description;
        public String author;
        public int total_chapter;
        /**
         * Selection flag held on each item; it starts false.
         */
        public boolean isChoose=false;

    }
}
