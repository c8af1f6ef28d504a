// Stand-in for the XXPermissions library: only its global flags.
package com.hjq.permissions;

public final class XXPermissions {
    private static volatile boolean debugMode;
    private static volatile boolean scopedStorage;

    private XXPermissions() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Whether the app has adapted to Android 10+ scoped storage. */
    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public static boolean isScopedStorage() {
        return scopedStorage;
    }
}
