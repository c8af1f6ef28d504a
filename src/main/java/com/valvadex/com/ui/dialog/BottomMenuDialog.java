package com.valvadex.com.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import com.valvadex.com.ui.view.screcyclerview.SCOnItemClickListener;

/**
 * A menu at the bottom of the screen; a tap hands the item's position and text to the listener.
 */
public class BottomMenuDialog {
    public void showBottomMenuDialog(Activity activity, String[] items, SCOnItemClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.OnItemClickListener(0, which, items[which]);
            }
        }).create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
