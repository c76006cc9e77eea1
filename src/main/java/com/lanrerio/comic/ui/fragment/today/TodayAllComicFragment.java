/*
 * Shows a paged three-column grid of comics with category and order filters, and keeps that list
 * in step with a presenter. The presenter is asked for pages through loadComicList or
 * refreshComicList and for the category list through loadCategories. It answers through fillData,
 * which replaces the whole list, and showPrimary, which appends to it; showSecondary receives the
 * categories. The filter state lives in fields (current ids, selected indexes and labels) that are
 * shared by two copies of the filter UI: an inline block and a popup opened from a toolbar.
 * Clicking either copy updates those fields, reloads page 1 and rebuilds both copies, so their
 * highlights stay matched.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.presenter.ComicListPresenter;
import com.lanrerio.comic.ui.adapter.AllComicListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.WarpLinearLayout;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.view.PairDataView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TodayAllComicFragment extends BaseMvpFragment<ComicListPresenter> implements PairDataView<AllComicListBean, CartoonCategoryBean> {
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_all_comic)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_layout)
    NestedScrollView mScrollView;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.category_text)
    TextView categoryText;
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
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolBarLayout;

    private AllComicListAdapter comicAdapter;
    /**
     * One-based page counter sent with every list request. Load-more raises it; pull-to-refresh
     * and any filter click reset it to 1. fillData and showPrimary compare it with the response's
     * maxPage to decide whether more pages exist.
     */
    private int pageIndex = 1;
    /**
     * 分类选择的layout 高度
     */
    private int chooseLayoutHeight = 0;

    //当前选择的条件id
    private String categoryId = "0";
    /**
     * Filter values are passed as strings in every list request. In this class only categoryId and
     * orderFilter are ever reassigned; the other two stay "0".
     */
    private String statusFilter = "0";
    private String chargeFilter = "0";
    private String orderFilter = "0";

    private List<String> chargeTypes = new ArrayList<String>();
    private List<String> statusTypes = new ArrayList<String>();
    /**
     * The position of a title in this list matches the child index of that title in both order
     * layouts, and the click handlers rely on this to map a tapped view back to a title.
     */
    private List<String> orderTypes = new ArrayList<String>();

    /**
     * A single index into the category list, read by both the popup and the inline layouts.
     * Rebuilding either layout therefore highlights the same entry.
     */
    private int selectedCategoryIndex = 0;
    private int selectedChargeIndex = 0;
    private int selectedStatusIndex = 0;
    private int selectedOrderIndex = 0;

    /**
     * These labels are joined and trimmed to form the summary text in categoryText. Only
     * categoryLabel and orderLabel are ever written in this class.
     */
    private String categoryLabel = "";
    private String chargeLabel = "";
    private String statusLabel = "";
    private String orderLabel = "";

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null but carries no values.
     */
    public static TodayAllComicFragment newInstance() {
        TodayAllComicFragment fragment = new TodayAllComicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The RecyclerView's parent is passed only so that the inflated footer gets layout params.
     * With attachToRoot false, the adapter is the one that places the footer.
     */
    private View createEndFooterView() {
        // footer view
        return getLayoutInflater().inflate(R.layout.layout_all_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * Replaces the adapter's contents instead of appending, so it suits a page-1 response. It then
     * picks among the no-data, has-more and last-page states.
     */
    @Override
    public void fillData(AllComicListBean data) {
        comicAdapter.replaceData(data.getList());
        // With an empty result, load-more is switched off, so the user cannot pull for page 2 of
        // nothing.
        if (data.getList().size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataMsg.setVisibility(View.VISIBLE);
        } else {
            mRetryLayout.setVisibility(View.GONE);
            mNoDataMsg.setVisibility(View.GONE);
            // maxPage arrives as a string and is parsed here; a value that is not numeric makes
            // Integer.parseInt throw. Example: pageIndex 1 and maxPage "1" turns load-more off,
            // while maxPage "4" keeps it on.
            if (pageIndex == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
        // Removes any end footer that showPrimary added for an earlier filter, because the list
        // was just replaced.
        comicAdapter.removeAllFooterView();
    }


    @OnClick(R.id.retry_button)
    public void getAllComicListData(View view) {
        // The code treats a network type of -1 as no network. A retry reloads the current
        // pageIndex rather than page 1, adding it to the list after page 1, and reloads the
        // categories too.
        if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            if (pageIndex > 1) {
                ((ComicListPresenter) presenter).refreshComicList(String.valueOf(pageIndex), "15", categoryId, statusFilter, chargeFilter, orderFilter);
            } else {
                presenter.loadComicList(String.valueOf(pageIndex), "15", categoryId, statusFilter, chargeFilter, orderFilter);
            }

            presenter.loadCategories();
        } else {
            // Both spinners must be stopped here, or a pull that triggered this path would keep
            // animating with no request in flight.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getHostContext(),"无网络");
        }
    }

    @Override
    public void ShowToast(String message) {

    }

    /**
     * Called after a request completes. It stops both refresh spinners and hides the full-screen
     * loading and retry layers; whether the empty-data message shows is left to fillData.
     */
    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.click_close)
    public void hidePopupWindow(View view) {
        mPopChooseLayout.setVisibility(View.GONE);
    }

    @Override
    protected void createPresenter() {
        presenter = new ComicListPresenter(getHostContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The height is read in a posted runnable because the view has not been measured yet at
        // resume time. Until that runnable runs, chooseLayoutHeight stays 0, and the scroll check
        // then treats every position as past the filter block.
        mChooseLayout.post(() -> chooseLayoutHeight = mChooseLayout.getHeight());
        MobclickAgent.onEvent(getHostContext(), "A0206");
    }

    /**
     * Shows the retry layer and hides the no-data message so that the two states never overlap.
     */
    @Override
    public void showErrorView(String errorMsg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mNoDataMsg.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_layout)
    public void showPopupWindow(View view) {
        mPopChooseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_comic_list;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mLoading.playAnimation();
        // The grid has three columns, and the decoration is given the same span count so that its
        // spacing lines up with the layout.
        final NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(getHostContext(), 3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 25, false));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        comicAdapter = new AllComicListAdapter(R.layout.item_all_comic_list);
        mRecyclerView.setAdapter(comicAdapter);


        mRefreshLayout.setEnableRefresh(true);
        // Automatic loading at the bottom is off, so the next page is only requested by an
        // explicit pull-up gesture.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh always goes back to page 1 with the current filters. Load-more is
        // re-enabled right away, and fillData may switch it off again once the response arrives.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
                pageIndex = 1;
                ((ComicListPresenter) presenter).loadComicList(String.valueOf(1), "15", categoryId, statusFilter, chargeFilter, orderFilter);
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getHostContext(),"无网络");
            }
        });
        // pageIndex is raised before the request is sent. If the request fails, the counter stays
        // advanced, and the retry button then asks for that same page again.
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
                pageIndex += 1;
                ((ComicListPresenter) presenter).refreshComicList(String.valueOf(pageIndex), "15", categoryId, statusFilter, chargeFilter, orderFilter);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getHostContext(),"无网络");
            }
        });
        //滚动超过分类选择区域高度时显示顶部筛选栏，并隐藏弹出的筛选层
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: with a filter block 300px tall, scrollY 299 hides the toolbar and
                // scrollY 300 shows it.
                if (scrollY - chooseLayoutHeight >= 0) {
                    mToolBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mToolBarLayout.setVisibility(View.GONE);
                }
                // Any scroll movement closes the popup filter panel, so it never floats over
                // content that has moved.
                mPopChooseLayout.setVisibility(View.GONE);
            }
        });

        chargeTypes.add("全部");
        chargeTypes.add("免费");
        chargeTypes.add("付费");
        chargeTypes.add("限时免费");

        statusTypes.add("全部");
        statusTypes.add("连载中");
        statusTypes.add("完结");

        // Order titles only. The click handlers send "0" for "推荐" and "3" for every other entry.
        orderTypes.add("推荐");
        orderTypes.add("一周热门");
        orderTypes.add("新鲜上架");
        orderTypes.add("最近更新");

        // The first load uses the default filters. The categories are requested separately, and
        // the filter rows are built only once showSecondary receives them.
        presenter.loadComicList(String.valueOf(pageIndex), "15", categoryId, statusFilter, chargeFilter, orderFilter);

        presenter.loadCategories();

    }

    @Override
    public void showSecondary(CartoonCategoryBean bean) {
        // 分类Layout
        refreshPopupViews(bean);
        refreshCategoryViews(bean);
    }

    @Override
    public void showSecondaryError(String errorMsg) {

    }

    @SuppressLint("SetTextI18n")
    private void refreshPopupViews(CartoonCategoryBean bean) {
        // The rows are cleared before rebuilding, because this method runs again after every
        // selection.
        mPopCategoryLayout.removeAllViews();
        TextView title;
        for (int i = 0; i < bean.getList().size(); i++) {
            title = (TextView) (LayoutInflater.from(getContext())
                    .inflate(R.layout.item_cartoon_category, null)
                    .findViewById(R.id.title));
            title.setText(bean.getList().get(i).getTitle());

            // While the rows are built, the highlighted entry also sets categoryLabel. "全部" adds
            // nothing to the summary text.
            if (i == selectedCategoryIndex) {
                title.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                if ("全部".equals(bean.getList().get(i).getTitle())) {
                    categoryLabel = "";
                } else {
                    categoryLabel = bean.getList().get(i).getTitle() + "\t\t";
                }
            } else {
                title.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
            }
            // The tapped view is found by identity among the layout's children. Its index j is
            // then used directly into bean.getList(), which works because children were added in
            // list order.
            title.setOnClickListener(v -> {
                MobclickAgent.onEvent(getHostContext(), "A0207");  //分类点击
                for (int j = 0; j < mPopCategoryLayout.getChildCount(); j++) {
                    TextView child = (TextView) mPopCategoryLayout.getChildAt(j);
                    if (v == child) {
                        selectedCategoryIndex = j;
                        child.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                        if ("全部".equals(bean.getList().get(j).getTitle())) {
                            categoryLabel = "";
                        } else {
                            categoryLabel = bean.getList().get(j).getTitle() + "\t\t";
                        }
                        pageIndex = 1;
                        categoryId = bean.getList().get(j).getId();
                        ((ComicListPresenter) presenter).loadComicList(String.valueOf(1), "15", categoryId, statusFilter, chargeFilter, orderFilter);
                        // Both copies are rebuilt so the inline block reflects the choice made in
                        // the popup. The rebuild also replaces every view and listener created in
                        // this pass.
                        refreshPopupViews(bean);
                        refreshCategoryViews(bean);
                        // The page returns to the top, so the newly filtered page 1 is shown from
                        // its first row.
                        mScrollView.scrollTo(0, 0);
                        MobclickAgent.onEvent(getHostContext(), bean.getList().get(j).getId());  //分类ID
                    } else {
                        child.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
                    }
                }
            });
            mPopCategoryLayout.addView(title);
        }

        mPopOrderLayout.removeAllViews();
        for (int i = 0; i < orderTypes.size(); i++) {
            title = (TextView) (LayoutInflater.from(getContext())
                    .inflate(R.layout.item_cartoon_category, null)
                    .findViewById(R.id.title));
            title.setText(orderTypes.get(i));
            if (i == selectedOrderIndex) {
                title.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                orderLabel = orderTypes.get(selectedOrderIndex);
            } else {
                title.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
            }
            title.setOnClickListener(v -> {
                MobclickAgent.onEvent(getHostContext(), "A0207");  //分类点击
                for (int j = 0; j < mPopOrderLayout.getChildCount(); j++) {
                    TextView child = (TextView) mPopOrderLayout.getChildAt(j);
                    if (v == child) {
                        selectedOrderIndex = j;
                        child.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                        pageIndex = 1;
                        // Only "推荐" maps to filter "0"; each of the other three titles sends "3".
                        // The short label "更新" set here is overwritten by the rebuild that
                        // follows, which takes the full title from orderTypes.
                        if (orderTypes.get(j).equals("推荐")) {
                            orderFilter = "0";
                            orderLabel = "推荐";
                        } else {
                            orderFilter = "3";
                            orderLabel = "更新";
                            MobclickAgent.onEvent(getHostContext(), "A0239");  //更新
                        }
                        ((ComicListPresenter) presenter).loadComicList(String.valueOf(1), "15", categoryId, statusFilter, chargeFilter, orderFilter);
                        refreshPopupViews(bean);
                        refreshCategoryViews(bean);
                        mScrollView.scrollTo(0, 0);

                    } else {
                        child.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
                    }
                }
            });
            mPopOrderLayout.addView(title);
        }
        //刷新分类控件选择标签提示
        categoryText.setText((categoryLabel + chargeLabel + statusLabel + orderLabel).trim());
    }


    @SuppressLint("SetTextI18n")
    private void refreshCategoryViews(CartoonCategoryBean bean) {
        mCategoryLayout.removeAllViews();
        TextView categoryText;
        for (int i = 0; i < bean.getList().size(); i++) {
            categoryText = (TextView) (LayoutInflater.from(getContext())
                    .inflate(R.layout.item_cartoon_category, null)
                    .findViewById(R.id.title));
            categoryText.setText(bean.getList().get(i).getTitle());

            if (i == selectedCategoryIndex) {
                categoryText.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                if ("全部".equals(bean.getList().get(i).getTitle())) {
                    categoryLabel = "";
                } else {
                    // Unlike the popup, no tab suffix is added. Since this method runs last in
                    // showSecondary and in every click handler, this is the form that ends up in
                    // the summary.
                    categoryLabel = bean.getList().get(i).getTitle();
                }
            } else {
                categoryText.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
            }

            categoryText.setOnClickListener(v -> {
                MobclickAgent.onEvent(getHostContext(), "A0207");  //分类点击
                for (int j = 0; j < mCategoryLayout.getChildCount(); j++) {
                    TextView tmp = (TextView) mCategoryLayout.getChildAt(j);
                    if (v == tmp) {
                        selectedCategoryIndex = j;
                        tmp.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                        if ("全部".equals(bean.getList().get(j).getTitle())) {
                            categoryLabel = "";
                        } else {
                            categoryLabel = bean.getList().get(j).getTitle();
                        }
                        // The same reload as in the popup, but without scrolling back to the top.
                        pageIndex = 1;
                        categoryId = bean.getList().get(j).getId();
                        ((ComicListPresenter) presenter).loadComicList(String.valueOf(1), "15", categoryId, statusFilter, chargeFilter, orderFilter);
                        refreshPopupViews(bean);
                        refreshCategoryViews(bean);
                        MobclickAgent.onEvent(getHostContext(), bean.getList().get(j).getId());  //分类ID
                    } else {
                        tmp.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
                    }
                }
            });

            mCategoryLayout.addView(categoryText);
        }

        mOrderLayout.removeAllViews();
        for (int i = 0; i < orderTypes.size(); i++) {
            categoryText = (TextView) (LayoutInflater.from(getContext())
                    .inflate(R.layout.item_cartoon_category, null)
                    .findViewById(R.id.title));
            categoryText.setText(orderTypes.get(i));
            if (i == selectedOrderIndex) {
                categoryText.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                orderLabel = orderTypes.get(selectedOrderIndex);
            } else {
                categoryText.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
            }
            categoryText.setOnClickListener(v -> {
                MobclickAgent.onEvent(getHostContext(), "A0207");  //分类点击
                for (int j = 0; j < mOrderLayout.getChildCount(); j++) {
                    TextView child = (TextView) mOrderLayout.getChildAt(j);
                    if (v == child) {
                        selectedOrderIndex = j;
                        child.setTextColor(getHostContext().getColor(R.color.buttonClickableBgColor));
                        pageIndex = 1;
                        if (orderTypes.get(j).equals("推荐")) {
                            orderFilter = "0";
                            orderLabel = "推荐";
                        } else {
                            orderFilter = "3";
                            orderLabel = "更新";
                            MobclickAgent.onEvent(getHostContext(), "A0238");  //更新
                        }
                        ((ComicListPresenter) presenter).loadComicList(String.valueOf(1), "15", categoryId, statusFilter, chargeFilter, orderFilter);
                        refreshPopupViews(bean);
                        refreshCategoryViews(bean);
                    } else {
                        child.setTextColor(getHostContext().getColor(R.color.unClickableCodeTextColor));
                    }
                }
            });

            mOrderLayout.addView(categoryText);
        }
        // The inline block may wrap onto a different number of rows after a rebuild, so its height
        // is measured again for the toolbar threshold.
        mChooseLayout.post(() -> chooseLayoutHeight = mChooseLayout.getHeight());
        //刷新分类控件选择标签提示
        this.categoryText.setText((categoryLabel + chargeLabel + statusLabel + orderLabel).trim());
    }


    @Override
    public void showPrimary(AllComicListBean data) {
        // Appends a page, unlike fillData. On the last page it also turns load-more off and adds
        // the end footer, which fillData removes on the next replacement.
        if (pageIndex == Integer.parseInt(data.getMaxPage())) {
            // 最后一页时添加 Footer
            comicAdapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            comicAdapter.addFooterView(createEndFooterView());
        } else {
            comicAdapter.addData(data.getList());
        }
    }
}
