package com.valvadex.com.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseRecAdapter;
import com.valvadex.com.base.BaseRecViewHolder;
import com.valvadex.com.model.ShopBean;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.utils.MyGlide;

import java.util.List;

/**
 * Goods with picture, title and price; a tap reports the position. The item at NoLinePosition,
 * the last of the last page, has no line under it.
 */
public class MarketShopAdapter extends BaseRecAdapter<ShopBean.Goods.Good, MarketShopAdapter.ViewHolder> {
    public int NoLinePosition = -1;
    private CommonCallback<Integer> onVideoClick;

    public MarketShopAdapter(Activity activity, List<ShopBean.Goods.Good> list) {
        super(list, activity);
    }

    public void setOnVideoClick(CommonCallback<Integer> onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).id;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_cover));
    }

    @Override
    public void onHolder(ViewHolder holder, ShopBean.Goods.Good item, int position) {
        MyGlide.GlideImageNoSize(activity, item.image, holder.image);
        holder.title.setText(item.title);
        holder.price.setVisibility(View.VISIBLE);
        holder.price.setText(activity.getString(R.string.market_price, item.price));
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
        ImageView image;
        TextView title;
        TextView price;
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
