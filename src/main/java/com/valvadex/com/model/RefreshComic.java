/*
 * Carries a comic refresh in one of three forms: a flag, a list of comics, or one comic with an
 * ADD code.
 */
package com.valvadex.com.model;

import java.util.List;

public class RefreshComic {
    /**
     * Defaults to -1; only the single-comic constructor changes it.
     */
    public int ADD=-1;
    public RefreshComic(boolean flag){
        this.flag=flag;
    }
    public boolean flag;

    public List<Comic> baseComics;
    public RefreshComic( List<Comic> baseComics ){
        this.baseComics = baseComics;

    }
    public  Comic baseComic;

    public RefreshComic(Comic baseComic, int add){
        this.baseComic =baseComic;
        this.ADD=add;
    }
}
