/*
 * One page of recommended videos along with its paging counters: the current and last page
 * numbers, the page size and the total count. All fields are private and reached through getters
 * and setters. data holds the VideoBean items of this page.
 */
package com.valvadex.com.model;

import java.util.List;

public class RecommentVideoBean {
    private int current_page;
    private List<VideoBean> data;
    private int last_page;
    private int per_page;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<VideoBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
