/*
 * Paging counters from a list response; RewardHistoryBean extends it.
 */
package com.valvadex.com.model;

public class PublicPage {
    public int current_page;
    public int total_page;
    public int total_count;
    public int page_size;
}
