/*
 * Shows a paged three-column grid of all comics with category and sort filters, fed by
 * ComicListPresenter through the PairDataView callbacks. initView wires pull-to-refresh, pull-up
 * paging and scroll handling, then requests page 1 and the category list. fillData replaces the
 * grid, showPrimary appends to it, and showSecondary builds two copies of the filter chips: an
 * inline strip and a popup. The filter values and currentPage are shared by every list request,
 * and every filter tap resets currentPage to 1. The toolbar summary appears once the inline strip
 * scrolls out of view, and tapping the toolbar opens the popup copy.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.presenter.ComicListPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.AllComicListAdapter;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.WarpLinearLayout;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.PairDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under /ui/all so other screens can open it by path.
 */
@Route(path = "/ui/all")
public class AllComicActivity extends BaseActivity<ComicListPresenter> implements PairDataView<AllComicListBean, CartoonCategoryBean> {

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.scroll_layout)
    NestedScrollView mScrollView;
    @BindView(R.id.recycler_all_comic)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.choose_layout)
    LinearLayout mChooseLayout;
    @BindView(R.id.cartoon_category_layout)
    WarpLinearLayout mCategoryLayout;
    @BindView(R.id.order_layout)
    WarpLinearLayout mOrderLayout;
    @BindView(R.id.choose_layout_pop)
    RelativeLayout mPopChooseLayout;
    @BindView(R.id.cartoon_category_layout_pop)
    WarpLinearLayout mPopCategoryLayout;
    @BindView(R.id.order_layout_pop)
    WarpLinearLayout mPopOrderLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    @BindView(R.id.category_text)
    TextView categoryText;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_line_toolbar)
    ImageView ivLineToolbar;


    /**
     * Page last requested, counted from 1. Pull-up raises it before the request and showErrorView
     * lowers it again on failure, so it ends up on the last page that loaded.
     */
    private int currentPage = 1;
    /**
     * Pixel height of the inline filter strip, measured after layout. It is the scroll offset at
     * which the toolbar summary appears, and it stays 0 until the first measurement.
     */
    private int chooseLayoutHeight = 0;
    /**
     * Filter values sent with every list request, each starting at "0"; in this class only
     * categoryId and sortType are ever changed.
     */
    private String categoryId = "0";
    private String status = "0";
    private String region = "0";
    private String sortType = "0";
    /**
     * Sort labels shown as chips. A tapped chip is mapped to sortType by comparing its label text.
     */
    private List<String> orderOptions = new ArrayList<>();
    private AllComicListAdapter adapter;
    /**
     * Indexes of the highlighted category and sort chips. They survive each rebuild, so both chip
     * strips redraw with the same selection.
     */
    private int selectedCategoryIndex = 0;
    private int selectedOrderIndex = 0;
    /**
     * Pieces joined into the categoryText summary. A category piece ends in two tabs as a
     * separator, and the 全部 (all) category contributes nothing.
     */
    private String selectedCategoryText = "";
    private String selectedRegionText = "";
    private String selectedStatusText = "";
    private String selectedOrderText = "";

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ComicListPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_all_comic;
    }

    /**
     * mPresenter is used at the end of this method, so initPresenter must already have set it.
     */
    @Override
    protected void initView() {
        mLoading.playAnimation();
        back.setVisibility(View.VISIBLE);
        ivLineToolbar.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.home_icon_serch_black);
        title.setText(R.string.all_comic);
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 25, false));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AllComicListAdapter(R.layout.item_all_comic_list);
        mRecyclerView.setAdapter(adapter);
        // With auto load-more off, the next page is fetched only when the user pulls up.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Refresh restarts at page 1 with the current filters and turns load-more back on, since
        // fillData or showPrimary may have switched it off on the last page.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A network type of -1 takes the offline branch: the spinners stop and the retry
            // layout shows, and no request is sent.
            if (NetworkUtils.getNetworkType(AllComicActivity.this) != -1) {
                currentPage = 1;
                mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
                mRefreshLayout.setEnableLoadMore(true);//设置允许加载更多
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast(AllComicActivity.this, "无网络");
            }
        });

        // Pull-up asks for the next page with the same filters and page size 15; its offline
        // branch matches the refresh listener.
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(AllComicActivity.this) != -1) {
                // The page is advanced before the request so that showPrimary can compare the page
                // it receives against maxPage.
                currentPage++;
                mPresenter.refreshComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);

            } else {

                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast(AllComicActivity.this, "无网络");

            }
        });

        // Once the scroll offset reaches the inline strip's height, that strip is out of view and
        // the toolbar summary is shown. With a height of 300, scrollY 299 hides the toolbar and
        // 300 shows it. Any scroll also closes the popup filter.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY - chooseLayoutHeight >= 0) {
                mToolBarLayout.setVisibility(View.VISIBLE);
            } else {
                mToolBarLayout.setVisibility(View.GONE);
            }
            mPopChooseLayout.setVisibility(View.GONE);
        });

        // Order matters: index 0 (推荐) matches the starting sortType "0" and selectedOrderIndex 0.
        orderOptions.add("推荐");
        orderOptions.add("更新");
        // Two separate requests go out: the page-1 list and the category list that feeds the
        // chips.
        mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
        mPresenter.loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The height is read in a posted task so that it is taken after layout, when the strip has
        // its real size.
        mChooseLayout.post(() -> {
            chooseLayoutHeight = mChooseLayout.getHeight();
        });
        MobclickAgent.onEvent(this, "A0206");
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
    public void showErrorView(String msg) {
        if (currentPage > 1) {
            currentPage--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mNoDataMsg.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondaryError(String msg) {

    }

    /**
     * Inflated against the RecyclerView's parent so it gets layout params, but it is not attached
     * here.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.layout_all_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void fillData(AllComicListBean data) {
        adapter.replaceData(data.getList());
        if (data.getList().size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataMsg.setVisibility(View.VISIBLE);
        } else {
            mRetryLayout.setVisibility(View.GONE);
            mNoDataMsg.setVisibility(View.GONE);
            if (currentPage == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);//设置不允许加载更多
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

        }

        // This clears any end footer that showPrimary added for an earlier result, so a fresh list
        // never starts with it.
        adapter.removeAllFooterView();
    }


    @OnClick(R.id.retry_button)
    public void getAllComicListData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            currentPage = 1;
            mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
            mPresenter.loadCategories();
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(AllComicActivity.this, "无网络");
        }
    }


    @Override
    public void showSecondary(CartoonCategoryBean data) {
        buildFilterMenus(data);
        buildCategoryBar(data);
    }

    @OnClick(R.id.toolbar_layout)
    public void showPopupWindow(View view) {
        mPopChooseLayout.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.click_close)
    public void hidePopupWindow(View view) {
        mPopChooseLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_right)
    public void toSearch(View view) {
        // Opens the search route with the "see" argument.
        RouteNavigator.openCategoryType("/ui/search", "see");
    }

    @SuppressLint("SetTextI18n")
    private void buildFilterMenus(CartoonCategoryBean data) {

        //绘制分类
        mPopCategoryLayout.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_cartoon_category, null);
            TextView item = view.findViewById(R.id.title);
            item.setText(data.getList().get(i).getTitle());
            if (i == selectedCategoryIndex) {
                item.setTextColor(getColor(R.color.buttonClickableBgColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if ("全部".equals(data.getList().get(i).getTitle())) {
                    selectedCategoryText = "";
                } else {
                    selectedCategoryText = data.getList().get(i).getTitle() + "\t\t";
                }
            } else {
                item.setTextColor(getColor(R.color.unClickableCodeTextColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // A tap finds its own index by identity among the current children, which matches the
            // data index because the chips are added in list order. That entry's id becomes
            // categoryId, paging restarts at 1, both strips are rebuilt, and the view scrolls to
            // the top so the new first page shows. The id is also sent as an analytics event.
            item.setOnClickListener((v) -> {
                MobclickAgent.onEvent(AllComicActivity.this, "A0207");
                for (int index = 0; index < mPopCategoryLayout.getChildCount(); index++) {
                    TextView t = (TextView) mPopCategoryLayout.getChildAt(index);
                    if (v == t) {
                        selectedCategoryIndex = index;

                        t.setTextColor(getColor(R.color.buttonClickableBgColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        if ("全部".equals(data.getList().get(index).getTitle())) {
                            selectedCategoryText = "";
                        } else {
                            selectedCategoryText = data.getList().get(index).getTitle() + "\t\t";
                        }
                        currentPage = 1;
                        categoryId = data.getList().get(index).getId();
                        mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
                        buildFilterMenus(data);
                        buildCategoryBar(data);
                        mScrollView.scrollTo(0, 0);
                        MobclickAgent.onEvent(AllComicActivity.this, data.getList().get(index).getId());
                    } else {
                        t.setTextColor(getColor(R.color.unClickableCodeTextColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            });
            mPopCategoryLayout.addView(item);
        }


        // 绘制排序
        mPopOrderLayout.removeAllViews();
        // Sort chips follow the same pattern, driven by orderOptions instead of server data.
        for (int i = 0; i < orderOptions.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_cartoon_category, null);
            TextView item = view.findViewById(R.id.title);
            item.setText(orderOptions.get(i));
            if (i == selectedOrderIndex) {
                item.setTextColor(getColor(R.color.buttonClickableBgColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                selectedOrderText = orderOptions.get(selectedOrderIndex);
            } else {
                item.setTextColor(getColor(R.color.unClickableCodeTextColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Maps the tapped label to sortType: 推荐 gives "0" and any other label gives "3".
            // Paging then restarts and both strips are rebuilt, as with a category tap.
            item.setOnClickListener((v) -> {
                MobclickAgent.onEvent(AllComicActivity.this, "A0207");

                for (int index = 0; index < mPopOrderLayout.getChildCount(); index++) {
                    TextView t = (TextView) mPopOrderLayout.getChildAt(index);
                    if (v == t) {
                        selectedOrderIndex = index;
                        t.setTextColor(getColor(R.color.buttonClickableBgColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        currentPage = 1;
                        if (orderOptions.get(index).equals("推荐")) {
                            sortType = "0";
                            selectedOrderText = "推荐";
                        } else {
                            sortType = "3";
                            selectedOrderText = "更新";
                            MobclickAgent.onEvent(this, "A0239");
                        }
                        mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
                        buildFilterMenus(data);
                        buildCategoryBar(data);
                        mScrollView.scrollTo(0, 0);

                    } else {
                        t.setTextColor(getColor(R.color.unClickableCodeTextColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            });
            mPopOrderLayout.addView(item);
        }
        // Example: a category titled Action with order 推荐 gives "Action\t\t推荐". With 全部 it gives
        // just "推荐". trim strips only the ends, so the inner tabs remain.
        categoryText.setText((selectedCategoryText + selectedRegionText + selectedStatusText + selectedOrderText).trim());

    }

    @SuppressLint("SetTextI18n")
    private void buildCategoryBar(CartoonCategoryBean data) {
        //绘制分类
        mCategoryLayout.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_cartoon_category, null);
            TextView item = view.findViewById(R.id.title);
            item.setText(data.getList().get(i).getTitle());

            if (i == selectedCategoryIndex) {
                item.setTextColor(getColor(R.color.buttonClickableBgColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                if ("全部".equals(data.getList().get(i).getTitle())) {
                    selectedCategoryText = "";

                } else {
                    selectedCategoryText = data.getList().get(i).getTitle() + "\t\t";
                }
            } else {
                item.setTextColor(getColor(R.color.unClickableCodeTextColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            item.setOnClickListener((v) -> {
                MobclickAgent.onEvent(AllComicActivity.this, "A0207");

                for (int index = 0; index < mCategoryLayout.getChildCount(); index++) {
                    TextView t = (TextView) mCategoryLayout.getChildAt(index);
                    if (v == t) {
                        selectedCategoryIndex = index;

                        t.setTextColor(getColor(R.color.buttonClickableBgColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if ("全部".equals(data.getList().get(index).getTitle())) {
                            selectedCategoryText = "";
                        } else {
                            // This value is short-lived: the rebuild calls below recompute
                            // selectedCategoryText, with its trailing tabs, from
                            // selectedCategoryIndex.
                            selectedCategoryText = data.getList().get(index).getTitle();
                        }
                        currentPage = 1;
                        categoryId = data.getList().get(index).getId();
                        mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
                        buildFilterMenus(data);
                        buildCategoryBar(data);
                        MobclickAgent.onEvent(AllComicActivity.this, data.getList().get(index).getId());
                    } else {
                        t.setTextColor(getColor(R.color.unClickableCodeTextColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            });
            mCategoryLayout.addView(item);
        }


        //绘制排序
        mOrderLayout.removeAllViews();
        for (int i = 0; i < orderOptions.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_cartoon_category, null);
            TextView item = view.findViewById(R.id.title);
            item.setText(orderOptions.get(i));
            if (i == selectedOrderIndex) {
                item.setTextColor(getColor(R.color.buttonClickableBgColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                selectedOrderText = orderOptions.get(selectedOrderIndex);
            } else {
                item.setTextColor(getColor(R.color.unClickableCodeTextColor));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
            item.setOnClickListener((v) -> {
                MobclickAgent.onEvent(AllComicActivity.this, "A0207");

                for (int index = 0; index < mOrderLayout.getChildCount(); index++) {
                    TextView t = (TextView) mOrderLayout.getChildAt(index);
                    if (v == t) {
                        selectedOrderIndex = index;
                        t.setTextColor(getColor(R.color.buttonClickableBgColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        currentPage = 1;
                        if (orderOptions.get(index).equals("推荐")) {
                            sortType = "0";
                            selectedOrderText = "推荐";
                        } else {
                            sortType = "3";
                            selectedOrderText = "更新";
                            // This sort tap logs a different analytics id from the popup's own
                            // sort tap.
                            MobclickAgent.onEvent(this, "A0238");
                        }
                        mPresenter.loadComicList(String.valueOf(currentPage), "15", categoryId, status, region, sortType);
                        buildFilterMenus(data);
                        buildCategoryBar(data);
                    } else {
                        t.setTextColor(getColor(R.color.unClickableCodeTextColor));
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            });

            mOrderLayout.addView(item);
        }
        // New chips may wrap onto more or fewer rows, so the strip is measured again after layout
        // to keep the toolbar threshold right.
        mChooseLayout.post(() -> {
            chooseLayoutHeight = mChooseLayout.getHeight();
        });
        categoryText.setText((selectedCategoryText + selectedRegionText + selectedStatusText + selectedOrderText).trim());


    }


    @Override
    public void showPrimary(AllComicListBean data) {
        if (currentPage == Integer.parseInt(data.getMaxPage())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);//设置不允许加载更多
            adapter.addFooterView(createFooterView());
        } else {
            adapter.addData(data.getList());
        }
    }

}
