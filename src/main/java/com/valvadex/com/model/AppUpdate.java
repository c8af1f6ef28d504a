/*
 * Gson fills the public fields by name. The getters for the ad settings and the type lists return
 * a new empty value when the field is null, so callers need no null check, but changes to such a
 * returned value are not kept.
 */
package com.valvadex.com.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings that "service/CheckSetting" returns, also cached as JSON under "Update".
 */
public class AppUpdate {
    public VersionUpdate version_update;
    public List<Switch_info> switch_info;
    public SystemSetting system_setting;
    public AdStatusSetting ad_status_setting;
    public List<String> jy_site_type;
    public List<String> mk_site_type;
    public String sign_pop;

    public AdStatusSetting getAd_status_setting() {
        // Absent ad settings read as a default object with every field 0.
        return ad_status_setting == null ? new AdStatusSetting() : ad_status_setting;
    }

    public List<String> getJy_site_type() {
        return jy_site_type == null ? new ArrayList<>() : jy_site_type;
    }

    public List<String> getMk_site_type() {
        return mk_site_type == null ? new ArrayList<>() : mk_site_type;
    }

    /**
     * status 0 means no update; any other value offers one.
     */
    public static class VersionUpdate {
        public int status;
        public int check_hot;
        public int check_cache;
        public String version;
        public String msg;
        public String url;

        public int getStatus() {
            return status;
        }
    }

    public static class Switch_info {
        public String type;
        public String name;
        public String cover_on;
        public String cover_no;
    }

    public static class SystemSetting {
        public int cutopen;
        public List<String> site_type;

        public int getCutopen() {
            return cutopen;
        }

        /**
         * Each call on an absent list returns a different new list.
         */
        public List<String> getSite_type() {
            return site_type == null ? new ArrayList<>() : site_type;
        }
    }

    public static class AdStatusSetting {
        public int chapter_read_bottom;

        public int getChapter_read_bottom() {
            return chapter_read_bottom;
        }
    }
}
