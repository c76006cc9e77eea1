/*
 * Shows the collectibles home screen: a banner carousel with neighbouring pages partly revealed,
 * above a single-column list with pull-to-refresh and paged load-more. The presenter is asked for
 * data and reports back through the NftHomeView callbacks: showMoreNftHome replaces the list,
 * showNftHomeList appends to it, and getDataFinish or showLoadError closes whichever spinner is
 * open. The listeners and these callbacks share the page counter and loadingMore flag, so a failed
 * load-more can be undone before the next attempt.
 */
package com.lanrerio.comic.ui.fragment.nft;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftBannerBean;
import com.lanrerio.comic.data.entity.NftHomeListBean;
import com.lanrerio.comic.presenter.NftHomePresenter;
import com.lanrerio.comic.view.NftHomeView;
import com.lanrerio.comic.ui.adapter.NftHomeListAdapter;
import com.lanrerio.comic.ui.adapter.BannerAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 藏品首页
 */

public class NftHomeFragment extends BaseMvpFragment<NftHomePresenter> implements NftHomeView {


    @BindView(R.id.recycler_home)
    RecyclerView mRecyclerHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewpager)
    BannerViewPager<NftBannerBean.BannerEntity> mViewPager;

    private NftHomeListAdapter adapter;
    /**
     * One-based page counter. Refresh resets it to 1, and load-more increments it before
     * requesting, so it holds the number of the last page asked for; a failed load-more
     * steps it back.
     */
    private int page = 1;
    /**
     * True only from a load-more request until getDataFinish or showLoadError; showLoadError reads
     * it to decide whether page must be stepped back, so an error after a refresh leaves page at
     * 1.
     */
    private boolean loadingMore = false;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Both first requests start here, using the same page 1 and size 20 pair as the refresh
        // listener, which matches page's starting value.
        presenter.loadNftHomeList("1", "20");
        presenter.loadNftBanner();

        //初始化recyclerView区域
        NoScrollGridLayoutManager grid = new NoScrollGridLayoutManager(context(), 1);
        mRecyclerHome.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtil.dip2px(context(), 40.0F), false));
        mRecyclerHome.setLayoutManager(grid);
        adapter = new NftHomeListAdapter(R.layout.item_nft_list);
        mRecyclerHome.setAdapter(adapter);

        //轮播图
        int width = DisplayUtil.getScreenWidth(context()) - DisplayUtil.dip2px(context(), 290.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The pager is shifted left by width less 20dp, and width is then given as the reveal
        // width. For example, on a 1080-pixel screen where 290dp and 20dp come to 870 and 60
        // pixels, width is 210, the left margin is -150 and 210 pixels of neighbouring pages show.
        params.setMargins(-width + DisplayUtil.dip2px(context(), 20.0F), DisplayUtil.dip2px(context(), 20.0F), 0, 0);
        mViewPager.setLayoutParams(params);
        // create() runs after the adapter and reveal width are set; the banners themselves arrive
        // later through refreshData in showNftBanners.
        mViewPager.setAdapter(new BannerAdapter(context()))
                .setRevealWidth(width)
                .create();



        //初始化RefreshLayout
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {// 刷新
            // A network type of -1 is taken as no connection; any other value counts as online.
            if (NetworkUtils.getNetworkType(context()) != -1) {
                page = 1;
                loadingMore = false;
                presenter.loadNftHomeList("1", "20");
                // Turns load-more back on, which an empty result or a result at the last page may
                // have switched off.
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(context(), "无网络");
                // No request is sent on this path, so the same pair of calls made in getDataFinish
                // and showLoadError is made here directly.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {//加载
            if (NetworkUtils.getNetworkType(context()) != -1) {
                loadingMore = true;
                // The pre-increment advances page before the request goes out: from 1 this asks
                // for page 2, and showLoadError turns page back to 1 if that request fails.
                presenter.loadNftRecommend(String.valueOf(++page), "20");
            } else {
                ToastUtil.showToast(context(), "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nft_home;
    }


    @Override
    public void getDataFinish() {
        // Cleared here so that an error arriving after a successful load-more does not roll page
        // back.
        loadingMore = false;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }


    @Override
    protected void initPresenter() {
        presenter = new NftHomePresenter(getActivity(), this);
    }

    @Override
    public void showLoadError(String msg) {//错误处理
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreNftHome(NftHomeListBean nftHomeListBean) {//刷新列表
        // An empty result empties the current list.
        if (nftHomeListBean.getList().size() == 0) {
            adapter.replaceData(nftHomeListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            adapter.replaceData(nftHomeListBean.getList());
            // The last page is reached when page equals the parsed maxPage; Integer.parseInt
            // throws NumberFormatException if maxPage is not a plain integer.
            if (page == Integer.parseInt(nftHomeListBean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.removeAllFooterView();
        }
    }

    @Override
    public void showNftBanners(NftBannerBean nftBannerBean) {//轮播图
        mViewPager.refreshData(nftBannerBean.getBanner());
    }

    @Override
    public void showNftHomeList(NftHomeListBean nftHomeListBean) {//继续添加
        // Rows are appended, not replaced; with page 3 and maxPage "3" the rows are added and
        // load-more is switched off.
        if (page == Integer.parseInt(nftHomeListBean.getMaxPage())) {
            adapter.addData(nftHomeListBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            adapter.addData(nftHomeListBean.getList());
        }
    }
}
