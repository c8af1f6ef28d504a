/*
 * Builds the prompt from the VersionUpdate handed to the two-argument constructor, the only one
 * that sets it. The version fills the title's format argument and msg becomes the body. No state
 * is kept beyond that object.
 */
package com.valvadex.com.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.R;
import com.valvadex.com.model.AppUpdate;

/**
 * Offers the update named by version_update: Update opens its url, Later puts it off, and either
 * closes the dialog.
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
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.update_title, versionUpdate.version))
                .setMessage(versionUpdate.msg)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW leaves the choice of app to the system. If no installed app
                        // can open the url, startActivity throws ActivityNotFoundException.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionUpdate.url)));
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .create();
    }
}
