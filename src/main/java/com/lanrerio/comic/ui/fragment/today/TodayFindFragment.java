/*
 * Shows a banner carousel above a paged recommendation list with pull-to-refresh and load-more.
 * Every full load starts with loadBanners; showBanners stores the result and then asks for page 1,
 * so the list always follows the banners. Load-more raises pageIndex and asks for that page.
 * showRecommendPositions replaces or appends rows by pageIndex, stops load-more and adds an end
 * footer on the last page, and shows the no-data layout when banners and list are both empty.
 * showErrorView rolls pageIndex back after a failed page.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.presenter.RecommendPresenter;
import com.lanrerio.comic.view.HomeBannerView;
import com.lanrerio.comic.ui.adapter.FindListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.FeedRootRecyclerView;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.bannerView.Banner;
import com.lanrerio.comic.ui.layout.bannerView.BannerHolderCreator;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TodayFindFragment extends BaseMvpFragment<RecommendPresenter> implements HomeBannerView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.deal_recycler)
    FeedRootRecyclerView mRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_layout)
    ConstraintLayout bannerLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    /**
     * 1-based page on screen: reset to 1 by refresh and retry, raised before load-more, lowered on
     * error when above 1.
     */
    private int pageIndex = 1;
    private String pageSize = "10";
    /**
     * Backing list handed to every FindListAdapter created in showRecommendPositions.
     */
    private ArrayList<RecommendPositionBean.ListBean> dataList;
    /**
     * Read by the empty check in showRecommendPositions; showBanners sets it before it requests
     * page 1.
     */
    private BannerBean bannerBean;


    /**
     * Inflated with the list's parent for layout params but not attached; the adapter adds it as a
     * footer.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * Shared offline handling: stops both refresh spinners so a pull gesture does not hang, hides
     * loading and shows retry.
     */
    private void showNoNetwork() {
        ToastUtil.showToast(getFragmentContext(), getString(R.string.NO_NET));
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }


    public static TodayFindFragment newInstance() {
        TodayFindFragment fragment = new TodayFindFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Retry restarts from page 1 by way of the banners.
     */
    @OnClick(R.id.retry_button)
    public void getHomeData(View view) {
        if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            pageIndex = 1;
            mPresenter.loadBanners();
        } else {
            showNoNetwork();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RecommendPresenter(getFragmentContext(), this);
    }

    /**
     * Banner autoplay is paused here and turned back on in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.setAutoPlay(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.setAutoPlay(true);
        }
    }

    /**
     * Example: a failed load-more had raised pageIndex from 2 to 3; this puts it back to 2, so the
     * next load-more asks for page 3 again. Page 1 is left as it is.
     */
    @Override
    public void showErrorView(String errorMsg) {
        if (pageIndex > 1) {
            pageIndex--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mLoading.playAnimation();
        dataList = new ArrayList<>();
        mRecyclerView.setNestedScrollingEnabled(true);
        // Single-column grid.
        NoScrollGridLayoutManager mLayoutManager = new NoScrollGridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Stays off until a page arrives whose number is below maxPage.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (NetworkUtils.getNetworkType(getFragmentContext()) == -1) {
                    showNoNetwork();
                    return;
                }
                pageIndex = pageIndex + 1;
                mPresenter.loadRecommendPositions(String.valueOf(pageIndex), pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (NetworkUtils.getNetworkType(getFragmentContext()) == -1) {
                    showNoNetwork();
                    return;
                }
                pageIndex = 1;
                mPresenter.loadBanners();
            }
        });

        // Each banner item is inflated from item_find_banner, and its img URL is loaded into
        // ivImg.
        BannerHolderCreator bannerHolderCreator = new BannerHolderCreator<BannerBean.ListBean, View>() {


            @Override
            public void bindView(Context context, BannerBean.ListBean data, int dataPosition, View itemView) {
                ImageView imageView = itemView.findViewById(R.id.ivImg);
                ImageLoader.loadImage(context, data.getImg(), imageView);
            }

            @SuppressLint("InflateParams")
            @Override
            public View createView(Context context, int bannerIndex) {
                return LayoutInflater.from(context).inflate(R.layout.item_find_banner, null);
            }
        };

        banner.setHolderCreator(bannerHolderCreator);
        // Offline at startup stops here; the holder creator is already set, so a later retry can
        // fill the banner.
        if (NetworkUtils.getNetworkType(getFragmentContext()) == -1) {
            showNoNetwork();
            return;
        }
        mPresenter.loadBanners();
    }

    /**
     * Asks for page "1" directly; pageIndex was already set to 1 by whichever path called
     * loadBanners. An empty banner list hides the banner area.
     */
    @Override
    public void showBanners(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
        mPresenter.loadRecommendPositions("1", pageSize);
        List<BannerBean.ListBean> bannerBeanList = bannerBean.getList();
        if (bannerBeanList.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            banner.setBannerData(bannerBeanList);
            // Routes a banner tap by its mapping_type string; each known type opens a
            // RouteNavigator destination and logs event A0203, and unknown types do nothing.
            banner.setOnBannerClickListener((position -> {
                BannerBean.ListBean listBean = bannerBeanList.get(position);
                String mapping_type = listBean.getMapping_type();
                switch (mapping_type) {
                    case "1":
                        RouteNavigator.openComicDetail("/ui/catalog", listBean.getCartoon_vid());
                        MobclickAgent.onEvent(getFragmentContext(), "A0203");
                        break;
                    case "2":
                        RouteNavigator.openTypedDetail("/ui/dailyDetail", listBean.getMapping_id(), "gone");
                        MobclickAgent.onEvent(getFragmentContext(), "A0203");
                        break;
                    case "3":
                        if (TextUtils.isEmpty(listBean.getMapping_url())) {
                            RouteNavigator.openWebPage("/ui/web", listBean.getMapping_url(), listBean.getMapping_id());
                        } else {
                            RouteNavigator.openAddress("/ui/splashWeb", listBean.getMapping_url());
                        }
                        MobclickAgent.onEvent(getFragmentContext(), "A0203");
                        break;
                    case "4":
                        RouteNavigator.openReaderSecondary("/ui/vertical", listBean.getChapter_cartoon_id(), listBean.getMapping_id(), "0", "VISIBLE");
                        MobclickAgent.onEvent(getFragmentContext(), "A0203");
                        break;
                    case "5":
                        MobclickAgent.onEvent(getFragmentContext(), "A0203");
                        RouteNavigator.openMappingShown("/ui/postDetail", "", listBean.getMapping_id(), "4", false);
                        break;
                    case "20":
                        RouteNavigator.openAddress("/ui/splashWeb", listBean.getMapping_url());
                        MobclickAgent.onEvent(getFragmentContext(), "A0203");
                        break;
                }
            }));
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new adapter over dataList on each call and attaches it. Page 1 replaces the rows
     * and removes the end footer; later pages append.
     */
    @Override
    public void showRecommendPositions(RecommendPositionBean recommendPositionBean) {
        BaseQuickAdapter<RecommendPositionBean.ListBean, BaseViewHolder> mBaseQuickAdapter =
                new FindListAdapter(dataList, getContext());
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        if (pageIndex == 1) {
            mBaseQuickAdapter.replaceData(recommendPositionBean.getList());
            mBaseQuickAdapter.removeAllFooterView();
        } else {
            mBaseQuickAdapter.addData(recommendPositionBean.getList());
        }
        // Example: with maxPage "3", loading page 3 makes pageIndex equal 3, which turns load-more
        // off and adds the end footer. Integer.parseInt throws if maxPage is not a decimal
        // integer.
        if (pageIndex == Integer.parseInt(recommendPositionBean.getMaxPage())) {
            mRefreshLayout.setEnableLoadMore(false);
            mBaseQuickAdapter.addFooterView(createFooterView());
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // The no-data view needs both the banner list and all loaded rows to be empty; it also
        // keeps load-more off.
        if (bannerBean.getList().size() <= 0 && mBaseQuickAdapter.getData().size() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The layout must contain every id that TodayFindFragment_ViewBinding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_find;
    }
}
