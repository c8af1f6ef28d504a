/*
 * Hosts one child fragment in fragment_container. initView adds the subclass's createChild only
 * when the container is empty, so after recreation the restored child is kept instead of a second
 * one being stacked on it. getChild looks the child up each time rather than holding a reference,
 * and the tab itself loads no data.
 */
package com.valvadex.com.ui.fragment;

import androidx.fragment.app.Fragment;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;

/**
 * A main tab that shows one child fragment, made the first time its view is.
 */
public abstract class PublicTabFragment extends BaseFragment {
    protected abstract Fragment createChild();

    @Override
    public int initContentView() {
        return R.layout.fragment_container;
    }

    @Override
    public void initView() {
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, createChild()).commit();
        }
    }

    public Fragment getChild() {
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String result) {
    }
}
