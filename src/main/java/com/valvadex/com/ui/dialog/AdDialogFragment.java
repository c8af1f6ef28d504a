/*
 * Builds the announcement dialog in code: an ImageView loaded with the announcement's picture
 * becomes the content of an AlertDialog with a Close button. Both fields are set only by the
 * three-argument constructor, so the dialog must be created that way before it is shown. onDismiss
 * passes the close on to the listener.
 */
package com.valvadex.com.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.R;
import com.valvadex.com.model.AnnouncementBean;
import com.valvadex.com.ui.utils.ImageUtil;
import com.valvadex.com.ui.utils.MyGlide;

/**
 * An image announcement: a tap on the picture opens its target as a banner would. Whichever way
 * it closes, the listener hears of it once.
 */
public class AdDialogFragment extends BaseDialogFragment {
    private AnnouncementBean announcement;
    private BackOnClickListener backOnClickListener;

    public AdDialogFragment() {
    }

    public AdDialogFragment(FragmentActivity activity, AnnouncementBean announcement, BackOnClickListener backOnClickListener) {
        this.announcement = announcement;
        this.backOnClickListener = backOnClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setId(R.id.ad_dialog_image);
        image.setAdjustViewBounds(true);
        // The 200 dp minimum keeps the dialog from collapsing before the picture arrives, and
        // adjustViewBounds then lets the height follow the picture's shape.
        image.setMinimumHeight(ImageUtil.dp2px(getActivity(), 200));
        // Accessibility services read the announcement's title for the picture.
        image.setContentDescription(announcement.title);
        MyGlide.GlideImageNoSize(getActivity(), announcement.image, image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                announcement.intentBannerTo(getActivity());
                // Dismissing after the navigation runs onDismiss, which tells the listener.
                dismiss();
            }
        });
        // The Close button has no handler because AlertDialog dismisses itself on a button tap,
        // and that dismissal still reaches onDismiss.
        return new AlertDialog.Builder(getActivity()).setView(image).setNegativeButton(R.string.app_close, null).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // not when it closes because its screen goes away
        if (backOnClickListener != null && !isStateSaved()) {
            // The field is cleared before the call, so a second onDismiss finds null and the
            // listener is called at most once.
            BackOnClickListener listener = backOnClickListener;
            backOnClickListener = null;
            listener.dismiss();
        }
    }

    public interface BackOnClickListener {
        void dismiss();
    }
}
