package com.valvadex.com.utils;

import android.app.Activity;
import android.view.View;

/**
 * Holds the invite picture's view, which is laid out off screen until it is drawn for saving.
 */
public class MyShareImageUtils {
    private static final MyShareImageUtils myShareImageUtils = new MyShareImageUtils();
    private View saveImgView;

    public static MyShareImageUtils getInstance() {
        return myShareImageUtils;
    }

    public void initSaveImgView(Activity activity, View view) {
        saveImgView = view;
        saveImgView.setVisibility(View.INVISIBLE);
    }
}
