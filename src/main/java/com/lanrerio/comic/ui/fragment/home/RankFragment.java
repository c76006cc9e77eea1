/*
 * A fragment that shows a ten-item ranking list of the kind selected by rankType, with a loading
 * animation, a retry panel and a cached fallback. initView requests the rank when a network is
 * present and shows the retry panel otherwise. A successful result is saved with Hawk as JSON
 * under a key tied to rankType, then shown. A failed request shows the saved copy instead. The
 * retry button runs the same network check again.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.presenter.RankPresenter;
import com.lanrerio.comic.view.SimpleDataView;
import com.lanrerio.comic.ui.adapter.RankWorthAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

public class RankFragment extends BaseMvpFragment<RankPresenter> implements SimpleDataView<RankBean> {
    @BindView(R.id.recycler_appreciate)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    /**
     * rankType selects the request arguments, is passed to the adapter and is part of the cache
     * key.
     */
    private int rankType;
    private RankWorthAdapter adapter;

    public static RankFragment newInstance(int rankType) {
        RankFragment fragment = new RankFragment();
        fragment.rankType = rankType;
        Bundle args = new Bundle();
        args.putInt("rank_type", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_rank_one;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // rankType is restored from the arguments so it still holds if the field was never set
            // on this instance.
            rankType = getArguments().getInt("rank_type", rankType);
        }
        mLoading.playAnimation();

        // A span count of 1 lays the items out in a single column.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getHostContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RankWorthAdapter(R.layout.item_rank_worth, rankType);
        mRecyclerView.setAdapter(adapter);

        // A network type of -1 is treated as no connection.
        if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
            requestRank();
        } else {
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new RankPresenter(getHostContext(), this);
    }

    @Override
    public void showErrorView(String error) {
        // Any load error falls back to the cached copy. If nothing is cached, the retry panel is
        // shown.
        loadCachedRank();
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void fillData(RankBean data) {
        // Keep the latest result so it can be shown when a later request fails
        Hawk.put(rankCacheKey(), JSON.toJSONString(data));
        // The data is cached before it is shown, so the cache matches what is on screen.
        showRankList(data);
    }

    @Override
    public void getDataFinish() {
        // Showing cached data after a failure makes the list visible again in the same way.
        mLoadView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(View.GONE);
    }

    private void showRankList(RankBean list) {
        adapter.replaceData(list.getList());
        // The end-of-list footer goes below the rows, after they are replaced.
        adapter.addFooterView(createFooterView());
    }

    private View createFooterView() {
        // The RecyclerView's parent is passed for layout params only. attachToRoot is false
        // because the adapter attaches the footer itself.
        View view = LayoutInflater.from(getHostContext()).inflate(R.layout.layout_end_index_rank, (ViewGroup) mRecyclerView.getParent(), false);
        return view;
    }

    @OnClick(R.id.retry_button)
    public void getHomeData() {
        if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
            // The list stays as it was until getDataFinish makes it visible.
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            requestRank();
        } else {
            ToastUtil.showToast(getHostContext(), getString(R.string.NO_NET));
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadCachedRank() {
        mLoadView.setVisibility(View.GONE);
        // When the key is absent, the default empty string sends control to the retry branch.
        String json = Hawk.get(rankCacheKey(), "");
        if (TextUtils.isEmpty(json)) {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        } else {
            RankBean rankBean = CommonUtils.fromJson(json, RankBean.class);
            showRankList(rankBean);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
        }
    }

    private String rankCacheKey() {
        // For example, rankType 2 gives "today_rank_one_2", so each rank type caches separately.
        return "today_rank_one_" + rankType;
    }

    /**
     * The values match HomeRankFragment's, except that the second argument is "10" instead of "3".
     * For a rankType outside 0 to 2, no request is sent and the loading view stays visible.
     */
    private void requestRank() {
        switch (rankType) {
            case 0:
                presenter.loadRank("1", "10", "6");
                break;
            case 1:
                presenter.loadRank("1", "10", "4");
                break;
            case 2:
                presenter.loadRank("1", "10", "7");
                break;
        }
    }
}
