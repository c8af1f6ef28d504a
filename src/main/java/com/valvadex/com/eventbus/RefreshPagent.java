/*
 * Event whose only data is an int type set at construction.
 */
package com.valvadex.com.eventbus;

public class RefreshPagent {
    public int type;

    public RefreshPagent(int type) {
        this.type = type;
    }
}
