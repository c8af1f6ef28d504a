package com.valvadex.com.ui.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time; clear takes the current one away.
 */
public class ZToast {
    private static final ZToast zToast = new ZToast();
    private Toast toast;

    public static ZToast getInstance() {
        return zToast;
    }

    public void show(Context context, String msg) {
        clear();
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void clear() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
