/*
 * Shows a ranking list in a single-column RecyclerView, filled through RankPresenter, which
 * reports back through the SimpleDataView callbacks this fragment implements. A successful load
 * goes to fillData, which stores the result as JSON in Hawk under the key today_rank_one and then
 * displays it. A failure goes to showErrorView, which shows that cached copy, or the retry layout
 * when nothing is cached. Offline at start-up, or when retry is tapped offline, no request is made
 * and the retry layout is left showing.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.presenter.RankPresenter;
import com.lanrerio.comic.ui.adapter.RankWorthAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.view.SimpleDataView;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

public class TodayRankOneFragment extends BaseFragment<RankPresenter> implements SimpleDataView<RankBean> {
    @BindView(R.id.recycler_appreciate)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;


    private RankWorthAdapter adapter;

    /**
     * Returns a new instance with an empty argument Bundle; nothing in this class reads those
     * arguments back.
     */
    public static TodayRankOneFragment checkPresenter() {
        TodayRankOneFragment fragment = new TodayRankOneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter2() {
        // Passes this fragment as the SimpleDataView that the presenter reports to.
        presenter = new RankPresenter(getBaseActivity(), this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mLoading.playAnimation();
        // The loading overlay starts hidden even though its animation is running; only the retry
        // handler makes it visible while a request is in flight.
        mLoadView.setVisibility(View.GONE);

        // A span count of 1 lays the rank items out in a single column.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(getBaseActivity(), 1);
        mRecyclerView.setLayoutManager(manager);
        // The rank type differs per tab: this one passes 0, tab two 1 and tab three 2, the one
        // that shows the recommend rate.
        adapter = new RankWorthAdapter(R.layout.item_rank_worth, 0);
        mRecyclerView.setAdapter(adapter);
        //请求数据（-1 表示无网络）
        if (NetworkUtils.getNetworkType(getBaseActivity()) != -1) {
            // Uses the same arguments as getHomeData, so a retry repeats exactly this request.
            presenter.loadRank("1", "10", "1");
        } else {
            // No request is made here, so no callback follows and the cache is not consulted; the
            // user sees only the retry layout until a retry succeeds.
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request shows the last successful result instead of an error, and the message
     * argument is ignored.
     */
    @Override
    public void showErrorView(String message) {
        //请求失败，展示缓存数据
        loadCachedRank();
    }

    /**
     * 排行数据加载成功回调
     */
    @Override
    public void fillData(RankBean bean) {
        //缓存数据
        Hawk.put("today_rank_one", JSON.toJSONString(bean));
        //展示
        showRankData(bean);
    }

    /**
     * This, like showing cached data after a failure, makes the list visible again after a
     * no-network path hid it.
     */
    @Override
    public void getDataFinish() {
        // Also clears the loading overlay that the retry handler shows while its request runs.
        mLoadView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by the fresh-data and cached-data paths, so both render the list and its end-of-list
     * footer the same way.
     */
    private void showRankData(RankBean bean) {
        adapter.replaceData(bean.getList());
        adapter.addFooterView(createFooterView());
    }

    private void loadCachedRank() {
        mLoadView.setVisibility(View.GONE);
        // When nothing has been cached yet, the default is returned and TextUtils.isEmpty sends
        // the user to the retry layout.
        String rankData = Hawk.get("today_rank_one", "");
        if (TextUtils.isEmpty(rankData)) {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        } else {
            // The cache holds what fillData wrote with JSON.toJSONString, so it must stay
            // parseable as RankBean.
            showRankData(AppUtils.fromJson(rankData, RankBean.class));
            // Needed because the offline start-up path or an offline retry may have hidden the
            // list.
            mRecyclerView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view the ButterKnife binding requires, or binding fails
        // when the view is created.
        return R.layout.fragment_today_rank_one;
    }

    @OnClick(R.id.retry_button)
    public void getHomeData(View view) {
        // Connectivity is checked again at tap time; when online, the overlay replaces the retry
        // layout until a callback hides it.
        if (NetworkUtils.getNetworkType(getBaseActivity()) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            //请求数据
            presenter.loadRank("1", "10", "1");
        } else {
            // When offline, the tap only shows a toast and keeps the list hidden behind the retry
            // layout.
            ToastUtil.showToast(getBaseActivity(), getString(R.string.NO_NET));
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ShowToast(String message) {
        // Forwards the supertype's callback to the base fragment's toast helper.
        showToast(message);
    }

    /**
     * 创建FooterView
     */
    private View createFooterView() {
        // Passing the RecyclerView's parent with attachToRoot false gives the footer that parent's
        // layout params without adding it to the parent.
        return getLayoutInflater().inflate(R.layout.layout_end_index_rank, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics events are sent each time the fragment resumes, not only the first time
        // it is shown.
        MobclickAgent.onEvent(getActivity(), "A0210");
        MobclickAgent.onEvent(getActivity(), "A0211");
    }
}
