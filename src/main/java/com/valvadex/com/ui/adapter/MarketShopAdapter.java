/*
 * Fills the shared cover grid with shop goods: each cell loads the good's picture, shows its title
 * and sets the price view visible explicitly, so the cell does not rely on whatever visibility
 * that view had before, then formats the price through a string resource.
 */
package com.valvadex.com.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.valvadex.com.R;
import com.valvadex.com.model.ShopBean;
import com.valvadex.com.ui.utils.MyGlide;

import java.util.List;

/**
 * Goods with picture, title and price.
 */
public class MarketShopAdapter extends CoverAdapter<ShopBean.Goods.Good> {
    public MarketShopAdapter(Activity activity, List<ShopBean.Goods.Good> list) {
        super(activity, list);
    }

    @Override
    public long getItemId(int position) {
        // The good's numeric id is used directly as the stable item id.
        return list.get(position).id;
    }

    @Override
    protected void show(ViewHolder holder, ShopBean.Goods.Good item) {
        MyGlide.GlideImageNoSize(activity, item.image, holder.image);
        holder.title.setText(item.title);
        holder.price.setVisibility(View.VISIBLE);
        holder.price.setText(activity.getString(R.string.market_price, item.price));
    }
}
