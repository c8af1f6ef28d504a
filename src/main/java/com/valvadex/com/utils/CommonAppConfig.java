package com.valvadex.com.utils;

/**
 * Process-wide state: whether MainActivity has been launched and when, and whether the app is in
 * the foreground.
 */
public class CommonAppConfig {
    private static final CommonAppConfig commonAppConfig = new CommonAppConfig();
    private boolean launched;
    private long launchTime;
    private boolean frontGround;

    public static CommonAppConfig getInstance() {
        return commonAppConfig;
    }

    public boolean isLaunched() {
        return launched;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public void setFrontGround(boolean frontGround) {
        this.frontGround = frontGround;
    }
}
