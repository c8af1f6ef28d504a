/*
 * An audio kept in ObjectBox with the reader's chapter position.
 */
package com.valvadex.com.model;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class Audio implements Serializable {
    /**
     * ObjectBox's own key; 0 marks a new object, given a key on first put.
     */
    @Id
    public long id;
    /**
     * The server id, indexed for lookups.
     */
    @Index
    public long audio_id;
    public long current_chapter_id;
    public int current_chapter_displayOrder;
    public int total_chapter;
    public String name;
    public String cover;
    public String description;

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }
}
