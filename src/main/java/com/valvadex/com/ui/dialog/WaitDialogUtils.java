package com.valvadex.com.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * One wait spinner at a time. Mode 1 can't be dismissed by the user, only by dismissDialog.
 */
public class WaitDialogUtils {
    private static Dialog dialog;

    public static void showDialog(Activity activity, int mode) {
        dismissDialog();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(mode != 1);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
