/*
 * Fills ShortVideoRecommentFragment's three bound fields (layout, recycler view and no-result
 * view) and nulls them in unbind. Each lookup throws if its id is missing or the view has another
 * type; a second unbind throws.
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

public class ShortVideoRecommentFragment_ViewBinding implements Unbinder {
  private ShortVideoRecommentFragment target;

  @UiThread
  public ShortVideoRecommentFragment_ViewBinding(ShortVideoRecommentFragment target, View source) {
    this.target = target;

    // initView and setNoResult use storeRecyclerView and fragmentReadhistoryPop without null
    // checks, so they rely on these being bound first.
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'storeLayout'", RelativeLayout.class);
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoRecommentFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeLayout = null;
    target.storeRecyclerView = null;
    target.fragmentReadhistoryPop = null;
  }
}
