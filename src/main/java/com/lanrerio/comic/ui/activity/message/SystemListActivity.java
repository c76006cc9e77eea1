/*
 * Shows system notifications as a pull-to-refresh list loaded page by page through
 * SystemListPresenter. initView sets up the adapter, registers the refresh and load-more
 * listeners, and asks for page 1 when a network is present; without one it shows the retry layout.
 * Results return through the ItemTypedView callbacks: fillData replaces the list, showItem appends
 * a page and advances currentPage, and getDataFinish or showErrorView ends the refresh animations.
 * Every request shares currentPage and userCookie, and load-more is switched off once currentPage
 * equals the reported maxPage.
 */
package com.lanrerio.comic.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SystemListBean;
import com.lanrerio.comic.presenter.SystemListPresenter;
import com.lanrerio.comic.view.ItemTypedView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.SystemAdapter;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.orhanobut.hawk.Hawk;

/**
 * 系统通知
 */
@Route(path = "/ui/system")
public class SystemListActivity extends BaseActivity<SystemListPresenter> implements ItemTypedView<SystemListBean> {

    @BindView(R.id.recycler_system)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    @BindView(R.id.back)
    ImageView mBack;

    /**
     * system adapter
     */
    private SystemAdapter adapter;

    /**
     * user cookie
     */
    private String userCookie;

    /**
     * the system message current page
     */
    private int currentPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_system;
    }

    @Override
    protected void initView() {
        // The cookie is read once here, falling back to an empty string when none is stored. That
        // same value is sent with every later request from this screen.
        userCookie = Hawk.get("user_cookie", "");
        mTitle.setText(getString(R.string.system_notification));
        mNoDataMsg.setText(getString(R.string.no_system));
        mBack.setVisibility(View.VISIBLE);
        mLoading.playAnimation();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemAdapter(R.layout.item_system);
        mRecyclerView.setAdapter(adapter);
        /*设置下拉刷新监听*/
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // -1 means no network
            if (NetworkUtils.getNetworkType(this) != -1) {
                // Refresh restarts at page 1 and turns load-more back on. fillData may turn it off
                // again if page 1 is already the last page.
                currentPage = 1;
                mPresenter.loadSystemList(userCookie, "100", String.valueOf(currentPage), "20");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                // Without a network, both animations are finished so neither the header nor the
                // footer keeps spinning, and the retry layout replaces the loading view.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // The page after currentPage is requested, and showItem advances currentPage before
                // comparing it with maxPage. For example, with maxPage "3", the second load-more asks
                // for page 3 and adds the end footer.
                mPresenter.refreshSystemList(userCookie, "100", String.valueOf(currentPage + 1), "20");
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        // The first load uses the same page-1 request as a refresh; currentPage still holds its
        // initial 1 here.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadSystemList(userCookie, "100", String.valueOf(currentPage), "20");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new SystemListPresenter(this, this);
    }

    @Override
    public void showErrorView(String error) {
        // Any error ends both refresh animations and shows the retry layout. The error text itself
        // is not displayed.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void fillData(SystemListBean systemListBean) {
        // An empty result shows the no-data layout and empties the adapter.
        if (systemListBean.getList().size() == 0) {
            // Replacing with the empty list clears rows left from an earlier load. Load-more is
            // switched off so an empty list never asks for page 2.
            adapter.replaceData(systemListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(systemListBean.getList());
            // Example: after a refresh, currentPage is 1, so maxPage "1" disables load-more at
            // once while maxPage "5" leaves it on. A maxPage that is not a decimal integer makes
            // parseInt throw NumberFormatException.
            if (currentPage == Integer.parseInt(systemListBean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        }
        // Clears any end footer that showItem added for an earlier last page, so a refreshed first
        // page does not show it.
        adapter.removeAllFooterView();
    }

    @Override
    public void showItem(SystemListBean systemListBean) {
        currentPage++;
        if (currentPage == Integer.parseInt(systemListBean.getMaxPage())) {
            // Rows are appended first, then the end footer goes below them, only on the page whose
            // number equals maxPage.
            adapter.addData(systemListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndFooterView());
        } else {
            adapter.addData(systemListBean.getList());
        }
    }

    /**
     * Retry starts over from page 1. Because it goes through loadSystemList, fillData replaces
     * the list with that page.
     */
    @OnClick({R.id.retry_button})
    public void getSystemData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The loading view is shown and the retry layout hidden before the request.
            // currentPage is reset so the list starts over.
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            currentPage = 1;
            mPresenter.loadSystemList(userCookie, "100", String.valueOf(currentPage), "20");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick({R.id.back})
    public void toFinish(View view) {
        finish();
    }

    /**
     * create the end footer view
     *
     * @return the end footer view
     */
    private View createEndFooterView() {
        // The recycler's parent supplies layout parameters for the inflated view. attachToRoot
        // false leaves adding it to the adapter's addFooterView.
        return getLayoutInflater().inflate(R.layout.layout_end_index,
                (ViewGroup) mRecyclerView.getParent(), false);
    }
}
