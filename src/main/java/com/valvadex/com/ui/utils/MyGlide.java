/*
 * Loads an image URL into an ImageView with Glide, showing the gray_search colour until it
 * arrives. It returns early for a destroyed activity, because Glide.with throws for one.
 */
package com.valvadex.com.ui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.valvadex.com.R;

public class MyGlide {
    public static void GlideImageNoSize(Activity activity, String url, ImageView imageView) {
        if (activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(url).placeholder(new ColorDrawable(ContextCompat.getColor(activity, R.color.gray_search))).into(imageView);
    }
}
