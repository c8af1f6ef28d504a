package com.valvadex.com.constant;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * This build's switches, and the content types the server enables: the site (novel) types, the
 * live types ("55" make friends, "51" short video) and the market types, empty until the server
 * names them.
 */
public class Constant {
    public static boolean USE_WithDraw() {
        return true;
    }

    /**
     * Whether the shelf uses the card style; this build keeps the list style.
     */
    public static boolean USE_QIMAO() {
        return false;
    }

    /**
     * Whether the home ad is shown after a long background; it is in this build.
     */
    public static boolean getUSE_AD_HOME(Activity activity) {
        return true;
    }

    public static List<String> getProductTypeList(Context context) {
        return getList(context, "productTypeList");
    }

    public static void setProductTypeList(Context context, List<String> list) {
        ShareUitls.putString(context, "productTypeList", HttpUtils.getGson().toJson(list));
    }

    public static List<String> getProductLiveTypeList(Context context) {
        return getList(context, "productLiveTypeList");
    }

    public static void setProductLiveTypeList(Context context, List<String> list) {
        ShareUitls.putString(context, "productLiveTypeList", HttpUtils.getGson().toJson(list));
    }

    public static List<String> getProductMarketTypeList(Context context) {
        return getList(context, "productMarketTypeList");
    }

    public static void setProductMarketTypeList(Context context, List<String> list) {
        ShareUitls.putString(context, "productMarketTypeList", HttpUtils.getGson().toJson(list));
    }

    private static List<String> getList(Context context, String key) {
        String json = ShareUitls.getString(context, key, "");
        return TextUtils.isEmpty(json) ? new ArrayList<>() : HttpUtils.getGson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
