/*
 * Shows a paged list loaded through FingerPresenter, with pull-to-refresh, load-more, and loading,
 * retry and empty-state layouts. Loads of page 1 (first load, refresh and retry) call loadFingers,
 * and load-more calls refreshFingers. Each request sends the stored user cookie, a fixed "2", the
 * page and a page size of "20". The ObjectDataView callbacks then update the screen: fillData
 * replaces the list and showItems appends a page. Both add an end footer and disable load-more
 * once page equals the reported maxPage. Instead of a flag, showErrorView reads the refresh
 * layout's state to decide whether a failed request was a load-more.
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

import common.storage.prefs.SpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.FingerListBean;
import com.lanrerio.comic.presenter.FingerPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.FingerAdapter;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.view.ObjectDataView;

/**
 * 点赞列表
 */

@Route(path = "/ui/finger")
public class FingerListActivity extends BaseActivity<FingerPresenter> implements ObjectDataView<FingerListBean> {
    @BindView(R.id.recycler_finger)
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
    /**
     * Created in initView. fillData replaces its items and showItems adds to them; each can add
     * the end footer.
     */
    private FingerAdapter fingerAdapter;
    /**
     * Read once in initView from preferences, with an empty string as the default, and sent with
     * every request.
     */
    private String userCookie;
    /**
     * 1-based page last requested. It is reset to 1 by refresh and retry, incremented before each
     * load-more, and compared with maxPage in fillData and showItems.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_finger;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new FingerPresenter(this, this);
    }

    @Override
    protected void initView() {
        userCookie = SpUtils.get("user_cookie", "");
        mTitle.setText(getString(R.string.received_zan));
        mNoDataMsg.setText(getString(R.string.no_finger));
        mBack.setVisibility(View.VISIBLE);
        mLoading.playAnimation();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fingerAdapter = new FingerAdapter(R.layout.item_finger);
        mRecyclerView.setAdapter(fingerAdapter);
        // Refresh restarts at page 1 and turns load-more back on, since a previous last-page
        // result disabled it.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(FingerListActivity.this) != -1) {
                page = 1;
                mPresenter.loadFingers(userCookie, "2", String.valueOf(page), "20");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                // No request is made offline, so the indicators are closed here and the retry
                // layout is shown.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(FingerListActivity.this) != -1) {
                // This is incremented before the request. For example, page 2 with maxPage "2"
                // makes showItems treat the result as the last page.
                page++;
                mPresenter.refreshFingers(userCookie, "2", String.valueOf(page), "20");
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The first request uses the field's initial page of 1.
            mPresenter.loadFingers(userCookie, "2", String.valueOf(page), "20");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView(String msg) {
        // A load-more failure arrives while the layout is in the Loading state, and page is rolled
        // back. Example: a failed request for page 3 returns page to 2, so the next pull asks for
        // 3 again. In any other state page is left as is, and the page > 1 test keeps it at 1 or
        // above.
        if (mRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataFinish() {
        // Closes whichever indicator is running and hides the loading and retry layouts. The list
        // itself is updated only by fillData and showItems.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.retry_button)
    public void getFingerData(View view) {
        // Retry starts over from page 1, so fillData replaces the list with the first page.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            page = 1;
            mPresenter.loadFingers(userCookie, "2", String.valueOf(page), "20");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    @Override
    public void ShowToast(String msg) {
    }

    @Override
    public void fillData(FingerListBean data) {
        // Removing footers first keeps a refresh from stacking a second end footer on one added
        // earlier.
        fingerAdapter.removeAllFooterView();
        // An empty list shows the no-data layout and empties the adapter.
        if (data.getList().size() == 0) {
            fingerAdapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            fingerAdapter.replaceData(data.getList());
            // Example: page 1 with maxPage "1" turns off load-more and shows the end footer at
            // once. parseInt throws NumberFormatException if maxPage is not numeric.
            if (page == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
                fingerAdapter.addFooterView(getEndFooterView());
            }
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItems(FingerListBean data) {
        // Compares the page that was already incremented. Example: page 3 with maxPage "3"
        // appends, disables load-more and adds the footer, while page 2 only appends.
        if (page == Integer.parseInt(data.getMaxPage())) {
            fingerAdapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            fingerAdapter.addFooterView(getEndFooterView());
        } else {
            fingerAdapter.addData(data.getList());
        }
    }

    private View getEndFooterView() {
        // Passing the RecyclerView's parent supplies layout params, and attachToRoot false leaves
        // placing the footer to the adapter.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
