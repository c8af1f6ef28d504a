/*
 * BaseActivity reacts to it by calling onThemeChanged without reading useNightMode.
 */
package com.valvadex.com.eventbus;

public class UseNightModeEvent {
    public boolean useNightMode;

    public UseNightModeEvent(boolean useNightMode) {
        this.useNightMode = useNightMode;
    }
}
