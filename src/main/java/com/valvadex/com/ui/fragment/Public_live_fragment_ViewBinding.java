/*
 * Binding happens in the constructor. Each field is looked up in the source view by id and cast to
 * its declared type, and the Butterknife lookups throw with the quoted description when a view is
 * missing or has the wrong type. The five clickable views are also held in this class's own
 * fields, so unbind can detach their listeners after the target's fields are cleared. The chat
 * icon is bound only for its click and has no field on the target.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.valvadex.com.R;
import com.valvadex.com.ui.view.CustomScrollViewPager;

/**
 * Connects Public_live_fragment's annotated views and routes the top bar's five clicks to its
 * onClick; unbind nulls the fields, detaches the listeners and throws if called twice.
 */
public class Public_live_fragment_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind. Clearing it is how a second unbind is
     * detected.
     */
    private Public_live_fragment target;

    /**
     * These five fields hold the clickable views apart from the target's fields. The chat view
     * exists only here, and unbind needs all five to remove their listeners.
     */
    private View view_fragment_store_search_img;

    private View view_fragment_store_search;

    private View view_fragment_store_iv_camera;

    private View view_fragment_store_iv_chat;

    private View view_fragment_store_iv_right;

    @UiThread
    public Public_live_fragment_ViewBinding(final Public_live_fragment target, View source) {
        this.target = target;

        // This local holds each clickable view between its lookup and its cast.
        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_layout, "field 'frameLayout'", FrameLayout.class);
        target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", CustomScrollViewPager.class);
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
        target.mHeadFragmentBookStoreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_top_search_bar_layout, "field 'mHeadFragmentBookStoreLayout'", LinearLayout.class);
        target.fragment_store_top = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top'");
        // The description names both the field and the onClick method, so a missing view's error
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.fragment_store_iv_right, "field 'mFragmentStoreViRight' and method 'onClick'");
        target.mFragmentStoreViRight = Utils.castView(view, R.id.fragment_store_iv_right, "field 'mFragmentStoreViRight'", ImageView.class);
        view_fragment_store_iv_right = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its
        // re-enable is posted on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is forwarded to the fragment's single handler.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_store_iv_camera, "field 'mFragmentStoreIvCamera' and method 'onClick'");
        target.mFragmentStoreIvCamera = Utils.castView(view, R.id.fragment_store_iv_camera, "field 'mFragmentStoreIvCamera'", ImageView.class);
        view_fragment_store_iv_camera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_store_search, "field 'mFragmentStoreSearch' and method 'onClick'");
        target.mFragmentStoreSearch = Utils.castView(view, R.id.fragment_store_search, "field 'mFragmentStoreSearch'", RelativeLayout.class);
        view_fragment_store_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFragmentStoreSearchBookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_Bookname, "field 'mFragmentStoreSearchBookname'", TextView.class);
        target.mFragmentStoreLlRight = Utils.findRequiredView(source, R.id.fragment_store_ll_right, "field 'mFragmentStoreLlRight'");
        view = Utils.findRequiredView(source, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg' and method 'onClick'");
        target.mFragmentStoreSearchImg = Utils.castView(view, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg'", ImageView.class);
        view_fragment_store_search_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mTvRedPoint'", TextView.class);
        target.sign_reward_dialog_watchTv = Utils.findRequiredView(source, R.id.sign_reward_dialog_watchTv, "field 'sign_reward_dialog_watchTv'");
        target.mRadioGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'mRadioGroupGender'", RadioGroup.class);
        target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
        target.fragment_public_live_rl_dialog = Utils.findRequiredView(source, R.id.fragment_public_live_rl_dialog, "field 'fragment_public_live_rl_dialog'");
        // Only the click is bound here, since the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.fragment_store_iv_chat, "method 'onClick'");
        view_fragment_store_iv_chat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        Public_live_fragment target = this.target;
        // A repeated unbind finds null here and throws, so unbinding works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before anything else, so any later call fails at the check above.
        this.target = null;

        // Nulling the target's fields drops its references to the views, so the old layout can be
        // collected.
        target.frameLayout = null;
        target.fragmentPubicMainViewPager = null;
        target.publicSelectionXTabLayout = null;
        target.mHeadFragmentBookStoreLayout = null;
        target.fragment_store_top = null;
        target.mFragmentStoreViRight = null;
        target.mFragmentStoreIvCamera = null;
        target.mFragmentStoreSearch = null;
        target.mFragmentStoreSearchBookname = null;
        target.mFragmentStoreLlRight = null;
        target.mFragmentStoreSearchImg = null;
        target.mTvRedPoint = null;
        target.sign_reward_dialog_watchTv = null;
        target.mRadioGroupGender = null;
        target.signLayout = null;
        target.fragment_public_live_rl_dialog = null;

        // Each listener captures target, so removing them keeps the views from holding the
        // fragment and stops clicks from reaching onClick after its fields are null.
        view_fragment_store_search_img.setOnClickListener(null);
        view_fragment_store_search_img = null;
        view_fragment_store_search.setOnClickListener(null);
        view_fragment_store_search = null;
        view_fragment_store_iv_camera.setOnClickListener(null);
        view_fragment_store_iv_camera = null;
        view_fragment_store_iv_chat.setOnClickListener(null);
        view_fragment_store_iv_chat = null;
        view_fragment_store_iv_right.setOnClickListener(null);
        view_fragment_store_iv_right = null;
    }
}
