/*
 * Lists the appreciation entries for one comic in a single-column list, 20 per page, through
 * AppreciatePresenter2 with the "COMIC" type and the injected comicId. Page 1 comes back through
 * fillData, on start or refresh, and each further page comes back through showItem. pageIndex is
 * advanced before a load-more request and given back by showErrorView if that request fails.
 * getDataFinish and showErrorView end the pull-to-refresh states.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.presenter.AppreciatePresenter2;
import com.lanrerio.comic.view.ItemSimpleView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.AppreciateAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.NetworkUtils;

/**
 * 漫画赏析列表
 */
@Route(path = "/ui/comic/appreciate")
public class ComicAppreciateListActivity extends BaseActivity<AppreciatePresenter2> implements ItemSimpleView<AppreciateBean> {

    @BindView(R.id.title)
    TextView mTitle;//标题

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;

    @BindView(R.id.back)
    ImageView mBackButton;//返回键

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新控件

    @BindView(R.id.recycler_comic)
    RecyclerView mRecyclerView;//列表

    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;//加载View

    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;

    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;//缺省文字

    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;//加载失败view

    /**
     * Filled by ARouter.inject in initView from the intent's "id" extra; it must be set before any
     * request, since each one passes it.
     */
    @Autowired(name = "id")
    String comicId;

    private AppreciateAdapter adapter;

    /**
     * 1-based page last requested. Load-more advances it before asking, and refresh resets it to
     * 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_comic_appreciate_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AppreciatePresenter2(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.appreciate_area));
        mNoDataMsg.setText(getString(R.string.no_appreciate));
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Injection has to come before the first loadAppreciate call below, which reads comicId.
        ARouter.getInstance().inject(this);
        mLoading.playAnimation();
        mBackButton.setVisibility(View.VISIBLE);
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AppreciateAdapter(R.layout.item_appreciate);
        mRecyclerView.setAdapter(adapter);
        //刷新监听
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // Refresh always asks for page "1" and resets pageIndex to match, re-enabling
                // load-more that an end page may have turned off.
                pageIndex = 1;
                mPresenter.loadAppreciate("1", "20", "COMIC", comicId);
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        //加载更多监听
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // Advancing first means the request and the later showItem both see the new page,
                // e.g. 1 becomes 2 and page 2 is requested.
                ++pageIndex;
                mPresenter.loadAppreciateDetail(String.valueOf(pageIndex), "20", "COMIC", comicId);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        // Offline at start, the list is hidden and the retry view shown; no request is made.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadAppreciate("1", "20", "COMIC", comicId);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Errors only end the refresh and load-more states, and a failed load-more gives back its
     * page.
     */
    @Override
    public void showErrorView(String message) {
        if (pageIndex > 1) {
            pageIndex--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        // Unlike the offline paths, a finished request shows the list again and hides the retry
        // view.
        mRecyclerView.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * 退出
     *
     * @param view view
     */
    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    public void fillData(AppreciateBean data) {
        // On an empty first page, the adapter is emptied and the no-data view is shown.
        if (data.getList().size() == 0) {
            adapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(data.getList());
            // With pageIndex 1 and maxPage "1", load-more is turned off; otherwise its state is
            // left as the refresh set it. maxPage must parse as an integer.
            if (pageIndex == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.GONE);
        }
        // Clears any end footer from earlier paging, since page 1 starts the list over.
        adapter.removeAllFooterView();
    }

    @Override
    public void showItem(AppreciateBean data) {
        // pageIndex already holds the received page. When it equals maxPage, e.g. 3 of 3, the
        // items are appended, load-more stops and the end footer is shown.
        if (pageIndex == Integer.parseInt(data.getMaxPage())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndView());
        } else {
            adapter.addData(data.getList());
        }

    }

    private View createEndView() {
        // Inflated with the list's parent for layout params but not attached; the adapter adds it
        // as a footer.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }


    @Override
    public void ShowToast(String msg) {

    }
}
