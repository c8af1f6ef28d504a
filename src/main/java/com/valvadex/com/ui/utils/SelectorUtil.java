/*
 * setRadioButton sets the text colours and a placeholder icon straight away. It then starts two
 * Glide loads, and each one fills one slot of a shared Drawable array and rebuilds the icon. Slot
 * 0 is the checked image and slot 1 the default, so whichever load finishes first, the icon always
 * shows the latest pair. Icons are size-pixel squares above the text.
 */
package com.valvadex.com.ui.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valvadex.com.R;

/**
 * Makes a tab button: its name under an icon that shows cover_on while checked and cover_no
 * otherwise, each a plain coloured square until its picture has loaded.
 */
public class SelectorUtil {
    public static void setRadioButton(Activity activity, int size, String name, String cover_on, String cover_no, RadioButton button) {
        button.setText(name);
        // The empty state set matches everything, so it must come after state_checked; the first
        // matching entry wins.
        int[][] states = {{android.R.attr.state_checked}, {}};
        button.setTextColor(new ColorStateList(states, new int[]{
                ContextCompat.getColor(activity, R.color.main_color), ContextCompat.getColor(activity, R.color.gray)}));
        // Colour resources loaded as drawables serve as solid placeholder squares.
        Drawable[] icons = {ContextCompat.getDrawable(activity, R.color.main_color), ContextCompat.getDrawable(activity, R.color.gray)};
        setIcon(button, size, icons);
        String[] urls = {cover_on, cover_no};
        for (int i = 0; i < 2; i++) {
            // The loop index is copied to a local so each callback writes to its own slot.
            int index = i;
            Glide.with(activity).load(urls[i]).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Writing into the shared array keeps whatever the other slot already holds.
                    icons[index] = resource;
                    setIcon(button, size, icons);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private static void setIcon(RadioButton button, int size, Drawable[] icons) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, icons[0]);
        drawable.addState(new int[]{}, icons[1]);
        // setCompoundDrawables uses the drawable's bounds as they are, so the size-by-size square
        // has to be set here.
        drawable.setBounds(0, 0, size, size);
        button.setCompoundDrawables(null, drawable, null, null);
    }
}
