package com.valvadex.com.model;

/**
 * What "Service/Getlogad" says the first launch opens: open_type names which of the other fields
 * is filled.
 */
public class FirstOpenBean {
    public String open_type;
    public BaseReadHistory book;
    public BaseReadHistory comic;
    public BaseReadHistory audio;
    public VideoBean video;
}
