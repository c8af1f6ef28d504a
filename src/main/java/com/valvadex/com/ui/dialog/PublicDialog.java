/*
 * Builds the app's two stock AlertDialogs on demand and reports the user's choice through
 * callbacks. The confirm dialog reports true for confirm, false for the cancel button, and onClose
 * for a cancel such as back. The second dialog is a two-field form that hands back both entries
 * trimmed. Nothing is kept between calls, and each call shows a new dialog.
 */
package com.valvadex.com.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvadex.com.R;

/**
 * The app's plain dialogs.
 */
public class PublicDialog {
    /**
     * This shortcut makes the dialog cancelable, so back reaches onClose.
     */
    public static void publicDialogVoid(Activity activity, String title, String content, String cancel, String confirm, OnPublicListener listener) {
        publicDialogVoid(activity, title, content, cancel, confirm, true, listener);
    }

    /**
     * An empty cancel text leaves out the cancel button; a dialog that isn't cancelable can only
     * be closed by its buttons.
     */
    public static void publicDialogVoid(Activity activity, String title, String content, String cancel, String confirm, boolean cancelable, OnPublicListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button dismisses the dialog without firing the cancel listener, so a
                        // confirm tap yields only onClickConfirm(true) and never onClose as well.
                        listener.onClickConfirm(true);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Only a cancel, such as back on a cancelable dialog, gets here. When the
                        // dialog is not cancelable, onClose is never called.
                        listener.onClose();
                    }
                });
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // dialog with a single button.
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onClickConfirm(false);
                }
            });
        }
        // show builds and displays the dialog in one step, and no reference to it is kept.
        builder.show();
    }

    /**
     * Asks for a video's address and its cover picture's address.
     */
    public static void showVideoUrlDialog(Activity activity, VideoLinkCallback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText videoUrl = new EditText(activity);
        videoUrl.setHint(R.string.video_url_hint);
        EditText thumbUrl = new EditText(activity);
        thumbUrl.setHint(R.string.video_thumb_hint);
        layout.addView(videoUrl);
        layout.addView(thumbUrl);
        new AlertDialog.Builder(activity).setTitle(R.string.video_url_1).setView(layout)
                .setNegativeButton(R.string.app_cancel, null)
                .setPositiveButton(R.string.app_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed text is passed even when it is empty, so checking the values is
                        // up to the callback. AlertDialog dismisses the dialog it hands over once
                        // this handler returns.
                        callback.onConfirmClick((Dialog) dialog, videoUrl.getText().toString().trim(), thumbUrl.getText().toString().trim());
                    }
                }).show();
    }

    public interface OnPublicListener {
        /**
         * true means the confirm button was tapped, false the cancel button.
         */
        void onClickConfirm(boolean confirm);

        void onClose();
    }

    public interface VideoLinkCallback {
        void onConfirmClick(Dialog dialog, String videoUrl, String thumbUrl);
    }
}
