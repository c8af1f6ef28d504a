/*
 * initData uses the VideoBean from the baseVideo extra when one is given and shows it at once.
 * Otherwise it posts the video_id extra to myvideo/info, and initInfo parses the reply into video
 * before calling show. onViewClicked ignores taps until video is set, then handles each bound id:
 * close, open the VIP screen, share, add to the list, or show a detail dialog. onPause and
 * onDestroy pass playback control to Jzvd's static calls.
 */
package com.valvadex.com.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseActivity;
import com.valvadex.com.model.VideoBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.utils.ToastUtil;
import com.valvadex.com.ui.view.SizeAnmotionTextview;
import com.valvadex.com.ui.view.jzvideo.MyJzvdStd;

import cn.jzvd.Jzvd;

/**
 * A video's page: opened with the video itself ("baseVideo") or its id ("video_id"), which is
 * fetched. It plays the video, unless it is still to be paid for (cansee 0), and shows its name,
 * tag, source and description.
 */
public class VideoInfoLookActivity extends BaseActivity {
    /**
     * Bound by ButterKnife from activity_video_info_look; only the fields used in show and
     * addToList are read in this class.
     */
    @BindView(R.id.jz_video_layout)
    View jz_video_layout;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.item_videoinfo_information_name)
    TextView itemVideoinfoInformationName;
    @BindView(R.id.item_videoinfo_information_name_vip)
    TextView item_videoinfo_information_name_vip;
    @BindView(R.id.item_videoinfo_option_tag)
    TextView item_videoinfo_option_tag;
    @BindView(R.id.item_videoinfo_information_source_icon)
    ImageView itemVideoinfoInformationSourceIcon;
    @BindView(R.id.item_videoinfo_information_source_img)
    ImageView item_videoinfo_information_source_img;
    @BindView(R.id.item_videoinfo_information_source_name)
    TextView itemVideoinfoInformationSourceName;
    @BindView(R.id.item_videoinfo_information_source_layout)
    LinearLayout item_videoinfo_information_source_layout;
    @BindView(R.id.item_videoinfo_information_jianjie)
    LinearLayout itemVideoinfoInformationJianjie;
    @BindView(R.id.list_ad_view_layout)
    FrameLayout listAdViewLayout;
    @BindView(R.id.item_videoinfo_optionname)
    TextView itemVideoinfoOptionname;
    @BindView(R.id.item_videoinfo_option_more)
    ImageView itemVideoinfoOptionMore;
    @BindView(R.id.item_videoinfo_option)
    RecyclerView itemVideoinfoOption;
    @BindView(R.id.item_videoinfo_option_layout)
    View item_videoinfo_option_layout;
    @BindView(R.id.item_videoinfo_guess_like)
    RecyclerView itemVideoinfoGuessLike;
    @BindView(R.id.list_ad_view_layout2)
    FrameLayout listAdViewLayout2;
    @BindView(R.id.item_videoinfo_comment_title)
    TextView itemVideoinfoCommentTitle;
    @BindView(R.id.item_videoinfo_comment_RecyclerView)
    RecyclerView itemVideoinfoCommentRecyclerView;
    @BindView(R.id.item_videoinfo_buttom_add)
    ImageView itemVideoinfoButtomAdd;
    @BindView(R.id.item_videoinfo_buttom_add_t)
    TextView item_videoinfo_buttom_add_t;
    @BindView(R.id.item_videoinfo_information_tag)
    SizeAnmotionTextview item_videoinfo_information_tag;
    @BindView(R.id.activity_videoinfo_layout)
    View activity_videoinfo_layout;
    @BindView(R.id.item_videoinfo_buttom_share_l)
    View item_videoinfo_buttom_share_l;
    @BindView(R.id.activity_video_info_adtime)
    TextView activity_video_info_adtime;
    @BindView(R.id.activity_video_info_smallad)
    FrameLayout activity_video_info_smallad;
    @BindView(R.id.activity_video_info_ad)
    View adView;
    /**
     * Null until the extra is read or the reply parsed; onViewClicked depends on that.
     */
    private VideoBean video;

    @Override
    public int initContentView() {
        return R.layout.activity_video_info_look;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The extra wins: with it no request is made, and its fields are shown as they are.
        video = (VideoBean) getIntent().getSerializableExtra("baseVideo");
        if (video != null) {
            show();
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        // A missing extra falls back to 0 and is sent as the string "0"; any id goes as its
        // decimal text.
        params.putExtraParams("video_id", String.valueOf(getIntent().getLongExtra("video_id", 0)));
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/info", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // Ignores an empty reply and any reply that arrives after the screen has been destroyed.
        if (TextUtils.isEmpty(result) || isDestroyed()) {
            return;
        }
        // Replaces video before show, so a later tap works on the fetched copy.
        video = gson.fromJson(result, VideoBean.class);
        show();
    }

    private void show() {
        itemVideoinfoInformationName.setText(video.getTitle());
        item_videoinfo_information_tag.setText(video.getTag());
        item_videoinfo_option_tag.setText(video.getTag());
        itemVideoinfoInformationSourceName.setText(video.getSource());
        // With cansee 0 the VIP label shows and nothing plays. Any other value, such as 1, hides
        // the label and starts playback.
        item_videoinfo_information_name_vip.setVisibility(video.getCansee() == 0 ? View.VISIBLE : View.GONE);
        if (video.getCansee() != 0) {
            // setUp must come first so startVideo has the address and title to play.
            jzVideo.setUp(video.getVideo_url(), video.getTitle());
            jzVideo.startVideo();
        }
    }

    private void showDetail(int title, String text) {
        // The button has a null listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton(R.string.app_close, null).show();
    }

    @OnClick({R.id.item_videoinfo_option_tag, R.id.item_videoinfo_information_source_layout, R.id.item_videoinfo_information_jianjie, R.id.item_videoinfo_option_more, R.id.item_videoinfo_buttom_share_l, R.id.item_videoinfo_buttom_add_l, R.id.item_videotrytosee_trysee_back_layout, R.id.activity_video_info_noad_vip_layout})
    public void onViewClicked(View view) {
        // Taps that come before the video is known are dropped, so no branch below reads a null
        // video.
        if (video == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.item_videotrytosee_trysee_back_layout) {
            finish();
        } else if (id == R.id.activity_video_info_noad_vip_layout) {
            startActivity(new Intent(activity, VIPActivity.class));
        } else if (id == R.id.item_videoinfo_buttom_share_l) {
            // The shared text is the title, a space, then the video address, sent as plain text.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, video.getTitle() + " " + video.getVideo_url());
            // The chooser makes the user pick the target app each time.
            startActivity(Intent.createChooser(intent, getString(R.string.video_share)));
        } else if (id == R.id.item_videoinfo_buttom_add_l) {
            addToList();
        } else if (id == R.id.item_videoinfo_information_jianjie) {
            showDetail(R.string.video_intro, video.getDescription());
        } else if (id == R.id.item_videoinfo_option_tag || id == R.id.item_videoinfo_option_more) {
            showDetail(R.string.video_tag, video.getTag());
        } else if (id == R.id.item_videoinfo_information_source_layout) {
            showDetail(R.string.video_source, video.getSource());
        }
    }

    private void addToList() {
        ReaderParams params = new ReaderParams(activity);
        // Only the id is sent; the reply body is not read.
        params.putExtraParams("video_id", video.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/add", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Success only relabels the button; a failure shows the error text and leaves the
                // label as it was.
                item_videoinfo_buttom_add_t.setText(R.string.video_added);
            }

            @Override
            public void onErrorResponse(String ex) {
                ToastUtil.show(ex);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the pause to the Jzvd player so the current video does not keep playing while the
        // screen is hidden.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player, so playback does not outlive the screen.
        Jzvd.releaseAllVideos();
    }
}
