/*
 * Shows one user's appreciation entries as a single-column list that loads twenty entries per
 * page. The first page is requested when the view is set up. Each later page is requested when the
 * refresh layout asks for more. Results come back through the DataOnlyView callbacks: fillData
 * replaces the list with the first page, and showData appends a later one. currentPage tracks the
 * last page asked for and is rolled back when a request fails. Load-more is switched off once the
 * server's maxPage is reached.
 */
package com.lanrerio.comic.ui.fragment.appreciate;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.presenter.AppreciatePresenter;
import com.lanrerio.comic.ui.adapter.connoisseur.ConnoisseurListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.view.DataOnlyView;

public class AppreciateListFragment extends BaseMvpFragment<AppreciatePresenter> implements DataOnlyView<AppreciateBean> {


    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;

    /**
     * 1-based page number of the last page requested. It is raised before a request is made and
     * lowered again by showErrorView.
     */
    private int currentPage = 1;
    private ConnoisseurListAdapter adapter;
    private String userId;
    private Bundle args ;
    //foot
    private View createEndListView() {
        return getLayoutInflater().inflate(R.layout.layout_end_list, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appreciate_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AppreciatePresenter(getFragmentContext(), this);
    }
    // 隐藏时回到列表第一项
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewCreated guards against this hint arriving before the view is bound, when
        // mRecyclerView would still be null.
        if (isViewCreated && !isVisibleToUser) {
            mRecyclerView.scrollToPosition(0);
        }
    }


    @Override
    public void fillData(AppreciateBean appreciateBean) {
        // An empty first page shows the empty layout and turns off load-more, so an empty list
        // never asks for a second page.
        if (appreciateBean.getList().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

            adapter.replaceData(appreciateBean.getList());
            // maxPage arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException. With maxPage "1" and currentPage 1, load-more is switched off
            // right after the first page.
            if (currentPage == Integer.parseInt(appreciateBean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        args = getArguments();
        // The fragment must be created with an arguments Bundle; without one, args is null and
        // this line throws. If there is no "userId" key, null is passed on to the presenter.
        userId = args.getString("userId");
        // Load-more starts only on an explicit pull, not when the list is scrolled to its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        //创建 LayoutManager
        NoScrollGridLayoutManager layoutManager;
        layoutManager = new NoScrollGridLayoutManager(getFragmentContext(), 1);

        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ConnoisseurListAdapter(R.layout.item_all_appreciate);
        mRecyclerView.setAdapter(adapter);

        // The first page goes through loadAppreciate with a literal "1" and a page size of "20".
        // Later pages use loadAppreciateDetail with the same size and mode.
        mPresenter.loadAppreciate("1","20", "LIST",userId);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When getNetworkType returns -1, the load-more spinner is closed without changing
                // currentPage or sending a request.
                if (NetworkUtils.getNetworkType(getFragmentContext()) == -1) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    // The page is advanced before the request is sent, so showData and
                    // showErrorView see the page that was asked for.
                    currentPage++;
                    mPresenter.loadAppreciateDetail(String.valueOf(currentPage),"20","LIST",userId);
                }
            }
        });

    }

    @Override
    public void showData(AppreciateBean appreciateBean) {
        // Appends rather than replaces, so entries from earlier pages stay in the list.
        adapter.addData(appreciateBean.getList());
        mRefreshLayout.finishLoadMore();
        // For example, with maxPage "3", the second pull raises currentPage to 3. After that page
        // is appended, load-more is disabled and the end-of-list footer is added once.
        if (currentPage == Integer.parseInt(appreciateBean.getMaxPage())) {
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndListView());
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showErrorView(String code) {
        // This undoes the increment from onLoadMore, so the failed page is asked for again on the
        // next pull. For example, if the request at 3 fails, currentPage goes back to 2 and the
        // next pull requests 3. The guard keeps the page at 1 or above when the first load fails.
        if (currentPage > 1) {
            currentPage--;
        }
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void ShowToast(String message) {

    }
}
