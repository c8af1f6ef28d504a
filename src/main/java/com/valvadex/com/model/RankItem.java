/*
 * A ranking entry with an id, a rank type, a title, a description and a list of icon strings. Its
 * plain getters and setters read and write the same public fields that callers can also reach
 * directly.
 */
package com.valvadex.com.model;

import java.util.List;

public class RankItem {
    public String desc;
    public List<String> icon;
    public int id;
    public String rank_type;
    public String title;

    public String getDesc() {
        return desc;
    }

    public List<String> getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getRank_type() {
        return rank_type;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(List<String> icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
