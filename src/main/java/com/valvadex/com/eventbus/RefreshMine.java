/*
 * Event whose only data is an int type set at construction.
 */
package com.valvadex.com.eventbus;

public class RefreshMine {
    public int type;

    public RefreshMine(int type) {
        this.type = type;
    }
}
