/*
 * Opens a swipe-dismissable video player whose feed is chosen by a key into VideoStorge, plus a
 * starting position and page. Callers use forward for a stored list or forwardSingle for one bean.
 * initContent reads the extras back and hands them to a VideoScrollViewHolder that fills the
 * container view.
 */
package com.valvadex.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valvadex.com.R;
import com.valvadex.com.eventbus.RefreshMine;
import com.valvadex.com.model.VideoBean;
import com.valvadex.com.ui.utils.ClickUtil;
import com.valvadex.com.ui.utils.VideoStorge;
import com.valvadex.com.ui.viewholder.VideoScrollViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayActivity extends BaseVideoActivity {

    /**
     * Returns without launching when ClickUtil.canClick() is false. initContent reads position and
     * page back with defaults of 0 and 1.
     */
    public static void forward(Context context, int position, String key, int page) {
        if (!ClickUtil.canClick()) return;
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", position);
        intent.putExtra("videoKey", key);
        intent.putExtra("videoPage", page);
        context.startActivity(intent);
    }

    public static void forwardSingle(Context context, VideoBean videoBean) {
        if (!ClickUtil.canClick()) return;
        if (videoBean == null) return;
        // Wraps the bean in a one-item list stored under the fixed key videoSingle, so the player
        // opens at index 0 of that list, page 1.
        List<VideoBean> tempList = new ArrayList<>();
        tempList.add(videoBean);
        VideoStorge.getInstance().put("videoSingle",tempList);
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", 0);
        intent.putExtra("videoKey", "videoSingle");
        intent.putExtra("videoPage", 1);
        context.startActivity(intent);
    }


    @Override
    protected void initContent() {
        super.initContent();
        Intent intent = getIntent();
        videoKey = intent.getStringExtra("videoKey");
        // Without a key, nothing is built and the container stays empty.
        if (TextUtils.isEmpty(videoKey)) return;
        int position = intent.getIntExtra("videoPosition", 0);
        int page = intent.getIntExtra("videoPage", 1);
        // Neither forward method sets the token extra, so it is null unless another caller
        // supplies it.
        mVideoScrollViewHolder = new VideoScrollViewHolder(mContext, findViewById(R.id.container),
                position, videoKey, page, true,getIntent().getStringExtra("token"));
        mVideoScrollViewHolder.addToParent();
        mVideoScrollViewHolder.subscribeActivityLifeCycle();
    }



    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
    }
}
