/*
 * Event whose only data is an int type set at construction.
 */
package com.valvadex.com.eventbus;

public class LockEvent {
    public int type;

    public LockEvent(int type) {
        this.type = type;
    }
}
