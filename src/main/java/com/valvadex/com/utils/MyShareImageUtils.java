package com.valvadex.com.utils;

import android.app.Activity;
import android.view.View;

/**
 * The invite picture saver. This app saves no invite picture: initSaveImgView only hides the view
 * MainActivity hands it.
 */
public class MyShareImageUtils {
    private static final MyShareImageUtils myShareImageUtils = new MyShareImageUtils();

    public static MyShareImageUtils getInstance() {
        return myShareImageUtils;
    }

    public void initSaveImgView(Activity activity, View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
