/*
 * Connects VideoInfoLookActivity's view fields to views in its layout and sends clicks on eight
 * views to its onViewClicked method, in the Butterknife view-binding style. The constructor looks
 * up each required view by id and casts it where the field has a narrower type. It also keeps
 * every clickable view in a private field so that unbind can later detach its listener. The target
 * must be bound before its fields are used and unbound only once. unbind nulls the fields, removes
 * the listeners and drops the target reference.
 */
package com.valvadex.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.SizeAnmotionTextview;
import com.valvadex.com.ui.view.jzvideo.MyJzvdStd;

public class VideoInfoLookActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a second call.
     */
    private VideoInfoLookActivity target;

    /**
     * These are the views that have click listeners, kept only so unbind can remove those
     * listeners. Three of them (add, try-see back, no-ad VIP) have no matching field on the
     * activity.
     */
    private View viewNoAdVipLayout;
    private View viewInformationJianjie;
    private View viewSourceLayout;
    private View viewOptionMore;
    private View viewButtomAdd;
    private View viewButtomShare;
    private View viewTrySeeBack;
    private View viewOptionTag;

    @UiThread
    public VideoInfoLookActivity_ViewBinding(VideoInfoLookActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window can be found. The activity's content must already be set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoInfoLookActivity_ViewBinding(final VideoInfoLookActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from source. A layout missing any of these ids therefore fails at bind time instead of
        // leaving a null field.
        target.jz_video_layout = Utils.findRequiredView(source, R.id.jz_video_layout, "field 'jz_video_layout'");
        // findRequiredViewAsType also throws when the view it finds is not of the given class.
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.itemVideoinfoInformationName = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_name, "field 'itemVideoinfoInformationName'", TextView.class);
        target.item_videoinfo_information_name_vip = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_name_vip, "field 'item_videoinfo_information_name_vip'", TextView.class);
        // Some views are both a field and a click target. Each is fetched once as a plain View and
        // cast for the field, and that same instance is stored and given the listener.
        View view = Utils.findRequiredView(source, R.id.item_videoinfo_option_tag, "field 'item_videoinfo_option_tag' and method 'onViewClicked'");
        target.item_videoinfo_option_tag = Utils.castView(view, R.id.item_videoinfo_option_tag, "field 'item_videoinfo_option_tag'", TextView.class);
        viewOptionTag = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once. The clicked view is passed through, so this one handler
        // serves all eight views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemVideoinfoInformationSourceIcon = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_source_icon, "field 'itemVideoinfoInformationSourceIcon'", ImageView.class);
        target.item_videoinfo_information_source_img = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_source_img, "field 'item_videoinfo_information_source_img'", ImageView.class);
        target.itemVideoinfoInformationSourceName = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_source_name, "field 'itemVideoinfoInformationSourceName'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.item_videoinfo_information_source_layout, "field 'item_videoinfo_information_source_layout' and method 'onViewClicked'");
        target.item_videoinfo_information_source_layout = Utils.castView(view1, R.id.item_videoinfo_information_source_layout, "field 'item_videoinfo_information_source_layout'", LinearLayout.class);
        viewSourceLayout = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.item_videoinfo_information_jianjie, "field 'itemVideoinfoInformationJianjie' and method 'onViewClicked'");
        target.itemVideoinfoInformationJianjie = Utils.castView(view2, R.id.item_videoinfo_information_jianjie, "field 'itemVideoinfoInformationJianjie'", LinearLayout.class);
        viewInformationJianjie = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listAdViewLayout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'listAdViewLayout'", FrameLayout.class);
        target.itemVideoinfoOptionname = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_optionname, "field 'itemVideoinfoOptionname'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.item_videoinfo_option_more, "field 'itemVideoinfoOptionMore' and method 'onViewClicked'");
        target.itemVideoinfoOptionMore = Utils.castView(view3, R.id.item_videoinfo_option_more, "field 'itemVideoinfoOptionMore'", ImageView.class);
        viewOptionMore = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemVideoinfoOption = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_option, "field 'itemVideoinfoOption'", RecyclerView.class);
        target.item_videoinfo_option_layout = Utils.findRequiredView(source, R.id.item_videoinfo_option_layout, "field 'item_videoinfo_option_layout'");
        target.itemVideoinfoGuessLike = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_guess_like, "field 'itemVideoinfoGuessLike'", RecyclerView.class);
        target.listAdViewLayout2 = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout2, "field 'listAdViewLayout2'", FrameLayout.class);
        target.itemVideoinfoCommentTitle = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_comment_title, "field 'itemVideoinfoCommentTitle'", TextView.class);
        target.itemVideoinfoCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_comment_RecyclerView, "field 'itemVideoinfoCommentRecyclerView'", RecyclerView.class);
        target.itemVideoinfoButtomAdd = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_buttom_add, "field 'itemVideoinfoButtomAdd'", ImageView.class);
        target.item_videoinfo_buttom_add_t = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_buttom_add_t, "field 'item_videoinfo_buttom_add_t'", TextView.class);
        target.item_videoinfo_information_tag = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_tag, "field 'item_videoinfo_information_tag'", SizeAnmotionTextview.class);
        target.activity_videoinfo_layout = Utils.findRequiredView(source, R.id.activity_videoinfo_layout, "field 'activity_videoinfo_layout'");
        View view4 = Utils.findRequiredView(source, R.id.item_videoinfo_buttom_share_l, "field 'item_videoinfo_buttom_share_l' and method 'onViewClicked'");
        // Assigned without castView, so the field takes the view as a plain View.
        target.item_videoinfo_buttom_share_l = view4;
        viewButtomShare = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activity_video_info_adtime = Utils.findRequiredViewAsType(source, R.id.activity_video_info_adtime, "field 'activity_video_info_adtime'", TextView.class);
        target.activity_video_info_smallad = Utils.findRequiredViewAsType(source, R.id.activity_video_info_smallad, "field 'activity_video_info_smallad'", FrameLayout.class);
        target.adView = Utils.findRequiredView(source, R.id.activity_video_info_ad, "field 'adView'");
        // The local view variable is reused here. These three views are bound only for clicks, so
        // no field on the target receives them.
        view = Utils.findRequiredView(source, R.id.item_videoinfo_buttom_add_l, "method 'onViewClicked'");
        viewButtomAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_back_layout, "method 'onViewClicked'");
        viewTrySeeBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_video_info_noad_vip_layout, "method 'onViewClicked'");
        viewNoAdVipLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target first makes a second unbind throw instead of
        // running on stale references.
        VideoInfoLookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the views be released along with the activity's layout even if
        // the activity object stays alive.
        target.jz_video_layout = null;
        target.jzVideo = null;
        target.itemVideoinfoInformationName = null;
        target.item_videoinfo_information_name_vip = null;
        target.item_videoinfo_option_tag = null;
        target.itemVideoinfoInformationSourceIcon = null;
        target.item_videoinfo_information_source_img = null;
        target.itemVideoinfoInformationSourceName = null;
        target.item_videoinfo_information_source_layout = null;
        target.itemVideoinfoInformationJianjie = null;
        target.listAdViewLayout = null;
        target.itemVideoinfoOptionname = null;
        target.itemVideoinfoOptionMore = null;
        target.itemVideoinfoOption = null;
        target.item_videoinfo_option_layout = null;
        target.itemVideoinfoGuessLike = null;
        target.listAdViewLayout2 = null;
        target.itemVideoinfoCommentTitle = null;
        target.itemVideoinfoCommentRecyclerView = null;
        target.itemVideoinfoButtomAdd = null;
        target.item_videoinfo_buttom_add_t = null;
        target.item_videoinfo_information_tag = null;
        target.activity_videoinfo_layout = null;
        target.item_videoinfo_buttom_share_l = null;
        target.activity_video_info_adtime = null;
        target.activity_video_info_smallad = null;
        target.adView = null;

        // Listeners are removed because each one holds the target; otherwise a detached view would
        // keep calling onViewClicked on the old activity. These references are non-null only if
        // the constructor ran to completion.
        viewOptionTag.setOnClickListener(null);
        viewOptionTag = null;
        viewSourceLayout.setOnClickListener(null);
        viewSourceLayout = null;
        viewInformationJianjie.setOnClickListener(null);
        viewInformationJianjie = null;
        viewOptionMore.setOnClickListener(null);
        viewOptionMore = null;
        viewButtomShare.setOnClickListener(null);
        viewButtomShare = null;
        viewButtomAdd.setOnClickListener(null);
        viewButtomAdd = null;
        viewTrySeeBack.setOnClickListener(null);
        viewTrySeeBack = null;
        viewNoAdVipLayout.setOnClickListener(null);
        viewNoAdVipLayout = null;
    }
}
