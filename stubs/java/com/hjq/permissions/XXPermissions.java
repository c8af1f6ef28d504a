// Stand-in for the XXPermissions library: its debug switch (nothing here logs, so it keeps
// nothing) and its scoped-storage flag.
package com.hjq.permissions;

public final class XXPermissions {
    private static volatile boolean scopedStorage;

    private XXPermissions() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Whether the app has adapted to Android 10+ scoped storage. */
    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public static boolean isScopedStorage() {
        return scopedStorage;
    }
}
