/*
 * Runs the comic search screen, which has two lists and one shared set of search state. Each
 * keystroke goes through searchWithDelay, so the presenter is asked for at most six suggestions
 * once typing pauses for 500 ms. These suggestions fill mRecyclerView through fillData. Four
 * actions load page 1 of full results with a page size of 20: an IME search action, a tap on a
 * suggestion, a pull to refresh, and the retry button. Load-more asks for the page after the
 * current one. On the callback side, showStageData replaces the result list and updateStageData
 * appends to it and advances page. The keyword, page and lastQuery fields are shared across all
 * these paths. The searchType value, injected by ARouter in initView, decides what a tap on a
 * result does.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.data.entity.SearchBean;
import com.lanrerio.comic.data.entity.SearchCopyWritingBean;
import com.lanrerio.comic.data.entity.SearchResultBean;
import com.lanrerio.comic.presenter.SearchPresenter;
import com.lanrerio.comic.view.MultiStageView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.SearchAdapter;
import com.lanrerio.comic.ui.adapter.SearchResultAdapter;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 搜索页面处理
 */
@Route(path = "/ui/search")
public class SearchActivity extends BaseActivity<SearchPresenter> implements MultiStageView<SearchBean, SearchResultBean, SearchCopyWritingBean> {
    @BindView(R.id.clean)
    ImageView mClean;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.no_result)
    TextView mNoResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_search_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_search)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.view_click)
    RelativeLayout mClickLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    /**
     * searchAdapter feeds the suggestion list in mRecyclerView (recycler_search_list), and
     * searchResultAdapter feeds the full result list in mSearchRecyclerView (recycler_search).
     */
    private SearchAdapter searchAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Holds the query that every result request, refresh, load-more and retry sends. It tracks the
     * edit text, but falls back to hintText when the field is emptied or the hint copywriting
     * arrives.
     */
    private String keyword = "";
    private String hintText = "";
    private boolean isLoading = false;


    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The activity is handed to the presenter twice, once as its context and once as the view
        // that receives its callbacks.
        this.mPresenter = new SearchPresenter(this, this);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showLoadError(String msg) {
        // Stops both pull indicators and swaps the loading overlay for the retry layout, so the
        // user can start over from page 1.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showUpdateError(String msg) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @OnClick(R.id.retry_button)
    public void getCollectionData(View view) {
        // A network type of -1 is treated as offline. In that case no request is sent and the same
        // retry state as showLoadError is shown.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            // Retry runs the current keyword again from page 1, with the page size of 20 that every
            // result request uses.
            page = 1;
            mPresenter.searchResults(keyword, String.valueOf(page), "20");
        } else {
            ToastUtil.showToast(this, "无网络");
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the common end of a successful request: it clears both pull indicators and both
     * overlays.
     */
    @Override
    public void getDataFinish() {
        isLoading = false;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Must run before searchType is read on the line that builds the result adapter and in the
        // click listener. Until it runs the field is null, and a switch on a null String throws
        // NullPointerException.
        ARouter.getInstance().inject(this);
        mLoadView.setVisibility(View.GONE);
        MobclickAgent.onEvent(this, "A0219");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(R.layout.item_search_list);
        mRecyclerView.setAdapter(searchAdapter);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter(R.layout.item_search_result_list, searchType);
        mSearchRecyclerView.setAdapter(searchResultAdapter);
        // A "add" screen posts the tapped item on EventBus as a "search" PostEvent and closes. A
        // "see" screen opens the item's catalog by its vid. Any other type ignores the tap.
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.ListBean item = searchResultAdapter.getItem(position);
            switch (searchType) {
                case "add":
                    EventBus.getDefault().post(new PostEvent("search", item));
                    finish();
                    break;
                case "see":
                    MobclickAgent.onEvent(getApplicationContext(), "A0221");
                    RouteNavigator.openComicDetail("/ui/catalog", item.getVid());
                    break;
                default:
                    break;
            }
        });

        // Focusing the field and raising the keyboard are posted to run 300 ms later, not done at
        // once.
        new Handler().postDelayed(() -> {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            showKeyboard();
        }, 300);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change copies the full text into keyword. Non-empty text schedules a
                // debounced suggestion search.
                keyword = s.toString();
                mNoResult.setVisibility(View.GONE);
                if (keyword.length() > 0) {
                    mClean.setVisibility(View.VISIBLE);
                    mClickLayout.setVisibility(View.VISIBLE);
                    searchWithDelay(s.toString());
                } else {
                    mClean.setVisibility(View.GONE);
                    // Emptying the field cancels any pending suggestion search, clears the
                    // suggestions and hides the results.
                    if (handler != null) handler.removeCallbacks(searchRunnable);
                    // Resetting lastQuery lets the same text search again. For example, type
                    // "abc", clear it and retype "abc": without this reset, the runnable would see
                    // "abc" as already sent and skip it.
                    lastQuery = "";
                    searchAdapter.replaceData(emptyList);
                    mClickLayout.setVisibility(View.VISIBLE);
                    mSearchRecyclerView.setVisibility(View.GONE);
                    // With a hint loaded, an empty field still searches the hint text. For
                    // example, if the hint is "X", pressing search on an empty field sends "X".
                    if (!TextUtils.isEmpty(hintText)) keyword = hintText;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mClickLayout.setVisibility(View.GONE);
                hideKeyboard(v);
                mEditText.clearFocus();
                // keyword can only be empty here when no hint copywriting has been loaded, and
                // then no request is made.
                if (keyword.length() > 0) {
                    page = 1;
                    mLoadView.setVisibility(View.VISIBLE);
                    mPresenter.searchResults(keyword, String.valueOf(page), "20");
                }
                // Returning true consumes the search action; any other action is left to the
                // default handling.
                return true;
            }
            return false;
        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                page = 1;
                // page is reset before the request, so the next load-more asks for page 2.
                mPresenter.searchResults(keyword, String.valueOf(page), "20");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        }); //刷新监听
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // page is not changed here; updateStageData advances it once the appended data
                // arrives. For example, with page at 1 this requests "2".
                mPresenter.searchResultList(keyword, String.valueOf(page + 1), "20");
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        }); //上拉加载进行监听
        searchAdapter.setListener(bean -> {
            hideKeyboard(mEditText);
            mEditText.clearFocus();
            mLoadView.setVisibility(View.VISIBLE);
            // Setting the text fires the watcher, so keyword becomes the title and a debounced
            // suggestion lookup is also scheduled.
            mEditText.setText(bean.getTitle());
            MobclickAgent.onEvent(this, "A0220");
            page = 1;
            mPresenter.searchResults(bean.getTitle(), String.valueOf(page), "20");
        });
        // Asks for the hint copywriting. A SearchCopyWritingBean is taken by showStageResult,
        // which sets the hint and the default keyword.
        mPresenter.loadCopywriting();
    }

    /**
     * Filled from the "type" Intent extra by ARouter injection. Only "add" and "see" change what a
     * result tap does.
     */
    @Autowired(name = "type")
    String searchType;
    /**
     * Created lazily by the first searchWithDelay call and dropped in onDestroy, which is why each
     * use checks for null.
     */
    private Handler handler;
    private Runnable searchRunnable;
    private List<SearchBean.ListBean> emptyList = new ArrayList<>();
    /**
     * The 1-based number of the last results page shown.
     */
    private int page = 1;
    /**
     * The last query actually sent for suggestions. It stops the same text being requested twice
     * in a row.
     */
    private String lastQuery = "";

    /**
     * Debounces suggestions: each call cancels the previous pending task and posts a new one 500
     * ms later. For example, typing "a", "ab" and "abc" within 500 ms sends one searchComics
     * request, for "abc" with page "1" and size "6". It sends nothing if that query equals
     * lastQuery.
     */
    private void searchWithDelay(final String query) {
        // 清除旧的任务
        if (handler == null) handler = new Handler();
        else handler.removeCallbacks(searchRunnable);

        // 设定新的任务
        searchRunnable = () -> {
            // 检查搜索词是否已更改
            if (!lastQuery.equals(query)) {
                lastQuery = query;

                // 执行搜索
                mPresenter.searchComics(query, "1", "6");
            }
        };

        // 延迟 500 毫秒执行搜索任务
        handler.postDelayed(searchRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除待执行的搜索任务
        if (handler != null) handler.removeCallbacks(searchRunnable);
        handler = null;
    }

    @OnClick(R.id.clean)
    public void toCleanEdit(View view) {
        // Clearing the text fires the watcher, which does the rest of the reset; this method also
        // shows the tap overlay and hides the results.
        mEditText.setText("");
        mClickLayout.setVisibility(View.VISIBLE);
        mSearchRecyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.view_click)
    public void toCloseKeyBoard(View view) {
        hideKeyboard(view);
        mEditText.clearFocus();
    }

    @OnClick(R.id.finish)
    public void toFinish(View view) {
        hideKeyboard(view);
        finish();
    }

    @Override
    public void showStageData(SearchResultBean data) {
        // An empty list shows the no-result text in place of both lists.
        if (data.getList().size() > 0) {
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mClickLayout.setVisibility(View.GONE);
            mNoResult.setVisibility(View.GONE);
            searchResultAdapter.replaceData(data.getList());
        } else {
            mNoResult.setVisibility(View.VISIBLE);
            mSearchRecyclerView.setVisibility(View.GONE);
            mClickLayout.setVisibility(View.GONE);
        }
        // On a fresh search page is 1, so a maxPage of "1" turns load-more off. Integer.parseInt
        // throws NumberFormatException if maxPage is not numeric.
        if (page == Integer.parseInt(data.getMaxPage())) {
            mRefreshLayout.setEnableLoadMore(false);

        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // A fresh result set drops the end footer that updateStageData adds after the final page.
        searchResultAdapter.removeAllFooterView();
    }

    private View createFooterView() {
        // The parent is passed only for layout parameters; with attachToRoot false, the footer is
        // not added to that parent.
        View view = getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mSearchRecyclerView.getParent(), false);
        return view;
    }

    @Override
    public void fillData(SearchBean data) {
        // An empty suggestion response leaves the previous suggestions on screen.
        if (data.getList().size() > 0) {
            searchAdapter.replaceData(data.getList());
        }
    }

    @Override
    public void showStageResult(SearchCopyWritingBean data) {
        if (data.getList().size() > 0) {
            // The first entry's title becomes both the hint and the default keyword. For example,
            // a title "X" makes a search on an empty field send "X".
            hintText = data.getList().get(0).getTitle();
            mEditText.setHint(hintText);
            keyword = hintText;
        }
    }

    @Override
    public void updateStageData(SearchResultBean data) {
        // page is advanced before the comparison. For example, with page 1 and maxPage "3": the
        // first load-more makes page 2 and appends; the next makes page 3, appends, turns
        // load-more off and adds the end footer.
        page++;
        if (page == Integer.parseInt(data.getMaxPage())) {
            searchResultAdapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            searchResultAdapter.addFooterView(createFooterView());
        } else {
            searchResultAdapter.addData(data.getList());
        }
    }
}
