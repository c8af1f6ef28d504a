package com.valvadex.com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseRecAdapter;
import com.valvadex.com.base.BaseRecViewHolder;
import com.valvadex.com.model.VideoBean;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.utils.MyGlide;

import java.util.List;

/**
 * Video covers with their titles; a tap reports the position. The item at NoLinePosition, the
 * last of the last page, has no line under it.
 */
public class ShortVideoRecommentAdapter extends BaseRecAdapter<VideoBean, ShortVideoRecommentAdapter.ViewHolder> {
    public int NoLinePosition = -1;
    private CommonCallback<Integer> onVideoClick;

    public ShortVideoRecommentAdapter(Activity activity, List<VideoBean> list) {
        super(list, activity);
    }

    public void setOnVideoClick(CommonCallback<Integer> onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId().hashCode();
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_cover));
    }

    @Override
    public void onHolder(ViewHolder holder, VideoBean item, int position) {
        MyGlide.GlideImageNoSize(activity, item.getCover(), holder.cover);
        holder.title.setText(item.getTitle());
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoClick != null) {
                    onVideoClick.callback(holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends BaseRecViewHolder {
        ImageView cover;
        TextView title;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_cover_img);
            title = itemView.findViewById(R.id.item_cover_title);
            line = itemView.findViewById(R.id.item_cover_line);
        }
    }
}
