package com.valvadex.com.model;

/**
 * A book, comic or audio with the reader's position in it, as the server sends it.
 */
public class BaseReadHistory {
    public long book_id;
    public long comic_id;
    public long audio_id;
    public long chapter_id;
    public int chapter_index;
    public String total_chapters;
    public String name;
    public String description;
    public String cover;

    public long getbook_id() {
        return book_id;
    }

    public long getComic_id() {
        return comic_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }
}
