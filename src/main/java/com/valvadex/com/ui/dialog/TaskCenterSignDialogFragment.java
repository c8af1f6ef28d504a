/*
 * Shows the sign-in text in an AlertDialog with a close button. When it starts, it paints the
 * window background in the app's current theme color, and it repaints whenever onThemeChanged is
 * called again. Only the three-argument constructor sets the text.
 */
package com.valvadex.com.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.R;
import com.valvadex.com.ui.utils.ColorsUtil;

/**
 * The daily sign-in popup, showing the sign-in text it is handed.
 */
public class TaskCenterSignDialogFragment extends BaseDialogFragment {
    private String signPop;

    public TaskCenterSignDialogFragment() {
    }

    public TaskCenterSignDialogFragment(FragmentActivity activity, boolean fromTaskCenter, String signPop) {
        this.signPop = signPop;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.sign_title).setMessage(signPop)
                .setPositiveButton(R.string.app_close, null).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs here because super.onStart has shown the dialog, so its window now exists.
        onThemeChanged();
    }

    public void onThemeChanged() {
        // Called from outside, this may run before the dialog exists or after it is gone, so both
        // the dialog and its window are checked.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(getActivity()));
        }
    }
}
