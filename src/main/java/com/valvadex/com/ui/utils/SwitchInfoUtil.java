/*
 * Keeps the list of main tabs as a single Gson JSON string under the settings key "switch_info",
 * through one shared instance. getSwitch_infos parses the string back into a list, isEquals checks
 * whether a new list serialises to the same text, and saveSwitchInfo overwrites the string.
 * Calling isEquals before saveSwitchInfo therefore shows whether the tabs changed.
 */
package com.valvadex.com.ui.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.model.AppUpdate;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.utils.ShareUitls;

import java.util.List;

/**
 * The main tabs as the server last named them, kept as JSON under "switch_info".
 */
public class SwitchInfoUtil {
    private static final SwitchInfoUtil switchInfoUtil = new SwitchInfoUtil();

    public static SwitchInfoUtil getInstance() {
        return switchInfoUtil;
    }

    /**
     * Null when no tabs were saved yet.
     */
    public List<AppUpdate.Switch_info> getSwitch_infos() {
        String json = ShareUitls.getString(BWNApplication.applicationContext, "switch_info", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken keeps the element type, so Gson builds a list of Switch_info
        // rather than generic maps.
        return HttpUtils.getGson().fromJson(json, new TypeToken<List<AppUpdate.Switch_info>>() {
        }.getType());
    }

    public boolean isEquals(List<AppUpdate.Switch_info> switch_infos) {
        // Compares serialised text, not objects, so the lists match only if Gson writes the same
        // fields in the same order. With nothing saved, the stored empty string never matches.
        return HttpUtils.getGson().toJson(switch_infos)
                .equals(ShareUitls.getString(BWNApplication.applicationContext, "switch_info", ""));
    }

    public void saveSwitchInfo(List<AppUpdate.Switch_info> switch_infos) {
        ShareUitls.putString(BWNApplication.applicationContext, "switch_info", HttpUtils.getGson().toJson(switch_infos));
    }
}
