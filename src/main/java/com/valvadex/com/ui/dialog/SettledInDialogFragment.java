/*
 * Shows a fixed message, built only from string resources, with a single acknowledging button that
 * just closes it. The dialog holds no state, so both constructors give the same dialog.
 */
package com.valvadex.com.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.R;

/**
 * Invites a user who is not yet an authorised host to settle in.
 */
public class SettledInDialogFragment extends BaseDialogFragment {
    public SettledInDialogFragment() {
    }

    public SettledInDialogFragment(FragmentActivity activity) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.settle_in_title).setMessage(R.string.settle_in_content)
                .setPositiveButton(R.string.local_dialog_know, null).create();
    }
}
