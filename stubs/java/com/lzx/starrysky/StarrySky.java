// Stand-in for the StarrySky audio SDK: only its start-up configuration.
package com.lzx.starrysky;

import android.app.Application;

import java.io.File;

public final class StarrySky {
    private static volatile Config config;

    private StarrySky() {
    }

    /** Starts a configuration; it takes effect on {@link Config#apply()}. */
    public static Config init(Application application) {
        return new Config(application);
    }

    /** Whether a configuration was applied. */
    public static boolean isInit() {
        return config != null;
    }

    /** Builder for the player settings. */
    public static final class Config {
        private final Application application;
        private boolean debug;
        private boolean connService;
        private boolean notificationSwitch;
        private boolean openCache;
        private String cacheDestFileDir;

        Config(Application application) {
            this.application = application;
        }

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Config connService(boolean connService) {
            this.connService = connService;
            return this;
        }

        public Config setNotificationSwitch(boolean notificationSwitch) {
            this.notificationSwitch = notificationSwitch;
            return this;
        }

        public Config setOpenCache(boolean openCache) {
            this.openCache = openCache;
            return this;
        }

        public Config setCacheDestFileDir(String cacheDestFileDir) {
            this.cacheDestFileDir = cacheDestFileDir;
            return this;
        }

        /** Stores this configuration and, when caching is on, creates the cache directory. */
        public void apply() {
            if (openCache && cacheDestFileDir != null) {
                new File(cacheDestFileDir).mkdirs();
            }
            config = this;
        }
    }
}
