package com.valvadex.com.model;

/**
 * One announcement from "Service/gonggaoList". Type 1 is an image announcement whose image and tap
 * target are the PublicIntent fields; other types are text, shown with title and content.
 */
public class AnnouncementBean extends PublicIntent {
    public int type;
}
