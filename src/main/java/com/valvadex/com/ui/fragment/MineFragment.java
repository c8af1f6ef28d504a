/*
 * Refreshes the profile on every resume. When signed out it shows the sign-in prompt. When signed
 * in it fetches Mine through MainHttpTask, fills in the name, saves the two auth flags to shared
 * settings, and shows the agent entry only when is_agent is 1. The agent entry is hidden at the
 * start of each refresh, so it does not linger from an earlier reply or account. onThemeChanged
 * repaints the background and swaps the night button's label, and can be called from outside once
 * the view exists.
 */
package com.valvadex.com.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvadex.com.R;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.model.UserInfoItem;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.ui.activity.AgentUserListActivity;
import com.valvadex.com.ui.utils.ColorsUtil;
import com.valvadex.com.ui.utils.LoginTypeJudge;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.com.utils.UserUtils;

/**
 * The "mine" tab: the signed-in user's name (or a sign-in link), the night mode switch, and for
 * an agent the entry to the agent's users.
 */
public class MineFragment extends BaseFragment {
    private TextView name;
    private TextView night;
    private View agent;

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        name = rootView.findViewById(R.id.mine_name);
        night = rootView.findViewById(R.id.mine_night);
        agent = rootView.findViewById(R.id.mine_agent);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name while signed in does nothing.
                if (!UserUtils.isLogin(activity)) {
                    new LoginTypeJudge().gotoLogin(activity);
                }
            }
        });
        night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not relabel itself; its text changes only through
                // onThemeChanged.
                BWNApplication.applicationContext.setUseNightMode();
            }
        });
        agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, AgentUserListActivity.class));
            }
        });
        // This sets the first background and label once the views have been found.
        onThemeChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up a sign-in or sign-out done on another screen.
        initData();
    }

    @Override
    public void initData() {
        agent.setVisibility(View.GONE);
        if (!UserUtils.isLogin(activity)) {
            name.setText(R.string.mine_login);
            return;
        }
        MainHttpTask.getInstance().getResultString(activity, true, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String result) {
                initInfo(result);
            }
        });
    }

    @Override
    public void initInfo(String result) {
        // The reply can arrive after the fragment is detached, and then the activity and views
        // must not be touched.
        if (!isAdded()) {
            return;
        }
        UserInfoItem user = gson.fromJson(result, UserInfoItem.class);
        // Both flags are saved as the server's integer values for other screens to read.
        ShareUitls.putInt(activity, "isauth", user.isauth);
        ShareUitls.putInt(activity, "isauthor_auth", user.isauthor_auth);
        name.setText(user.nickname);
        agent.setVisibility(user.is_agent == 1 ? View.VISIBLE : View.GONE);
    }

    public void onThemeChanged() {
        if (rootView != null) {
            rootView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
            night.setText(BWNApplication.applicationContext.isUseNightMode() ? R.string.mine_day : R.string.mine_night);
        }
    }
}
