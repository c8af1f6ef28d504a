/*
 * Shows recommended short videos in the shared cover grid, with each cell loading the video's
 * cover and showing its title.
 */
package com.valvadex.com.ui.adapter;

import android.app.Activity;

import com.valvadex.com.model.VideoBean;
import com.valvadex.com.ui.utils.MyGlide;

import java.util.List;

/**
 * Video covers with their titles.
 */
public class ShortVideoRecommentAdapter extends CoverAdapter<VideoBean> {
    public ShortVideoRecommentAdapter(Activity activity, List<VideoBean> list) {
        super(activity, list);
    }

    @Override
    public long getItemId(int position) {
        // The id object's hashCode becomes the long item id, so different ids can share a value.
        return list.get(position).getId().hashCode();
    }

    @Override
    protected void show(ViewHolder holder, VideoBean item) {
        MyGlide.GlideImageNoSize(activity, item.getCover(), holder.image);
        holder.title.setText(item.getTitle());
    }
}
