/*
 * Subclasses fill each row's views through show. onHolder then sets the divider and a click
 * listener that reports the row's current position to onVideoClick. The owner sets NoLinePosition;
 * its default of -1 matches no row, so until it is set every row shows its line.
 */
package com.valvadex.com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseRecAdapter;
import com.valvadex.com.base.BaseRecViewHolder;
import com.valvadex.com.ui.interfaces.CommonCallback;

import java.util.List;

/**
 * Items shown as a picture over a title (item_cover); a tap reports the position. The item at
 * NoLinePosition, the last of the last page, has no line under it.
 */
public abstract class CoverAdapter<T> extends BaseRecAdapter<T, CoverAdapter.ViewHolder> {
    /**
     * Set by the owner to the row that hides its line. -1 matches no row, since positions start at
     * 0.
     */
    public int NoLinePosition = -1;
    /**
     * May stay null; taps are then ignored.
     */
    private CommonCallback<Integer> onVideoClick;

    public CoverAdapter(Activity activity, List<T> list) {
        super(list, activity);
    }

    public void setOnVideoClick(CommonCallback<Integer> onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    protected abstract void show(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_cover));
    }

    @Override
    public void onHolder(ViewHolder holder, T item, int position) {
        show(holder, item);
        // Set both ways every time, because holders are recycled; otherwise a line hidden once
        // would stay hidden in a reused row.
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoClick != null) {
                    // Reads the position at tap time, not the bound one, so it stays right after
                    // inserts above. For a removed row it can be RecyclerView.NO_POSITION (-1).
                    onVideoClick.callback(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Looks up the four views once per holder, so binding does no further findViewById calls.
     */
    public static class ViewHolder extends BaseRecViewHolder {
        public ImageView image;
        public TextView title;
        public TextView price;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_cover_img);
            title = itemView.findViewById(R.id.item_cover_title);
            price = itemView.findViewById(R.id.item_cover_price);
            line = itemView.findViewById(R.id.item_cover_line);
        }
    }
}
