/*
 * Looks up each of the eight views in a list row by its resource id, casts it to the field's type,
 * and stores it into the matching PagentListAdapter.ViewHolder field; unbind later sets all of
 * them back to null. The constructor fills the fields, and unbind may then succeed only once,
 * because a second call finds target already null and throws. findRequiredViewAsType fails when an
 * id is missing from the row layout or its view has a different type, so the layout and this list
 * of fields must change together.
 */
package com.valvadex.com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvadex.com.R;

public class PagentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PagentListAdapter.ViewHolder target;

  @UiThread
  public PagentListAdapter$ViewHolder_ViewBinding(PagentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.item_pagentlist_tv_name = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_name, "field 'item_pagentlist_tv_name'", TextView.class);
    target.item_pagentlist_tv_edit = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_edit, "field 'item_pagentlist_tv_edit'", TextView.class);
    target.item_pagentlist_tv_delete = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_delete, "field 'item_pagentlist_tv_delete'", TextView.class);
    target.item_pagentlist_tv_changestatus = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_changestatus, "field 'item_pagentlist_tv_changestatus'", TextView.class);
    target.item_pagentlist_tv_video = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_video, "field 'item_pagentlist_tv_video'", TextView.class);
    target.item_pagentlist_tv_photo = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_photo, "field 'item_pagentlist_tv_photo'", TextView.class);
    target.item_pagentlist_tv_wall = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_wall, "field 'item_pagentlist_tv_wall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the holder is already detached from this binding
    // while they are nulled.
    this.target = null;

    target.img = null;
    target.item_pagentlist_tv_name = null;
    target.item_pagentlist_tv_edit = null;
    target.item_pagentlist_tv_delete = null;
    target.item_pagentlist_tv_changestatus = null;
    target.item_pagentlist_tv_video = null;
    target.item_pagentlist_tv_photo = null;
    target.item_pagentlist_tv_wall = null;
  }
}
