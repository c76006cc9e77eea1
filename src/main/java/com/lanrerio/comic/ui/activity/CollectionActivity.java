/*
 * Shows the user's collected comics in a three-column grid, loaded 15 per page through
 * CollectionPresenter with the cookie kept in Hawk, and lets the user pick items and cancel them.
 * The presenter calls back into fillData for a first page (on start, refresh, retry or after a
 * cancel), showItem for each further page, showItemError for the cancel result, and showErrorView
 * or getDataFinish when a request ends. pageIndex, totalCount and beanList track what the adapter
 * holds, and selectedItems holds the mapping ids picked for removal. editMode, allSelected and the
 * adapter's selectType and isEditMode are changed together so the checkboxes and the select-all
 * control stay in step.
 */
package com.lanrerio.comic.ui.activity;

import android.app.Dialog;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CollectionBean;
import com.lanrerio.comic.presenter.CollectionPresenter;
import com.lanrerio.comic.view.ItemErrorView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CollectionListAdapter;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

/**
 * 漫画收藏列表
 */

@Route(path = "/ui/collection")
public class CollectionActivity extends BaseActivity<CollectionPresenter> implements ItemErrorView<CollectionBean> {

    @BindView(R.id.title)
    TextView mTitle;//标题

    @BindView(R.id.ok)
    TextView mEditButton;//编辑

    @BindView(R.id.all_text)
    TextView mAllSel;//全选文字

    @BindView(R.id.back)
    ImageView mBackButton;//返回

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;//加载

    @BindView(R.id.all_select_button)
    ImageView mAllButton;//全选图片

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新控件

    @BindView(R.id.recycler_collection)
    RecyclerView mRecyclerView;//列表

    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;//加载View

    @BindView(R.id.delete_layout)
    RelativeLayout mDeleteLayout;//删除View

    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;

    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;//缺省文字

    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;//加载失败view

    private CollectionListAdapter adapter;//收藏列表适配器

    private String userCookie;//用户cookie

    /**
     * 1-based. It is reset to 1 on refresh, on retry and after a successful cancel, and incremented
     * when a load-more page arrives.
     */
    private int pageIndex = 1;

    /**
     * Number of items loaded so far: set from the first page and increased by each further page.
     * The selection listener compares the adapter's reported position with it to decide the
     * select-all state.
     */
    private int totalCount = 0;//总数

    private boolean editMode = false;//是否开启编辑模式

    private boolean allSelected = false;//是否已全选

    /**
     * Keys and values are both the item's mapping id. Insertion order fixes the order of ids sent
     * in the cancel request, and a repeated pick of the same id stays one entry.
     */
    private LinkedHashMap<String, String> selectedItems; //选择准备删除的对象

    private Dialog dialog;//删除二次确认弹框

    /**
     * Filled by showItemError; only "200" is treated as a successful cancel.
     */
    private String resultCode = "";//结果代码

    private String resultMsg = "";//结果信息

    /**
     * Mirror of the items shown in the adapter, replaced on a first page and appended on each
     * further page, so select-all can gather every loaded mapping id.
     */
    private LinkedList<CollectionBean.ListBean> beanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CollectionPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.my_collection));
        mNoDataMsg.setText(getString(R.string.no_collection));
        mBackButton.setVisibility(View.VISIBLE);
        mEditButton.setVisibility(View.VISIBLE);
        // Empty when no cookie is stored; it is passed unchanged to every load and cancel request.
        userCookie = Hawk.get("user_cookie", "");
        beanList = new LinkedList<>();
        selectedItems = new LinkedHashMap<>();
        mLoading.playAnimation();
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 3);
        // The decoration gets the same column count, 3, as the layout manager so its spacing lines
        // up with the grid.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CollectionListAdapter(R.layout.item_collcetion_list);
        mRecyclerView.setAdapter(adapter);
        // Fired by the adapter when one item's checkbox changes. If the reported position equals
        // totalCount (for example 15 with 15 items loaded), the select-all control is shown as on;
        // any other value, zero included, shows it as off. The item's click flag and selectedItems
        // are then updated by its id, selectType is set to "0" and the whole list is redrawn.
        adapter.setSelectionListener((position, id, isSelect, bean) -> {
            if (position == totalCount) {
                allSelected = true;
                mAllButton.setBackground(getDrawable(R.drawable.icon_draft_sel));
                mAllSel.setTextColor(getColor(R.color.buttonClickableBgColor));
            } else if (position != 0) {
                allSelected = false;
                mAllButton.setBackground(getDrawable(R.drawable.icon_draft_nor));
                mAllSel.setTextColor(getColor(R.color.ThirdTextColor));
            } else {
                allSelected = false;
                mAllButton.setBackground(getDrawable(R.drawable.icon_draft_nor));
                mAllSel.setTextColor(getColor(R.color.ThirdTextColor));
            }
            if (isSelect) {
                bean.setClick(true);
                selectedItems.put(id, id);
            } else {
                bean.setClick(false);
                selectedItems.remove(id);
            }
            adapter.selectType = "0";
            adapter.notifyDataSetChanged();
        });
        mRefreshLayout.setEnableRefresh(true);
        //刷新监听
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // getNetworkType returning -1 is treated as offline here and in every other request
            // guard; offline, the spinners are stopped and the retry view is shown instead of
            // sending a request.
            if (NetworkUtils.getNetworkType(this) != -1) {
                // A refresh goes back to page 1 so fillData replaces the list; load-more is
                // re-enabled in case the last page had turned it off.
                pageIndex = 1;
                mPresenter.loadCollections(userCookie, String.valueOf(pageIndex), "15", "1");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        //加载更多监听
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // The next page is requested; pageIndex advances only when it arrives.
                mPresenter.loadCollectionsPage(userCookie, String.valueOf(pageIndex + 1), "15", "1");
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        //初始化查询
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadCollections(userCookie, String.valueOf(1), "15", "1");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ShowToast(String msg) {
    }

    @Override
    public void showErrorView(String message) {
        // Ends both refresh states so the pull gestures work again, then swaps the loading view
        // for the retry view and toasts the message.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        ToastUtil.showToast(this, message);
    }

    @Override
    public void getDataFinish() {
        // Hides the loading and retry views but does not touch the list or empty-state views,
        // which fillData decides.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * 重新获取列表信息
     *
     * @param view view
     */
    @OnClick(R.id.retry_button)
    public void getCollectionData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            // Retry reloads from page 1.
            pageIndex = 1;
            mPresenter.loadCollections(userCookie, String.valueOf(pageIndex), "15", "1");
        } else {
            ToastUtil.showToast(this, "无网络");
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换编辑模式
     *
     * @param view view
     */
    @OnClick(R.id.ok)
    public void toEdit(View view) {
        // Leaving edit mode drops every pick: selectType "2" tells the adapter to show all items
        // unselected, and selectedItems is emptied so a later delete sends nothing stale. Entering
        // edit mode only turns on the adapter's edit flag and shows the delete bar.
        if (editMode) {
            editMode = false;
            mEditButton.setText(getString(R.string.edit));
            adapter.isEditMode = false;//关闭编辑模式
            allSelected = false;//是否全选
            adapter.selectType = "2";//设为全不选
            selectedItems.clear();
            mAllButton.setBackground(getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(getColor(R.color.ThirdTextColor));
            adapter.notifyDataSetChanged();
            mDeleteLayout.setVisibility(View.GONE);//隐藏底部删除控件
        } else {
            editMode = true;
            mEditButton.setText(getString(R.string.ok));
            adapter.isEditMode = true;
            allSelected = false;//是否全选
            adapter.notifyDataSetChanged();
            mDeleteLayout.setVisibility(View.VISIBLE);//显示底部删除控件
        }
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

    @OnClick(R.id.all_layout)
    public void toSelectAll(View view) {
        // Toggles between all and none. Selecting all sets selectType "1" and rebuilds
        // selectedItems from the items in beanList, so items not yet paged in are not included;
        // deselecting sets "2" and removes just those loaded ids.
        if (allSelected) {
            mAllButton.setBackground(getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(getColor(R.color.ThirdTextColor));
            allSelected = false;
            adapter.selectType = "2";
            adapter.notifyDataSetChanged();
            for (int i = 0; i < beanList.size(); i++) {
                selectedItems.remove(beanList.get(i).getMapping_id());
            }
        } else {
            mAllButton.setBackground(getDrawable(R.drawable.icon_draft_sel));
            mAllSel.setTextColor(getColor(R.color.buttonClickableBgColor));
            allSelected = true;
            adapter.selectType = "1";
            adapter.notifyDataSetChanged();
            selectedItems.clear();
            for (int i = 0; i < beanList.size(); i++) {
                selectedItems.put(beanList.get(i).getMapping_id(), beanList.get(i).getMapping_id());
            }
        }
    }

    @OnClick(R.id.delete)
    public void deleteCollection(View view) {
        // Does nothing when there are no picks. With picks and a connection, a confirm dialog is
        // shown and kept in dialog so deleteListener can close it.
        if (selectedItems.size() > 0) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                dialog = new CancelCollectionDialog().showCancelCollectionDialog(this, deleteListener);
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any button in the dialog closes it first; only the one with id ok sends the request,
            // and only while picks remain.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (v.getId() == R.id.ok && selectedItems.size() > 0) {
                List<String> keys = new ArrayList<>(selectedItems.keySet());
                StringBuilder ids = new StringBuilder();
                // Builds a comma-separated list of id:1 pairs. For example, picks "12" then "34"
                // give "12:1,34:1"; the comma is skipped after the last entry.
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    ids.append(selectedItems.get(key) + ":1");
                    if (i < keys.size() - 1) {
                        ids.append(",");
                    }
                }
                mPresenter.cancelCollection(userCookie, String.valueOf(ids));
            }
        }
    };

    @Override
    public void fillData(CollectionBean data) {
        // A first page with no items hides the edit button and the list, shows the empty-state
        // view and turns load-more off.
        totalCount = data.getList().size();
        if (data.getList().size() == 0) {
            mEditButton.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            adapter.replaceData(data.getList());
            mEditButton.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            // getMaxPage must parse as an integer, or parseInt throws. With pageIndex 1 and
            // maxPage "1" the only page is loaded and load-more is turned off; maxPage "3" leaves
            // it on.
            if (pageIndex == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
        // Any end-of-list footer from earlier paging is dropped, since this data starts the list
        // over.
        adapter.removeAllFooterView();
        // Replaced with the first page's items.
        beanList.clear();
        beanList.addAll(data.getList());
    }

    @Override
    public void showItem(CollectionBean data) {
        // pageIndex moves to the page just received before the check, e.g. from 1 to 2. If maxPage
        // is "2", the items are appended, load-more stops and the end footer is added.
        ++pageIndex;
        totalCount += data.getList().size();
        if (pageIndex == Integer.parseInt(data.getMaxPage())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndView());
            beanList.addAll(data.getList());
        } else {
            adapter.addData(data.getList());
            beanList.addAll(data.getList());
        }
    }

    private View createEndView() {
        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can add it as a footer.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void showItemError(String msg) {
        // msg is split with splitByAt. With one part, that part is the message. With more, the
        // first part is the code and the second is the message. A one-part message clears
        // resultCode.
        if (CommonUtils.splitByAt(msg).size() == 1) {
            resultCode = "";
            resultMsg = CommonUtils.splitByAt(msg).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(msg).get(0);
            resultMsg = CommonUtils.splitByAt(msg).get(1);
        }
        // Only code "200" counts as success: edit mode is left, picks and beanList are cleared and
        // page 1 is reloaded, and its fillData refills beanList. A one-part message has an empty
        // code, so it always takes the else branch and toasts resultMsg.
        if (resultCode.equals("200")) {
            ToastUtil.showToast(getApplicationContext(), "取消成功");
            editMode = false;
            mEditButton.setText(getString(R.string.edit));
            mDeleteLayout.setVisibility(View.GONE);
            adapter.isEditMode = false;//关闭编辑模式
            allSelected = false;//是否全选
            selectedItems.clear();
            beanList.clear();
            mAllButton.setBackground(getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(getColor(R.color.ThirdTextColor));
            pageIndex = 1;
            mPresenter.loadCollections(userCookie, String.valueOf(1), "15", "1");
        } else {
            ToastUtil.showToast(this, resultMsg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking pairs this onResume with onPause below, and an event is also
        // logged each time the screen resumes.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "A0410");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
