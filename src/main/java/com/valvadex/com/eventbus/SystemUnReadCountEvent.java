/*
 * Event whose only data is one int count, mUnReadCount.
 */
package com.valvadex.com.eventbus;

public class SystemUnReadCountEvent {
    public int mUnReadCount;

    public SystemUnReadCountEvent(int mUnReadCount) {
        this.mUnReadCount = mUnReadCount;
    }
}
