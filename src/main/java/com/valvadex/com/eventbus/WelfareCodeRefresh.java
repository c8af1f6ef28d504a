/*
 * Event whose only data is one tips string.
 */
package com.valvadex.com.eventbus;

public class WelfareCodeRefresh {
    public String tips;

    public WelfareCodeRefresh(String tips) {
        this.tips = tips;
    }
}
