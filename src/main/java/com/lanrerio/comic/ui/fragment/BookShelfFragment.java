/*
 * Shows the signed-in user's collected comics as a three-column grid, loaded 15 per page, and
 * swaps between login, empty, loading and retry layouts by visibility. A cookie read from Hawk is
 * passed with every request and decides whether the login layout shows. The presenter answers a
 * first-page load with fillData, a later page with showItem, failures with showErrorView, cancel
 * results with showItemError and completion with getDataFinish. currentPage, totalCount and
 * listBeans track what is loaded. editMode, allSelected and selectedItems hold the edit state
 * shared by the header buttons, the adapter's selection callback and the delete dialog, and a
 * successful cancel resets that state and reloads from page 1.
 */
package com.lanrerio.comic.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CollectionBean;
import com.lanrerio.comic.presenter.CollectionPresenter;
import com.lanrerio.comic.view.ItemErrorView;
import com.lanrerio.comic.ui.adapter.CollectionListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

public class BookShelfFragment extends BaseMvpFragment<CollectionPresenter> implements ItemErrorView<CollectionBean> {
    @BindView(R.id.title)
    TextView mTitle;//标题
    @BindView(R.id.ok)
    TextView mEditButton;//编辑按钮
    @BindView(R.id.all_text)
    TextView mAllSel;//全选
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;//加载
    @BindView(R.id.all_select_button)
    ImageView mAllButton;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_collection)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.delete_layout)
    RelativeLayout mDeleteLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.login_layout)
    RelativeLayout mLoginLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    /**
     * Real items of every loaded page, in order, without the blank end-of-list entry; select-all
     * reads its mapping ids from here.
     */
    private LinkedList<CollectionBean.ListBean> listBeans;
    /**
     * Scratch list used only when the first page is also the last, to hand the adapter the items
     * plus a blank end entry.
     */
    private List<CollectionBean.ListBean> displayBeans;
    /**
     * Each key and its value are the same id, so the map works as an insertion-ordered set; the
     * delete listener joins its values in that order.
     */
    private LinkedHashMap<String, String> selectedItems;//选中的item的mapping_id
    private CollectionListAdapter collectionAdapter;

    private String userCookie;//登录的cookie
    /**
     * Raised before a load-more request and stepped back in showErrorView when a request fails, so
     * after a failure it names the last page that was shown.
     */
    private int currentPage = 1;//默认当前页为1
    /**
     * Count of loaded items, set by fillData and added to by showItem; the selection callback
     * compares its first argument with it to decide whether everything is selected.
     */
    private int totalCount = 0;
    private boolean editMode = false;
    private boolean allSelected = false;
    private String errorCode = "";
    private String errorMessage = "";
    /**
     * onResume reloads page 1 only while this is false; it starts true and is set false when no
     * cookie is found, on a 3001 error and at the end of every fillData.
     */
    private boolean dataLoaded = true;
    /**
     * Kept so the dialog's click listener can dismiss it.
     */
    private Dialog confirmDialog;

    /**
     * Click handler passed to the cancel dialog: any click dismisses the dialog, and the cancel
     * request is sent only for a view with id ok while something is selected.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            if (view.getId() == R.id.ok && selectedItems.size() > 0) {
                //拼接成 id:1,id:1 的形式
                ArrayList<String> mappingsList = new ArrayList<String>(selectedItems.keySet());
                StringBuilder mappings = new StringBuilder();
                for (int i = 0; i < mappingsList.size(); i++) {
                    String mapping = mappingsList.get(i);
                    // Each selected id becomes id:1, joined by commas with none after the last;
                    // selecting 12 and then 34 yields "12:1,34:1".
                    mappings.append(selectedItems.get(mapping)).append(":1");
                    if (i < mappingsList.size() - 1) {
                        mappings.append(",");
                    }
                }
                // The result comes back through showItemError, which treats code 200 as success.
                mPresenter.cancelCollection(userCookie, String.valueOf(mappings));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CollectionPresenter(getHostActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTitle.setText(getString(R.string.bookshelf));

        // The lists and the map are only created here, so any callback that runs before initView
        // would find them null.
        listBeans = new LinkedList<>();
        selectedItems = new LinkedHashMap<>();
        displayBeans = new ArrayList<>();

        ImmersionBar.with(getHostActivity())
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        // Starts the loading animation; later code only hides mLoadView and never stops the
        // animation itself.
        mLoading.playAnimation();

        //rv显示
        NoScrollGridLayoutManager linearlayoutManager = new NoScrollGridLayoutManager(getHostActivity(), 3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        mRecyclerView.setLayoutManager(linearlayoutManager);
        collectionAdapter = new CollectionListAdapter(R.layout.item_collcetion_list);
        mRecyclerView.setAdapter(collectionAdapter);

        // The adapter reports each tap with a first value, the item id, the new selected state and
        // the bean. A first value equal to totalCount lights the select-all control; every other
        // value, 0 included, turns it off, so the last two branches behave the same.
        collectionAdapter.setSelectionListener((position, detailId, isSelected, bean) -> {
            if (position == totalCount) {
                allSelected = true;
                mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_sel));
                mAllSel.setTextColor(getHostActivity().getColor(R.color.buttonClickableBgColor));
            } else if (position == 0) {
                allSelected = false;
                mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_nor));
                mAllSel.setTextColor(getHostActivity().getColor(R.color.ThirdTextColor));
            } else {
                allSelected = false;
                mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_nor));
                mAllSel.setTextColor(getHostActivity().getColor(R.color.ThirdTextColor));
            }
            // The bean's flag and selectedItems are updated together so the grid and the delete
            // request agree.
            if (isSelected) {
                bean.setClick(true);
                selectedItems.put(detailId, detailId);
            } else {
                bean.setClick(false);
                selectedItems.remove(detailId);
            }
            // selectType is set to "0" after a single toggle, "1" on select-all and "2" when
            // selection is cleared; the adapter reads it on the full redraw that follows.
            collectionAdapter.selectType = "0";
            collectionAdapter.notifyDataSetChanged();
        });

        collectionAdapter.setAddClickListener(() -> {
            MobclickAgent.onEvent(getHostActivity(), "A1203");
            RouteNavigator.openRoute("/ui/all");
        });

        mRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh restarts at page 1 and re-enables load-more, which fillData may turn off
        // again on the last page. A getNetworkType result of -1 is treated as no connection here
        // and in every other network check.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
                currentPage = 1;
                // Asks for page 1 with 15 per page; the reply goes to fillData, not showItem.
                mPresenter.loadCollections(userCookie, String.valueOf(currentPage), "15", "1");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(getHostActivity(), "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
                // The page number is raised before the request; showItem appends the reply, and
                // showErrorView steps the number back if the request fails.
                currentPage++;
                mPresenter.loadCollectionsPage(userCookie, String.valueOf(currentPage), "15", "1");
            } else {
                ToastUtil.showToast(getHostActivity(), "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        //拿到用户cookie信息
        userCookie = Hawk.get("user_cookie", "");
        // Without a stored cookie the login layout replaces the list. Nothing in initView starts a
        // request; with a cookie, dataLoaded stays true and onResume skips loading.
        if (TextUtils.isEmpty(userCookie)) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mEditButton.setVisibility(View.GONE);
            dataLoaded = false;
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private View createFooterView() {
        // Passing the parent gives the footer proper layout params, and false leaves attaching it
        // to the adapter.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @OnClick(R.id.go_login)
    public void goLogin() {
        RouteNavigator.openRoute("/ui/quickLogin");
    }

    @OnClick(R.id.go_classification)
    public void goClassification() {
        RouteNavigator.openRoute("/ui/all");
    }

    /**
     * 数据加载完成
     */
    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showItemError(String message) {
        // A message that splits into one part carries no code; otherwise the first part is the
        // code and the second is the text.
        if (CommonUtils.splitByAt(message).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(message).get(0);
            errorMessage = CommonUtils.splitByAt(message).get(1);
        }
        // Code 200 means the cancel succeeded; any other code only shows the message text.
        if (errorCode.equals("200")) {
            //取消成功之后重新请求默认显示第一页
            ToastUtil.showToast(getHostActivity(), "取消成功");
            editMode = false;
            mEditButton.setText(getString(R.string.edit));
            mDeleteLayout.setVisibility(View.GONE);
            collectionAdapter.isEditMode = false;
            allSelected = false;
            // Selection and loaded items are cleared before reloading, since fillData rebuilds
            // listBeans from page 1 and totalCount from its size.
            selectedItems.clear();
            listBeans.clear();
            mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(getHostActivity().getColor(R.color.ThirdTextColor));
            currentPage = 1;
            mPresenter.loadCollections(userCookie, String.valueOf(currentPage), "15", "1");
        } else {
            ToastUtil.showToast(getHostActivity(), errorMessage);
        }
    }

    @Override
    public void ShowToast(String str) {
    }

    /**
     * 重新显示时检查登录状态并刷新数据
     *
     * @param hidden hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The cookie is read again each time the fragment is shown, so a login or logout
            // elsewhere takes effect without recreating the fragment.
            userCookie = Hawk.get("user_cookie", "");

            if (TextUtils.isEmpty(userCookie)) {
                mLoginLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.GONE);
            } else {
                mLoginLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
                    currentPage = 1;
                    mPresenter.loadCollections(userCookie, String.valueOf(currentPage), "15", "1");
                    MobclickAgent.onEvent(getHostActivity(), "A1201");
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    mLoadView.setVisibility(View.GONE);
                    mRetryLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 only while dataLoaded is false, as after a missing cookie, a 3001 error
        // or a completed fillData.
        if (!dataLoaded) {
            userCookie = Hawk.get("user_cookie", "");

            if (TextUtils.isEmpty(userCookie)) {
                mLoginLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.GONE);
                mEditButton.setVisibility(View.GONE);
            } else {
                mLoginLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
                    currentPage = 1;
                    mPresenter.loadCollections(userCookie, String.valueOf(currentPage), "15", "1");
                    if (!dataLoaded) {
                        MobclickAgent.onEvent(getHostActivity(), "A1201");
                    }
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    mLoadView.setVisibility(View.GONE);
                    mRetryLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 展示错误页面
     */
    @Override
    public void showErrorView(String message) {
        // Rolls back the increment made by load-more so the next attempt asks for the same page;
        // page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        if (CommonUtils.splitByAt(message).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(message).get(0);
            errorMessage = CommonUtils.splitByAt(message).get(1);
        }
        // Code 3001 clears the stored cookie and shows the login layout; dataLoaded becomes false
        // so the next onResume checks the cookie again.
        if ("3001".equals(errorCode)) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mEditButton.setVisibility(View.GONE);
            dataLoaded = false;
            Hawk.put("user_cookie", "");
            ToastUtil.showToast(getActivity(), "登录失效");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retry_button)
    public void getCollectionData(View view) {
        //刷新
        if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
            // Unlike refresh, the retry button shows the loading layout while page 1 is requested.
            mLoadView.setVisibility(View.VISIBLE);
            currentPage = 1;
            mPresenter.loadCollections(userCookie, String.valueOf(currentPage), "15", "1");
        } else {
            ToastUtil.showToast(getHostActivity(), "无网络");
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.delete)
    public void deleteCollection(View view) {
        if (selectedItems.size() > 0) {
            if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
                // Does nothing with an empty selection; the dialog is kept in confirmDialog so
                // deleteClickListener can dismiss it.
                confirmDialog = new CancelCollectionDialog().showCancelCollectionDialog(getHostActivity(), deleteClickListener);
            } else {
                ToastUtil.showToast(getHostActivity(), "无网络");
            }
        }
    }

    @OnClick(R.id.ok)
    public void toEdit(View view) {
        // Leaving edit mode drops all selections and sets selectType "2". Entering it only shows
        // the check state and the delete bar, and leaves selectType unchanged.
        if (editMode) {
            editMode = false;
            mEditButton.setText(getString(R.string.edit));
            collectionAdapter.isEditMode = false;
            allSelected = false;
            collectionAdapter.selectType = "2";
            selectedItems.clear();
            mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(getHostActivity().getColor(R.color.ThirdTextColor));
            collectionAdapter.notifyDataSetChanged();
            mDeleteLayout.setVisibility(View.GONE);
        } else {
            editMode = true;
            mEditButton.setText(getString(R.string.ok));
            collectionAdapter.isEditMode = true;
            allSelected = false;
            collectionAdapter.notifyDataSetChanged();
            mDeleteLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.all_layout)
    public void toSelectAll(View view) {
        // Deselecting removes only ids found in listBeans. Selecting clears the map first and then
        // adds every loaded item's mapping id, so the map holds just the loaded items.
        if (allSelected) {
            mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(getHostActivity().getColor(R.color.ThirdTextColor));
            allSelected = false;
            collectionAdapter.selectType = "2";
            collectionAdapter.notifyDataSetChanged();
            for (int i = 0; i < listBeans.size(); i++) {
                selectedItems.remove(listBeans.get(i).getMapping_id());
            }
        } else {
            mAllButton.setBackground(getHostActivity().getDrawable(R.drawable.icon_draft_sel));
            mAllSel.setTextColor(getHostActivity().getColor(R.color.buttonClickableBgColor));
            allSelected = true;
            collectionAdapter.selectType = "1";
            collectionAdapter.notifyDataSetChanged();
            selectedItems.clear();
            for (int i = 0; i < listBeans.size(); i++) {
                selectedItems.put(listBeans.get(i).getMapping_id(), listBeans.get(i).getMapping_id());
            }
        }
    }

    @Override
    public void fillData(CollectionBean result) {
        // A first-page reply replaces everything, so totalCount restarts at this page's size.
        totalCount = result.getList().size();
        // An empty first page hides the edit button and the grid, shows the empty layout and turns
        // off load-more.
        if (result.getList().size() == 0) {
            mEditButton.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);//显示没数据展位布局
            mRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        } else {
            mEditButton.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);//隐藏没数据展位布局
            mRetryLayout.setVisibility(View.GONE);
            // When page 1 is already the last, a blank ListBean is appended as an end entry and
            // load-more is turned off. For example, maxPage "1" with 8 items gives the adapter 9
            // entries, while listBeans and totalCount keep 8. getMaxPage must hold a decimal
            // integer or parseInt throws.
            if (currentPage == Integer.parseInt(result.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
                displayBeans.clear();
                CollectionBean.ListBean endBean = new CollectionBean.ListBean();
                displayBeans.addAll(result.getList());
                displayBeans.add(endBean);
                collectionAdapter.replaceData(displayBeans);
            } else {
                collectionAdapter.replaceData(result.getList());
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
        // Removes any footer left by showItem from an earlier, longer list.
        collectionAdapter.removeAllFooterView();
        // listBeans is refilled from the reply even for an empty page, so select-all always
        // matches what was just loaded.
        listBeans.clear();
        listBeans.addAll(result.getList());
        // Setting this false makes the next onResume request page 1 again.
        dataLoaded = false;//加载出数据
    }

    @Override
    public void showItem(CollectionBean result) {
        // A later page adds its size to totalCount; the blank end entry is not counted.
        totalCount = totalCount + result.getList().size();
        // Reaching maxPage appends the items, a blank end entry and the end-of-list footer, and
        // turns off load-more; listBeans receives only the real items in both branches.
        if (currentPage == Integer.parseInt(result.getMaxPage())) {
            CollectionBean.ListBean endBean = new CollectionBean.ListBean();
            collectionAdapter.addData(result.getList());
            collectionAdapter.addData(endBean);
            mRefreshLayout.setEnableLoadMore(false);
            collectionAdapter.addFooterView(createFooterView());
            listBeans.addAll(result.getList());
        } else {
            collectionAdapter.addData(result.getList());
            listBeans.addAll(result.getList());
        }
    }
}
