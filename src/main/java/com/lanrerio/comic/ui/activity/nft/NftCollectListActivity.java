/*
 * Shows a paged single-column list of the user's collected items, with pull-to-refresh and
 * load-more. initView sets up the list and requests page 1 with 20 items using the stored cookie.
 * A refresh repeats that request, and load-more increments page and calls refreshNftCollectList.
 * page holds the last page requested; it is compared with the server's maxPage to turn off
 * load-more, and showLoadError rolls it back by one. Results arrive through showMoreCollects,
 * which replaces the list or shows the empty state, and through showCollectList, which appends.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftCollectListBean;
import com.lanrerio.comic.presenter.NftCollectListPresenter;
import com.lanrerio.comic.view.CollectListView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.NftCollectListAdapter;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/nftCollectList")
public class NftCollectListActivity extends BaseActivity<NftCollectListPresenter> implements CollectListView {
    @BindView(R.id.msg)
    AppCompatTextView mEmptyText;
    @BindView(R.id.nft_no_data_layout)
    ConstraintLayout mDataEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_collect)
    RecyclerView mRecyclerCollect;

    private NftCollectListAdapter adapter;

    private String cookie;
    /**
     * One-based page counter: reset to 1 on refresh and incremented before each load-more request.
     */
    private int page = 1;

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void ShowToast(String string) {

    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NftCollectListPresenter(this, this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        cookie = Hawk.get("user_cookie", "");
        mEmptyText.setText("暂时没有藏品记录");
        // The first request always asks for page "1" with a page size of "20"; the refresh and
        // load-more calls use the same size.
        mPresenter.loadNftCollectList(cookie,"1","20");
        // One column with 24 dp spacing between items, so the grid acts as a vertical list.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        mRecyclerCollect.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtil.dip2px(this, 24), false));
        mRecyclerCollect.setLayoutManager(manager);
        adapter = new NftCollectListAdapter(R.layout.item_nft_collect_list);
        mRecyclerCollect.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A network type of -1 is treated as offline. No request is sent, and both indicators
            // are stopped so the spinner does not keep running.
            if (NetworkUtils.getNetworkType(this) != -1) {
                page = 1;
                mPresenter.loadNftCollectList(cookie,"1","20");
                // Load-more is switched back on because reaching the last page earlier may have
                // turned it off.
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // page is increased before the request, so the result is compared with maxPage
                // using the page just asked for. For example, page 2 sends "3".
                int nextPage = ++page;
                mPresenter.refreshNftCollectList(cookie,String.valueOf(nextPage),"20");
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nft_collect_list;
    }

    /**
     * On error, the empty-state view is hidden and the list stays visible so it can be pulled to retry.
     */
    @Override
    public void showLoadError(String msg) {
        // Undoes the increment made for a failed load-more. If page 3 fails, page goes back to 2
        // and the next load-more asks for 3 again; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mDataEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCollectList(NftCollectListBean nftCollectListBean) {
        // Both branches append the items; the only difference is that load-more is turned off when
        // page equals maxPage. For example, with maxPage "3" and page 3 no further loads are
        // offered. A maxPage that is not a number makes parseInt throw.
        if (page == Integer.parseInt(nftCollectListBean.getMaxPage())) {
            adapter.addData(nftCollectListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            adapter.addData(nftCollectListBean.getList());
        }
    }

    @Override
    public void showMoreCollects(NftCollectListBean nftCollectListBean) {
        // An empty list switches to the empty-state view and hides the refresh layout, so nothing
        // can be pulled until the screen is reopened.
        if(nftCollectListBean.getList().size() == 0) {
            mDataEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mDataEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // Replaces all items, unlike showCollectList, which appends.
            adapter.replaceData(nftCollectListBean.getList());
            // Load-more stays on only while page differs from maxPage.
            if (page == Integer.parseInt(nftCollectListBean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.removeAllFooterView();
        }
    }
}
