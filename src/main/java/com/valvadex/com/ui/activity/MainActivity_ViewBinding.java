/*
 * Binds MainActivity's layout views to its fields once, when constructed, and unbind sets those
 * same fields back to null. Each lookup goes through ButterKnife's Utils, which fails during
 * binding if a required id is absent or has another view type. The failure message names the
 * field, so a layout change shows up at once rather than as a later null.
 */
package com.valvadex.com.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.CustomScrollViewPager;

/**
 * Connects MainActivity's annotated views; unbind nulls them and throws if called twice.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, and that is how a second unbind is
     * detected.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws during construction if the id is missing, so the fields are
        // never left null here.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.activity_main_RadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_RadioGroup, "field 'activity_main_RadioGroup'", RadioGroup.class);
        target.activity_main_FrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_FrameLayout, "field 'activity_main_FrameLayout'", CustomScrollViewPager.class);
        target.wrlfare_invite_bg_img_layout = Utils.findRequiredView(source, R.id.wrlfare_invite_bg_img_layout, "field 'wrlfare_invite_bg_img_layout'");
        // The five buttons go in rb1 to rb5 order, so index 0 is rb1. All five are required, so
        // the filtered list always holds five.
        target.mRadioButtons = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_main_rb1, "field 'mRadioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.activity_main_rb2, "field 'mRadioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.activity_main_rb3, "field 'mRadioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.activity_main_rb4, "field 'mRadioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.activity_main_rb5, "field 'mRadioButtons'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is set to null.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity no longer holds these views.
        target.relativeLayout = null;
        target.activity_main_RadioGroup = null;
        target.activity_main_FrameLayout = null;
        target.wrlfare_invite_bg_img_layout = null;
        target.mRadioButtons = null;
    }
}
