// Stand-in for the StarrySky audio SDK: only its start-up configuration.
package com.lzx.starrysky;

import android.app.Application;

import java.io.File;

public final class StarrySky {
    private StarrySky() {
    }

    /** Starts a configuration; it takes effect on {@link Config#apply()}. */
    public static Config init(Application application) {
        return new Config();
    }

    /** Builder for the player settings; only the cache settings are kept. */
    public static final class Config {
        private boolean openCache;
        private String cacheDestFileDir;

        Config() {
        }

        public Config setDebug(boolean debug) {
            return this;
        }

        public Config connService(boolean connService) {
            return this;
        }

        public Config setNotificationSwitch(boolean notificationSwitch) {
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

        /** When caching is on, creates the cache directory. */
        public void apply() {
            if (openCache && cacheDestFileDir != null) {
                new File(cacheDestFileDir).mkdirs();
            }
        }
    }
}
