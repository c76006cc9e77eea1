/*
 * Shows a paged list of notices, 20 per page, loaded through a NoticeListPresenter. The fillData
 * callback replaces the list and appendData adds to it. currentPage is shared state: the first
 * load, refresh and retry set it to 1 and call loadNoticeList, while load-more asks for
 * currentPage + 1 and appendData advances the counter. getDataFinish and showErrorView stop the
 * refresh spinners and switch between the loading, retry and list views. With no network, the
 * retry layout is shown and no request is made.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.presenter.NoticeListPresenter;
import com.lanrerio.comic.view.NoticeListView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.NoticeAdapter;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

@Route(path = "/ui/notice")
public class NoticeActivity extends BaseActivity<NoticeListPresenter> implements NoticeListView<NoticeListBean> {

    @BindView(R.id.recycler_notice)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;

    private NoticeAdapter adapter;
    /**
     * The last page received, counting from 1. It is compared with the response's max page to
     * decide when loading more stops.
     */
    private int currentPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NoticeListPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The loading animation starts right away. The loading view is hidden later by
        // getDataFinish, by showErrorView or by a no-network branch.
        mLoading.playAnimation();
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.notice));
        mNoDataMsg.setText(getString(R.string.no_notice));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; only fillData and appendData supply its items.
        adapter = new NoticeAdapter(R.layout.item_message_image);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (NetworkUtils.getNetworkType(NoticeActivity.this) != -1) {
                    // Refresh restarts at page 1 and turns load-more back on. fillData or
                    // appendData can turn it off again once the last page is reached.
                    currentPage = 1;
                    mPresenter.loadNoticeList(String.valueOf(currentPage), "20");
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    // With no network, both spinners are stopped and the retry layout takes the
                    // place of the loading view.
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    mLoadView.setVisibility(View.GONE);
                    mRetryLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (NetworkUtils.getNetworkType(NoticeActivity.this) != -1) {
                    // Asks for the page after currentPage; currentPage advances only once
                    // appendData receives that page.
                    mPresenter.loadMoreNotices(String.valueOf(currentPage + 1), "20");
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    mLoadView.setVisibility(View.GONE);
                    mRetryLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The first request asks for page 1, because currentPage starts at 1.
        if (NetworkUtils.getNetworkType(this) != -1){
            mPresenter.loadNoticeList(String.valueOf(currentPage), "20");
        }else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFinish() {
        // Stops both spinners and hides the loading and retry views. The no-data layout is left
        // alone, because fillData manages it.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void ShowToast(String msg) {

    }

    @OnClick({R.id.back})
    public void toFinish(View view) {
        finish();
    }

    /**
     * Reloads page 1 through loadNoticeList, so the result replaces the list.
     */
    @OnClick(R.id.retry_button)
    public void getSystemData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The loading view is shown again while the new request runs.
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            currentPage = 1;
            mPresenter.loadNoticeList(String.valueOf(currentPage), "20");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Does the same teardown as getDataFinish but leaves the retry layout visible. The msg
        // argument is not shown.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendData(NoticeListBean noticeListBean) {
        // The counter advances before the max-page check. For example, with currentPage 2 and a
        // reply whose maxPage is "3", currentPage becomes 3, load-more turns off and the end
        // footer is added. Since the test is equality, a maxPage that currentPage never equals
        // leaves load-more on. A maxPage that is not an integer string makes parseInt throw.
        currentPage = currentPage + 1;
        if (currentPage == Integer.parseInt(noticeListBean.getMaxPage())) {
            adapter.addData(noticeListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndView());
        } else {
            adapter.addData(noticeListBean.getList());
        }

    }

    @Override
    public void fillData(NoticeListBean noticeListBean) {
        // An empty first page shows the no-data layout and empties the adapter.
        if (noticeListBean.getList().size() == 0) {
            adapter.replaceData(noticeListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(noticeListBean.getList());
            // The page-1 requests set currentPage to 1, so a maxPage of "1" turns load-more off
            // here and a larger value leaves it on.
            if (currentPage == Integer.parseInt(noticeListBean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        }

        // Removes the end footer that appendData may have added, so a replaced list does not keep
        // it.
        adapter.removeAllFooterView();
    }

    private View createEndView() {
        // Inflates against the RecyclerView's parent to get layout params without attaching the
        // view; appendData adds it as a footer.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
