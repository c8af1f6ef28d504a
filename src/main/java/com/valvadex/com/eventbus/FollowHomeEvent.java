/*
 * Immutable event carrying a target user id and an int follow state.
 */
package com.valvadex.com.eventbus;

public class FollowHomeEvent {
    private final String toUid;
    private final int isAttention;

    public FollowHomeEvent(String toUid, int isAttention) {
        this.toUid = toUid;
        this.isAttention = isAttention;
    }

    public String getToUid() {
        return toUid;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
