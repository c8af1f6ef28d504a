/*
 * book_id, indexed, is the server's id, while id is ObjectBox's key, 0 until the first put assigns
 * one.
 */
package com.valvadex.com.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

/**
 * A book on the shelf, stored in ObjectBox. isChoose is the shelf's delete-mode selection and is
 * not stored.
 */
@Entity
public class Book {
    @Id
    public long id;
    @Index
    public long book_id;
    public String name;
    public String cover;
    public String description;
    /**
     * The chapter the reader is on, stored with the book.
     */
    public long current_chapter_id;
    public int total_chapter;
    @Transient
    public boolean isChoose;

    public void setbook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCurrent_chapter_id(long current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }
}
