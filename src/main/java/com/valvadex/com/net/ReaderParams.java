package com.valvadex.com.net;

import android.content.Context;

import com.valvadex.com.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's params. Every request carries the signed-in user's token and the app version; an
 * extra param under the same key replaces them.
 */
public class ReaderParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ReaderParams(Context context) {
        params.put("token", UserUtils.getToken(context));
        params.put("version", UserUtils.getAppVersionName(context));
    }

    public void putExtraParams(String key, String value) {
        params.put(key, value);
    }

    public void putExtraParams(String key, int value) {
        params.put(key, value);
    }

    public String generateParamsJson() {
        return HttpUtils.getGson().toJson(params);
    }
}
