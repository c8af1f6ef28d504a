/*
 * Shows one category's goods in an SCRecyclerView with paging. initData posts catid (shopId) and
 * the current page to "Shop/catgoods"; initInfo parses a ShopBean and adds its goods to list, the
 * same list object given to MarketShopAdapter in initView, then refreshes the adapter. Paging
 * stops once current_page reaches last_page. A LockEvent of type 42 reloads from page 1, and
 * shopId is kept across recreation through the saved state.
 */
package com.valvadex.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.eventbus.LockEvent;
import com.valvadex.com.model.ShopBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.adapter.MarketShopAdapter;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.read.util.ScreenUtils;
import com.valvadex.com.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketShopFragment extends BaseFragment {
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    private MarketShopAdapter mMarketShopAdapter;
    private ShopBean bean;
    private List<ShopBean.Goods.Good> list = new ArrayList<>();
    /**
     * Category id sent as "catid"; it is set by the constructor or restored in onCreate.
     */
    public int shopId;
    private String videoKey;

    /**
     * Android recreates fragments through the no-argument constructor, so shopId then comes from
     * the saved state instead.
     */
    public MarketShopFragment() {
    }

    public MarketShopFragment(int typeId) {
        this.shopId = typeId;
    }

    private void setNoResult(boolean vis) {
        if (vis) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        params = new ReaderParams(this.context);
        params.putExtraParams("catid", shopId);
        params.putExtraParams("p", page);
        HttpUtils.getInstance().sendRequestRequestParams(this.context, "Shop/catgoods",
                params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // On a parse failure the method returns and the list keeps its previous items.
        try {
            this.bean = gson.fromJson(result, ShopBean.class);
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        // When page is 1 the list is replaced, and loading more is switched back on and the final
        // item mark cleared, since an earlier last page may have set them.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
            mMarketShopAdapter.NoLinePosition = -1;
        }
        list.addAll(bean.getGoods().getData());
        // Example: current 1 of last 3 on page 1 sets page to 2 and requests again; current 3 of
        // last 3 turns loading-more off and, with 20 items, sets NoLinePosition to 19.
        if (bean.getGoods().getCurrent_page() >= bean.getGoods().getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mMarketShopAdapter.NoLinePosition = list.size() - 1;
        } else if (page == 1) {
            // 首页加载完后紧接着请求第二页
            page = 2;
            initData();
        }
        mMarketShopAdapter.notifyDataSetChanged();
        // The empty-result view is shown only when no goods have been loaded at all.
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }

    @Override
    public void initView() {
        mMarketShopAdapter = new MarketShopAdapter(this.context, list);
        initSCRecyclerView(storeRecyclerView, RecyclerView.VERTICAL, 2);
        mMarketShopAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mMarketShopAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        mMarketShopAdapter.setOnVideoClick(new CommonCallback<Integer>() {
            @Override
            public void callback(Integer value) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRefresh(LockEvent event) {
        // Setting page back to 1 makes initInfo clear the list and re-enable loading more on the
        // reply.
        if (event.type == 42) {
            page = 1;
            initData();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        retainState = true;
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.shopId = savedInstanceState.getInt("shopId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The "shopId" key must match the one read in onCreate.
        outState.putInt("shopId", shopId);
        super.onSaveInstanceState(outState);
    }

}
