package com.valvadex.com.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.R;
import com.valvadex.com.model.AppUpdate;

/**
 * Offers the update named by version_update; status 2 is a forced update that can't be put off.
 */
public class UpAppDialogFragment extends BaseDialogFragment {
    private AppUpdate.VersionUpdate versionUpdate;

    public UpAppDialogFragment() {
    }

    public UpAppDialogFragment(FragmentActivity activity, AppUpdate.VersionUpdate versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean forced = versionUpdate.getStatus() == 2;
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.update_title, versionUpdate.version))
                .setMessage(versionUpdate.msg)
                .setPositiveButton(R.string.update_now, null);
        if (!forced) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // set on the button itself, so that a forced update stays open after it
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionUpdate.url)));
                        if (!forced) {
                            dismiss();
                        }
                    }
                });
            }
        });
        return dialog;
    }
}
