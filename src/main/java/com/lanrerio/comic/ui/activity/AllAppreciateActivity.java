/*
 * Shows a three-column grid of appreciation entries, fetched through the presenter fifteen per
 * page, with pull-to-refresh reloading page 1 and load-more asking for the next page. The
 * presenter answers through the view callbacks: fillData replaces the adapter contents, showNode
 * appends to them, and getDataFinish or showErrorView close the refresh indicators and switch
 * between the loading and retry layouts. currentPage is the shared state. The listeners set or
 * advance it before each request. The callbacks compare it with the server's max page to decide
 * whether load-more stays enabled.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.presenter.NewAppreciatePresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.AllAppreciateAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.view.NodeDataView;

@Route(path = "/ui/allAppreciate")
public class AllAppreciateActivity extends BaseActivity<NewAppreciatePresenter> implements NodeDataView<NewAppreciateListBean> {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_all)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;


    private AllAppreciateAdapter adapter;

    private String userCookie;
    /**
     * Holds the page most recently requested: it starts at 1, the refresh listener resets it to 1,
     * and load-more pre-increments it.
     */
    private int currentPage = 1;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NewAppreciatePresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_all_appreciate;
    }

    @Override
    protected void initView() {
        mTitle.setText("最近讨论");
        mLoading.playAnimation();
        mBackButton.setVisibility(View.VISIBLE);
        // Read once during setup, defaulting to an empty string when nothing is stored; every
        // request from this screen reuses this value.
        userCookie = SpUtils.getString("user_cookie", "");
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 3);
        // The decoration's span count of 3 matches the layout manager's three columns, so spacing
        // lines up with the grid.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new AllAppreciateAdapter();
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        // a network type of -1 means there is no connection
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // Page is reset before the request so the callbacks compare max_page against page
                // 1; load-more is re-enabled because an earlier last page may have turned it off.
                currentPage = 1;
                mPresenter.loadNewAppreciates(userCookie, String.valueOf(currentPage), "15");
                mRefreshLayout.setEnableLoadMore(true);
            }
            else {
                ToastUtil.showToast(this, "无网络");
                // Both indicators are finished here because no request will be made to finish
                // them, which would otherwise leave the spinner running.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // The page advances before the call, e.g. from 1 to 2 so "2" is requested; if the
                // request fails, showErrorView steps it back.
                mPresenter.refreshNewAppreciates(userCookie, String.valueOf(++currentPage), "15");
            }
            else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        if (NetworkUtils.getNetworkType(this) != -1) {
            // The literal "1" matches currentPage's starting value, so the first fillData
            // comparison uses the right page.
            mPresenter.loadNewAppreciates(userCookie, "1", "15");
        }
        else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView(String errorMessage) {
        // A failed load-more gives back the page it advanced to, so the next attempt asks for it again.
        if (currentPage > 1) {
            currentPage--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        ToastUtil.showToast(this, errorMessage);
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        // Reports an analytics event each time a load completes.
        MobclickAgent.onEvent(this, "B0107");
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    public void fillData(NewAppreciateListBean data) {
        // An empty page hides the grid and disables load-more but leaves the adapter's existing
        // items in place.
        if (data.getList().size() == 0) {
            mRetryLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
        }
        else {
            adapter.replaceData(data.getList());
            mRecyclerView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            // For example, max_page "3" with currentPage 3 turns load-more off, while currentPage
            // 1 keeps it on; parseInt throws NumberFormatException if max_page is not an integer
            // string.
            if (currentPage == Integer.parseInt(data.getMax_page())) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
        // Clears any end-of-list footer that showNode added on a previous last page, so a
        // refreshed list does not keep it.
        adapter.removeAllFooterView();
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showNode(NewAppreciateListBean data) {
        // On the last page, the items are appended, load-more is disabled and an end marker is
        // added as a footer; other pages only append.
        if (currentPage == Integer.parseInt(data.getMax_page())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndView());
        }
        else {
            adapter.addData(data.getList());
        }

    }

    private View createEndView() {
        // Passing the parent supplies layout params while attachToRoot false leaves attaching the
        // view to the adapter's footer.
        return this.getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
