/*
 * Fetches reward records page by page from the user/rewardlog endpoint and shows each one as a
 * two-line row: the title, then the gold amount and the time. initData sends the request for the
 * current page through the inherited params and callback. initInfo parses a response: it replaces
 * the list on page 1, appends on later pages, and turns off load-more once the last page is
 * reached. setNoResult shows the no-result panel for an empty history, or shows it with a sign-in
 * button when the user is signed out. onResume reloads from page 1 the first time it finds a
 * signed-in user while loginState is 0.
 */
package com.valvadex.com.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.base.BaseRecAdapter;
import com.valvadex.com.base.BaseRecViewHolder;
import com.valvadex.com.model.PayGoldDetail;
import com.valvadex.com.model.RewardHistoryBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.utils.LoginTypeJudge;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;
import com.valvadex.com.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's reward history, page by page. Signed out, it offers to sign in.
 */
public class RewardHistoryFragment extends BaseFragment {
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentHistoryNoResult;
    @BindView(R.id.fragment_option_noresult_try)
    TextView fragmentHistoryGoLogin;
    /**
     * The adapter was given this list, so it is only changed in place and never reassigned.
     */
    private final List<PayGoldDetail> list = new ArrayList<>();
    private BaseRecAdapter<PayGoldDetail, BaseRecViewHolder> adapter;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        adapter = new BaseRecAdapter<PayGoldDetail, BaseRecViewHolder>(list, activity) {
            @Override
            public BaseRecViewHolder onCreateHolder() {
                // simple_list_item_2 provides the text1 and text2 views that onHolder fills.
                return new BaseRecViewHolder(getViewByRes(android.R.layout.simple_list_item_2));
            }

            @Override
            public void onHolder(BaseRecViewHolder holder, PayGoldDetail item, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.title);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.gold + "  " + item.time);
            }
        };
        initSCRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 1);
        publicRecycleview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // When signed out, no request is sent; the panel asks the user to sign in instead.
        if (!UserUtils.isLogin(activity)) {
            setNoResult(R.string.reward_history_login, true);
            return;
        }
        // Params are rebuilt on every call so the request carries the current page value.
        params = new ReaderParams(context);
        params.putExtraParams("page", page);
        HttpUtils.getInstance().sendRequestRequestParams(context, "user/rewardlog", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        // An empty response is ignored, which leaves the list and the load-more state as they
        // were.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        RewardHistoryBean bean = gson.fromJson(result, RewardHistoryBean.class);
        // Page 1 is a fresh load, so old rows go, and load-more is switched back on in case an
        // earlier last page turned it off.
        if (page == 1) {
            list.clear();
            publicRecycleview.setLoadingMoreEnabled(true);
        }
        list.addAll(bean.list);
        // For example, current_page 3 of total_page 3 stops further loading; using >= also stops
        // it when a page number goes past the total.
        if (bean.current_page >= bean.total_page) {
            publicRecycleview.setLoadingMoreEnabled(false);
        }
        adapter.notifyDataSetChanged();
        // The message appears only when nothing has loaded at all; otherwise the panel is hidden,
        // so a sign-in prompt left over from before does not stay on screen.
        if (list.isEmpty()) {
            setNoResult(R.string.reward_history_empty, false);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    /**
     * text is a string resource id; goLogin shows or hides the sign-in button under the message.
     */
    private void setNoResult(int text, boolean goLogin) {
        fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        fragmentHistoryNoResult.setText(text);
        fragmentHistoryGoLogin.setVisibility(goLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is true only while loginState is still 0 and a sign-in has now happened, for
        // example on return from the sign-in screen; setting it to 1 stops the reload from running
        // on later resumes.
        if (loginState == 0 && UserUtils.isLogin(activity)) {
            loginState = 1;
            page = 1;
            initData();
        }
    }

    @OnClick({R.id.fragment_option_noresult_try})
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_option_noresult_try) {
            new LoginTypeJudge().gotoLogin(activity);
        }
    }
}
