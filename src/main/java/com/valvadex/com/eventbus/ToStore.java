package com.valvadex.com.eventbus;

/**
 * PRODUCT -1 with SHELF_DELETE_OPEN tells MainActivity that shelf delete mode opened or closed.
 */
public class ToStore {
    public int PRODUCT;
    public boolean SHELF_DELETE_OPEN;

    public ToStore(int PRODUCT, boolean SHELF_DELETE_OPEN) {
        this.PRODUCT = PRODUCT;
        this.SHELF_DELETE_OPEN = SHELF_DELETE_OPEN;
    }
}
