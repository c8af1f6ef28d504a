/*
 * Loads users from live/lists into the cover grid, sending type, page and gender with each
 * request, and parses the reply in initInfo. Page 1 replaces the list and turns loading more back
 * on, later pages append, and loading more stops once current_page reaches last_page. Tapping a
 * cell opens that user's home screen with their uid. type and gender are kept across recreation
 * through the saved state. The parent reference comes only from the two-argument constructor.
 */
package com.valvadex.com.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.model.LiveListBean;
import com.valvadex.com.model.UserInfoItem;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.activity.LiveHomeUserActivity;
import com.valvadex.com.ui.adapter.CoverAdapter;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.utils.MyGlide;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One make-friends page of users: type 1 recommend, 2 near, 3 new, 4 follow, 5 all users. The
 * first page's reply also carries the make-friends banner, handed to the parent. A filter keeps
 * only one gender.
 */
public class LiveRecommentFragment extends BaseFragment {
    /**
     * This selects which list the server returns and is restored from the saved state.
     */
    private int type;
    /**
     * This is the index chosen in live_filter_gender, sent unchanged to the server. It starts at
     * 0.
     */
    private int gender;
    private MakeFrientsFragment makeFrientsFragment;
    private SCRecyclerView recyclerView;
    private View noResult;
    /**
     * The adapter reads this same list, so it is cleared and refilled in place, never replaced.
     */
    private final List<UserInfoItem> list = new ArrayList<>();
    private CoverAdapter<UserInfoItem> adapter;

    public LiveRecommentFragment() {
    }

    public LiveRecommentFragment(int type, MakeFrientsFragment makeFrientsFragment) {
        this.type = type;
        this.makeFrientsFragment = makeFrientsFragment;
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.public_recycleview);
        noResult = rootView.findViewById(R.id.fragment_option_noresult);
        // Cells show only the user's avatar and nickname.
        adapter = new CoverAdapter<UserInfoItem>(activity, list) {
            @Override
            protected void show(ViewHolder holder, UserInfoItem item) {
                MyGlide.GlideImageNoSize(activity, item.avatar, holder.image);
                holder.title.setText(item.nickname);
            }
        };
        adapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer position) {
                Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                // position indexes the same list the adapter shows, so it maps to the tapped user.
                intent.putExtra("uid", list.get(position).uid);
                startActivity(intent);
            }
        });
        initSCRecyclerView(recyclerView, RecyclerView.VERTICAL, 2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        params = new ReaderParams(context);
        params.putExtraParams("type", type);
        params.putExtraParams("page", page);
        params.putExtraParams("gender", gender);
        HttpUtils.getInstance().sendRequestRequestParams(context, "live/lists", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty reply leaves the current list and paging state untouched.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        LiveListBean bean = gson.fromJson(result, LiveListBean.class);
        // Page 1 is a fresh load, either the first one or one after a filter change. The old users
        // are dropped and loading more is re-enabled in case an earlier last page turned it off.
        if (page == 1) {
            list.clear();
            recyclerView.setLoadingMoreEnabled(true);
            // This is null when the fragment was built with the no-arg constructor, as on
            // recreation or in LiveUserFragment, and the banner is then skipped.
            if (makeFrientsFragment != null) {
                makeFrientsFragment.initBannaer(bean.banner);
            }
        }
        list.addAll(bean.data);
        // For example, current_page 3 with last_page 3 disables loading more, and so does a
        // current_page past last_page.
        if (bean.current_page >= bean.last_page) {
            recyclerView.setLoadingMoreEnabled(false);
        }
        adapter.notifyDataSetChanged();
        // The no-result view shows only when the whole list is empty, not merely this page.
        noResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks which gender to show, then reloads from the first page.
     */
    public void onFilterClick() {
        new AlertDialog.Builder(activity).setTitle(R.string.live_filter)
                .setSingleChoiceItems(R.array.live_filter_gender, gender, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The tapped index becomes the gender sent with the next request. page
                        // goes back to 1 so initInfo replaces the list instead of appending.
                        gender = which;
                        page = 1;
                        initData();
                    }
                }).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment comes through the no-arg constructor, so the values it got from its
        // constructor are read back from the bundle here.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            gender = savedInstanceState.getInt("gender");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("type", type);
        outState.putInt("gender", gender);
        super.onSaveInstanceState(outState);
    }
}
