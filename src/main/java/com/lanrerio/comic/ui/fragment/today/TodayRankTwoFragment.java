/*
 * Shows a one-column ranking list loaded through RankPresenter with the arguments "1", "10" and
 * "4". Each good result is stored as JSON in Hawk under "today_rank_two" for use when a later load
 * fails. The screen moves between three states: the loading view, the list and the retry layout.
 * initView and the retry button send the request only when a network is present. fillData and
 * getDataFinish show the new list, and showErrorView shows the cached list or the retry layout.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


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
import com.alibaba.fastjson.JSON;
import com.orhanobut.hawk.Hawk;

@Deprecated
public class TodayRankTwoFragment extends BaseMvpFragment<RankPresenter> implements SimpleDataView<RankBean> {

    @BindView(R.id.recycler_appreciate)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    /**
     * Created in initView before the request is sent; both fillData and loadCachedData depend on
     * it.
     */
    private RankWorthAdapter adapter;

    public static TodayRankTwoFragment newInstance() {
        Bundle args = new Bundle();
        TodayRankTwoFragment fragment = new TodayRankTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Swaps in the new rows and then adds the end-of-list footer. Used for both fresh data and
     * cached data.
     */
    private void showRankList(RankBean rankBean) {
        adapter.replaceData(rankBean.getList());
        adapter.addFooterView(createFooterView());
    }
    private View createFooterView() {
        // The list's parent supplies the layout params only; with attachToRoot false, the adapter
        // places the footer itself.
        return LayoutInflater.from(getFragmentContext()).inflate(R.layout.layout_end_index_rank, ((ViewGroup) mRecyclerView.getParent()), false);
    }



    @Override
    protected void initView(View rootView, Bundle bundle) {
        mLoading.playAnimation();
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(getFragmentContext(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The second argument is 1 here and 2 in TodayRankThreeFragment, with the same row layout.
        adapter = new RankWorthAdapter(R.layout.item_rank_worth, 1);
        mRecyclerView.setAdapter(adapter);
        // A result of -1 counts as no connection: the request is skipped, and the loading view and
        // the list give way to the retry layout.
        if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
            presenter.loadRank("1", "10", "4");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_rank_one;
    }

    @Override
    protected void createPresenter() {
        presenter = new RankPresenter(getFragmentContext(), this);
    }

    @Override
    public void ShowToast(String msg) {
        showShortToast(msg);
    }

    @Override
    public void fillData(RankBean model) {
        // The result is saved before it is shown, so that a later failed load can show it through
        // loadCachedData.
        Hawk.put("today_rank_two", JSON.toJSONString(model));
        showRankList(model);
    }

    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showErrorView(String msg) {
        // The message text is not used; any error leads to cached content or to the retry layout.
        loadCachedData();
    }

    @OnClick({R.id.retry_button})
    public void getHomeData(View view) {
        // Same request as initView. Here a missing connection also shows the no-network toast.
        if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            presenter.loadRank("1", "10", "4");
        } else {
            ToastUtil.showToast(getFragmentContext(), getString(R.string.NO_NET));
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }
    private void loadCachedData() {
        mLoadView.setVisibility(View.GONE);
        String string = Hawk.get("today_rank_two", "");
        // When nothing has been cached yet, Hawk returns the default, and only the retry layout
        // becomes visible.
        if (TextUtils.isEmpty(string)) {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        } else {
            // Parsed with CommonUtils.fromJson from the string that fillData wrote with fastjson.
            RankBean rankBean = CommonUtils.fromJson(string, RankBean.class);
            showRankList(rankBean);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
        }
    }

}
