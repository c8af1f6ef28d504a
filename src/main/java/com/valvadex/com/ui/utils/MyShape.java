/*
 * Builds a filled rounded rectangle; radius is in pixels and color is an ARGB int, not a resource
 * id.
 */
package com.valvadex.com.ui.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class MyShape {
    public static Drawable setMyshape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
