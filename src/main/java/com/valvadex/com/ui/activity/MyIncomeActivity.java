/*
 * Hosts RewardHistoryFragment in the fragment_container layout. initData and initInfo are empty,
 * so this activity itself sends no request.
 */
package com.valvadex.com.ui.activity;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseActivity;
import com.valvadex.com.ui.fragment.RewardHistoryFragment;

/**
 * The income page: the reward history.
 */
public class MyIncomeActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.fragment_container;
    }

    @Override
    public void initView() {
        // After a recreation the FragmentManager restores the earlier fragment. Adding only when
        // the container is empty keeps a second copy from stacking on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new RewardHistoryFragment()).commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String result) {
    }
}
