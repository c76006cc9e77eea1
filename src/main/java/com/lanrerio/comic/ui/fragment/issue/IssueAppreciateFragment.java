/*
 * Shows a paged list of appreciation entries for the journal id in the fragment arguments, with
 * pull-to-refresh and load-more at twenty entries per request. Refresh and the first load ask the
 * presenter for page 1, and fillData replaces the list. Load-more asks for currentPage + 1, and
 * showAppreciateDetail appends to the list. currentPage is the shared state: refresh resets it to
 * 1, showAppreciateDetail raises it, and both result methods compare it with maxPage to turn off
 * load-more and add the end footer. showErrorView and getDataFinish only stop the refresh and
 * load-more indicators.
 */
package com.lanrerio.comic.ui.fragment.issue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.presenter.AppreciateDetailPresenter;
import com.lanrerio.comic.view.AppreciateDetailView;
import com.lanrerio.comic.ui.adapter.IssueAppreciateAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

public class IssueAppreciateFragment extends BaseMvpFragment<AppreciateDetailPresenter> implements AppreciateDetailView<AppreciateBean> {
    private Bundle arguments;
    private String journalId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_appreciate)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    //adapter
    private IssueAppreciateAdapter adapter;
    //页码
    private int currentPage = 1;

    /**
     * 底部View
     */
    private View createEndView() {
        // Inflated against the recycler's parent with attachToRoot false, so its layout params
        // suit that parent but it is not attached there; the adapter adds it as a footer.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_appreciate;
    }

    @Override
    public void showErrorView(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void createPresenter() {
        presenter = new AppreciateDetailPresenter(getAppContext(), this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        arguments = getArguments();
        // getArguments() must not be null here or this line throws NullPointerException; journalId
        // is sent with every request below.
        journalId = arguments.getString("journal_id");
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getAppContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new IssueAppreciateAdapter(R.layout.item_list_issue_appreciate);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);//刷新
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            int networkStatus = NetworkUtils.getNetworkType(getAppContext());
            // A network type of -1 takes the offline branch, which finishes both indicators itself
            // because no result callback will come to finish them.
            if (networkStatus != -1) {
                // Reset before the request so that fillData compares page 1 with maxPage.
                currentPage = 1;
                presenter.loadAppreciate("1", "20", "JOURNAL", journalId);
            } else {
                ToastUtil.showToast(getAppContext(), "无网络");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            int networkStatus = NetworkUtils.getNetworkType(getAppContext());
            if (networkStatus != -1) {
                // The next page is requested, and the page number is raised only once that page
                // arrives.
                presenter.loadAppreciateDetail(String.valueOf(currentPage + 1), "20", "JOURNAL", journalId);
            } else {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
        presenter.loadAppreciate("1", "20", "JOURNAL", journalId);
    }

    @Override
    public void fillData(AppreciateBean data) {
        // Drops an end footer left by an earlier last page before the list is replaced.
        adapter.removeAllFooterView();
        // Turned back on for each first-page result so that a refresh after reaching the last page
        // can page again; the branches below turn it off when needed.
        mRefreshLayout.setEnableLoadMore(true);
        // An empty first page empties the adapter and shows the empty layout.
        if (data.getList().size() == 0) {
            adapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(data.getList());
            // With maxPage "1", page 1 is the last, so load-more is turned off and the end footer
            // added; with maxPage "3" it stays on. parseInt throws NumberFormatException if
            // maxPage is not a whole number.
            if (currentPage == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
                adapter.addFooterView(createEndView());
            }
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAppreciateDetail(AppreciateBean data) {
        // With maxPage "3": after the first page currentPage is 1, and load-more requests 2; this
        // raises it to 2, which is not 3, so the data is only appended. The next request is for 3,
        // and reaching 3 disables load-more and adds the footer.
        currentPage++;

        if (currentPage == Integer.parseInt(data.getMaxPage())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndView());
        } else {
            adapter.addData(data.getList());
        }
    }

    @Override
    public void ShowToast(String msg) {

    }
}
