/*
 * Binds the views of a RewardHistoryFragment's layout to its fields and sends taps on the
 * no-result "try" view to the fragment's onClick. The constructor looks up each view by id and
 * casts it to the field's type, and unbind later clears those fields and the listener. unbind may
 * run only once per binding, because a second call finds target already null and throws.
 */
package com.valvadex.com.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvadex.com.R;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;

public class RewardHistoryFragment_ViewBinding implements Unbinder {
  private RewardHistoryFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewGoLogin;

  @UiThread
  public RewardHistoryFragment_ViewBinding(final RewardHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
    target.fragmentHistoryNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentHistoryNoResult'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'fragmentHistoryGoLogin' and method 'onClick'");
    target.fragmentHistoryGoLogin = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'fragmentHistoryGoLogin'", TextView.class);
    viewGoLogin = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so onClick runs once for a
    // quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardHistoryFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.publicRecycleview = null;
    target.fragmentReadhistoryPop = null;
    target.fragmentHistoryNoResult = null;
    target.fragmentHistoryGoLogin = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener.
    viewGoLogin.setOnClickListener(null);
    viewGoLogin = null;
  }
}
