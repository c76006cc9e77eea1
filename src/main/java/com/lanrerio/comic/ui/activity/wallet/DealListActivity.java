/*
 * Shows the signed-in user's transaction history as a paged list with pull-to-refresh and
 * load-more. The first page and every refresh or retry go through DealListPresenter.loadDealList
 * and come back in fillData, which rebuilds the adapter. Load-more goes through loadDealListMore
 * and comes back in showItem, which appends rows and advances pageNum. Both paths end in
 * getDataFinish or showErrorView, which stop the refresh indicators and hide the loading view. A
 * no-network check runs before each user-started request and shows the retry layout instead of
 * calling the presenter.
 */
package com.lanrerio.comic.ui.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.DealListBean;
import com.lanrerio.comic.view.ItemDetailView;
import com.lanrerio.comic.presenter.DealListPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.DealListAdapter;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

@Route(path = "/ui/deal")
public class DealListActivity extends BaseActivity<DealListPresenter> implements ItemDetailView<DealListBean> {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.deal_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    /**
     * Page index of the last loaded page. It starts at 1, is reset to 1 on pull-to-refresh and on
     * retry, and rises by one after each successful load-more request. The page size is always
     * "30".
     */
    private int pageNum = 1;
    /**
     * Read from the "user_cookie" preference in initView, with an empty-string default, and sent
     * with every request.
     */
    private String userCookie;
    /**
     * Created only in fillData when a page has rows; showItem appends to it, so load-more relies
     * on an earlier non-empty fillData.
     */
    private DealListAdapter adapter;

    /**
     * Both indicators are stopped because this one callback ends first-page, refresh and load-more
     * requests alike.
     */
    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Bound to the retry button. It restarts from page 1 so the result goes through fillData and
     * replaces the list rather than appending to it.
     */
    @OnClick(R.id.retry_button)
    public void getDealData(View view) {
        switch (NetworkUtils.getNetworkType(this)) {
            case -1:
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
                return;
            default:
                mLoadView.setVisibility(View.VISIBLE);
                pageNum = 1;
                mPresenter.loadDealList(userCookie, String.valueOf(pageNum), "30");
                break;
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new DealListPresenter(this, this);
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.transaction_details));
        mNoDataMsg.setText(getString(R.string.no_transaction_details));
        userCookie = SpUtils.get("user_cookie", "");
        mLoading.playAnimation();
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setEnableRefresh(true);
        // On success, load-more is re-enabled because fillData or showItem may have switched it
        // off at the last page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                switch (NetworkUtils.getNetworkType(DealListActivity.this)) {
                    case -1:
                        ToastUtil.showToast(DealListActivity.this, "无网络");
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        mLoadView.setVisibility(View.GONE);
                        mRetryLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        pageNum = 1;
                        mPresenter.loadDealList(userCookie, String.valueOf(pageNum), "30");
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                }

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                switch (NetworkUtils.getNetworkType(DealListActivity.this)) {
                    case -1:
                        ToastUtil.showToast(DealListActivity.this, "无网络");
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        mLoadView.setVisibility(View.GONE);
                        mRetryLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // The next page is requested and pageNum is advanced in showItem, where the
                        // result is appended rather than replacing the list.
                        mPresenter.loadDealListMore(userCookie, String.valueOf(pageNum + 1), "30");
                        break;
                }

            }
        });

        // The literal "1" matches the initial pageNum, so fillData's last-page check compares the
        // right page.
        mPresenter.loadDealList(userCookie, "1", "30");

    }

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * The message is ignored; any failure stops both indicators and offers the retry layout.
     */
    @Override
    public void showErrorView(String message) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * An empty first page shows the no-data layout and disables load-more. Otherwise a fresh
     * adapter replaces everything shown before, which is what makes refresh drop earlier pages.
     */
    @Override
    public void fillData(DealListBean data) {
        if (data.getList().size() == 0) {
            mRetryLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            adapter = new DealListAdapter(data.getList());
            mRecyclerView.setAdapter(adapter);
            adapter.replaceData(data.getList());
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            // maxPage must be a decimal integer string. Example: with maxPage "1" and pageNum 1
            // the list is complete and load-more is disabled; with "4" it stays enabled.
            if (pageNum == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Removes the end-of-list footer that showItem may have added before a refresh.
            adapter.removeAllFooterView();
        }
    }

    @Override
    public void showItem(DealListBean data) {
        pageNum += 1;
        if (pageNum == Integer.parseInt(data.getMaxPage())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndFooterView());
        } else {
            adapter.addData(data.getList());
        }
    }

    /**
     * The RecyclerView's parent is passed for layout params only (attachToRoot false), because the
     * adapter attaches the footer itself.
     */
    private View createEndFooterView() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_deal;
    }
}
