/*
 * Ties a RadioGroup to a CustomScrollViewPager: checking the button at index i shows page i and
 * tells the optional TabChangeListener. The pager adapter takes item ids and positions from the
 * caller's fragment list, so when notifyData runs after that list changes, fragments no longer in
 * it are dropped and the pager goes back to page 0. A button whose index has no fragment does
 * nothing.
 */
package com.valvadex.com.ui.utils;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.ui.adapter.MyFragmentPagerAdapter;
import com.valvadex.com.ui.view.CustomScrollViewPager;

import java.util.List;

/**
 * Shows fragment i in the pager while radio button i is checked. The list is the caller's: after
 * it changes, notifyData replaces the pages.
 */
public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    private final List<Fragment> fragments;
    private final CustomScrollViewPager viewPager;
    private final List<RadioButton> radioButtons;
    private final MyFragmentPagerAdapter adapter;
    private TabChangeListener tabChangeListener;

    public MainFragmentTabUtils(FragmentActivity activity, List<Fragment> fragments, CustomScrollViewPager viewPager, RadioGroup radioGroup, List<RadioButton> radioButtons) {
        this.fragments = fragments;
        this.viewPager = viewPager;
        this.radioButtons = radioButtons;
        adapter = new MyFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments) {
            @Override
            public long getItemId(int position) {
                // An identity-based id ties each page to its fragment object rather than its
                // index, so a fragment keeps its id when the list is reordered.
                return System.identityHashCode(fragments.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE tells the pager to remove a page whose fragment has left the list;
                // a fragment still in it moves to its new index.
                return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
            }
        };
        // Keeps every page alive offscreen; the floor of 1 covers an empty list.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        viewPager.setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener(this);
        // The listener is set first, so checking the first button can show page 0 through
        // onCheckedChanged.
        if (!radioButtons.isEmpty()) {
            radioButtons.get(0).setChecked(true);
        }
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void notifyData() {
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // Jumps to the first page without animation, because the old current index may no longer
        // exist.
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Back from another screen, the pager shows the checked tab again.
     */
    public void onRestart() {
        for (int i = 0; i < radioButtons.size(); i++) {
            // The index check skips a checked button that has no matching page.
            if (radioButtons.get(i).isChecked() && i < fragments.size()) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < radioButtons.size(); i++) {
            // Only a button with a matching page moves the pager and notifies the listener.
            if (radioButtons.get(i).getId() == checkedId && i < fragments.size()) {
                viewPager.setCurrentItem(i, false);
                if (tabChangeListener != null) {
                    tabChangeListener.change(i);
                }
            }
        }
    }

    public interface TabChangeListener {
        void change(int position);
    }
}
