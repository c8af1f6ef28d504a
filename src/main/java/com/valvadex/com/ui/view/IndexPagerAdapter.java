package com.valvadex.com.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvadex.com.ui.adapter.MyFragmentPagerAdapter;

import java.util.List;

/**
 * Pages with titles for a tab strip. Ids follow the fragment objects, so a new adapter with new
 * fragments never reuses the old ones.
 */
public class IndexPagerAdapter extends MyFragmentPagerAdapter {
    private final List<String> titles;

    public IndexPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
