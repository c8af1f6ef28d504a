/*
 * initData posts the base params to agent/userlist, and its reply goes to initInfo. initInfo
 * replaces the contents of list with the parsed PagentBean rows and redraws. The adapter holds the
 * same list object, so the list must be changed in place, never reassigned. A RefreshPagent event
 * delivered on the main thread simply repeats initData.
 */
package com.valvadex.com.ui.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseActivity;
import com.valvadex.com.eventbus.RefreshPagent;
import com.valvadex.com.model.PagentBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.adapter.PagentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The signed-in agent's users; reloaded whenever a row's action changed them.
 */
public class AgentUserListActivity extends BaseActivity {
    /**
     * Shared with the adapter built in initView; only cleared and refilled, so the adapter keeps
     * seeing it.
     */
    private final List<PagentBean.Data> list = new ArrayList<>();
    private PagentListAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.activity_agent_users;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.agent_users_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives list itself, not a copy of its rows, which is why initInfo only
        // needs notifyDataSetChanged.
        adapter = new PagentListAdapter(activity, list, "1");
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "agent/userlist", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            // Errors are ignored, so the rows already shown stay on screen.
            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    public void initInfo(String result) {
        // The reply can arrive after the screen has closed; an empty or late reply changes
        // nothing.
        if (TextUtils.isEmpty(result) || isDestroyed()) {
            return;
        }
        // Clearing before addAll makes each load a full replacement, so a refresh never duplicates
        // rows.
        list.clear();
        list.addAll(gson.fromJson(result, PagentBean.class).list);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPagent refreshPagent) {
        initData();
    }
}
