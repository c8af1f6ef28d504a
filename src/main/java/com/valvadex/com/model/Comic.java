/*
 * A comic kept in ObjectBox with the reader's place in it: the current chapter's id and display
 * order out of total_chapters.
 */
package com.valvadex.com.model;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class Comic implements Serializable {
    /**
     * ObjectBox's own key; 0 marks a new object, given a key on first put.
     */
    @Id
    public long id;
    /**
     * The server id, indexed so a comic can be found by it.
     */
    @Index
    public long comic_id;
    public long current_chapter_id;
    public int current_display_order;
    public int total_chapters;
    public String name;
    public String description;

    public void setComic_id(long comic_id) {
        this.comic_id = comic_id;
    }

    public void setCurrent_chapter_id(long current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public void setCurrent_display_order(int current_display_order) {
        this.current_display_order = current_display_order;
    }

    public void setTotal_chapters(int total_chapters) {
        this.total_chapters = total_chapters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
