/*
 * Assigns MarketShopFragment's three view fields from its layout by id, requiring each to exist
 * with the expected type. unbind sets them back to null and can be called only once.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;

public class MarketShopFragment_ViewBinding implements Unbinder {
    private MarketShopFragment target;

    @UiThread
    public MarketShopFragment_ViewBinding(MarketShopFragment target, View source) {
        this.target = target;

        target.storeLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'storeLayout'", RelativeLayout.class);
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
        target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketShopFragment target = this.target;
        // Once target has been cleared, a repeated unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeLayout = null;
        target.storeRecyclerView = null;
        target.fragmentReadhistoryPop = null;
    }
}
