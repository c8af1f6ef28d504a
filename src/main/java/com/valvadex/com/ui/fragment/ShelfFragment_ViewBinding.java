/*
 * Binds ShelfFragment's recycler view and delete bar, and wires three buttons (select all, delete,
 * cancel) to the fragment's one onViewClicked handler, which receives the tapped view. The same
 * three views are also gathered into the textViews list as TextViews. unbind clears every field
 * and listener and throws if it runs a second time.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;

public class ShelfFragment_ViewBinding implements Unbinder {
  private ShelfFragment target;

  /**
   * Each clickable view gets its own field so unbind can remove its listener.
   */
  private View viewAllChoose;

  private View viewDeleteDel;

  private View viewCancel;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    View view;
    target.shelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_recyclerView, "field 'shelfRecyclerView'", SCRecyclerView.class);
    target.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelfBookDeleteBtn'", LinearLayout.class);
    // findRequiredView throws if the id is absent, so the layout must contain all three buttons.
    view = Utils.findRequiredView(source, R.id.fragment_novel_all_choose, "method 'onViewClicked'");
    viewAllChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "method 'onViewClicked'");
    viewDeleteDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_novel_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is required and throws rather than returning null, so the filter drops nothing
    // and the list holds all three buttons in this order.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_novel_all_choose, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_del, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_novel_cancel, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfRecyclerView = null;
    target.shelfBookDeleteBtn = null;
    // Only the list is cleared here; the three button views lose their listeners below.
    target.textViews = null;

    // Without this, each view would keep a reference to the fragment through its listener.
    viewAllChoose.setOnClickListener(null);
    viewAllChoose = null;
    viewDeleteDel.setOnClickListener(null);
    viewDeleteDel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
