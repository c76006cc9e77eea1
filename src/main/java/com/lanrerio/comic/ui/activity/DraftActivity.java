/*
 * Shows the user's drafts as a paged list with pull-to-refresh, and lets the user select and
 * delete drafts. Requests go through DraftListPresenter, and results come back through the
 * DraftListView callbacks: fillData replaces the list and appendData extends it, while
 * getDataFinish and showErrorView stop the indicators or show the retry layout. Edit mode, the
 * all-select toggle and single-row checks all feed selectedMap. The confirm-dialog listener joins
 * selectedMap into one delete request, and a success reply clears the selection and reloads page
 * 1. draftList mirrors the rows in the adapter so that select-all can reach every loaded id.
 */
package com.lanrerio.comic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.DraftListBean;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.view.DraftListView;
import com.lanrerio.comic.presenter.DraftListPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.DraftListAdapter;
import com.lanrerio.comic.ui.layout.CancelDraftDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/draft")
public class DraftActivity extends BaseActivity<DraftListPresenter> implements DraftListView<DraftListBean> {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ok)
    TextView mEditText;
    @BindView(R.id.all_text)
    TextView mAllSel;
    @BindView(R.id.all_select_button)
    ImageView mAllButton;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.delete_layout)
    RelativeLayout mDeleteLayout;

    private DraftListAdapter adapter;
    /**
     * 1-based page index. It is reset to 1 on refresh, on resume and after a delete, and increased
     * when each load-more page arrives.
     */
    private int page = 1;
    /**
     * Number of rows loaded so far: set from the page in fillData and grown by each appendData
     * page. The row-select listener compares a position against it to choose the all-selected
     * look.
     */
    private int totalCount = 0;
    /**
     * True while the delete bar is shown. It is copied into adapter.editMode by toEdit and
     * onDeleteResult, and it blocks the long-press delete dialog.
     */
    private boolean editMode = false;
    /**
     * Whether the all-select control is in its selected state; toSelectAll branches on it.
     */
    private boolean allSelected = false;
    /**
     * Copy of the rows the adapter holds, in list order; toSelectAll reads ids from it.
     */
    private LinkedList<DraftListBean.ListBean> draftList;
    /**
     * Ids chosen for deletion, stored as id to id. Insertion order sets the order of ids in the
     * delete request, and a repeated id takes one entry.
     */
    private LinkedHashMap<String, String> selectedMap;
    /**
     * Code parsed from the last delete reply; only "200" counts as success.
     */
    private String resultCode = "";
    private String resultMessage = "";
    /**
     * The confirmation dialog last shown, kept so deleteClickListener can dismiss it.
     */
    private Dialog dialog;

    /**
     * Filled from the "id" intent extra by ARouter.inject in initView.
     */
    @Autowired(name = "id")
    String draftId;

    @Override
    protected void initPresenter(Intent intent) {
        this.mPresenter = new DraftListPresenter(this, this);
    }

    /**
     * Retry button handler. With a network it shows the loader, hides the retry layout and
     * requests page 1 with 20 rows. Without one it keeps the retry layout and shows a toast.
     */
    @OnClick(R.id.retry_button)
    public void getData(View view) {
        if (NetworkUtils.getNetworkType(DraftActivity.this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            page = 1;
            mPresenter.loadDraftList(userCookie, "1", "20");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(DraftActivity.this, "无网络");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_draft;
    }

    @Override
    protected void initView() {
        // Copies the "id" intent extra into draftId, so it must run before draftId is read.
        ARouter.getInstance().inject(this);
        mTitle.setText(getResources().getText(R.string.draft));
        // Both collections are created here, before any listener or load callback can reach them.
        draftList = new LinkedList<>();
        selectedMap = new LinkedHashMap<>();

        mLoading.playAnimation();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DraftListAdapter(R.layout.item_draft_list);
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1 and turns load-more back on; fillData may turn it off
        // again when page 1 is also the last page.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(DraftActivity.this) != -1) {
                page = 1;
                mPresenter.loadDraftList(userCookie, String.valueOf(page), "20");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                // Without a network, both indicators are ended so no spinner stays on screen, and
                // the retry layout is shown.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        //加载更多
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Example: with page 2 loaded, page 3 is requested and page stays 2 until appendData
            // runs, so a failed request does not skip a page.
            if (NetworkUtils.getNetworkType(DraftActivity.this) != -1) {
                // The next page is requested; the page is increased once that page arrives.
                mPresenter.refreshDraftList(userCookie, String.valueOf(page + 1), "20");
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        //item中的选择
        adapter.setClickListener(new DraftListAdapter.DraftSelectListener() {
            @Override
            public void onSelectChanged(int pos, String id, boolean sel, DraftListBean.ListBean bean) {
                // The all-selected look is chosen by comparing pos with totalCount. An equal value
                // gives the selected icon and the cancel text; 0 or any other value gives the
                // unselected look.
                if (pos == totalCount) {
                    allSelected = true;
                    //设置全选和全选文字
                    mAllButton.setBackground(DraftActivity.this.getDrawable(R.drawable.icon_draft_sel));
                    mAllSel.setTextColor(DraftActivity.this.getColor(R.color.buttonClickableBgColor));
                    mAllSel.setText(getString(R.string.all_cancel));
                } else if (pos == 0) {
                    allSelected = false;
                    //设置取消全选和未全选文字
                    mAllButton.setBackground(DraftActivity.this.getDrawable(R.drawable.icon_draft_nor));
                    mAllSel.setTextColor(DraftActivity.this.getColor(R.color.ThirdTextColor));
                    mAllSel.setText(getString(R.string.all));
                } else {
                    allSelected = false;
                    mAllButton.setBackground(DraftActivity.this.getDrawable(R.drawable.icon_draft_nor));
                    mAllSel.setTextColor(DraftActivity.this.getColor(R.color.ThirdTextColor));
                    mAllSel.setText(getString(R.string.all));
                }
                // The row's click flag and selectedMap are updated together, so the checked rows
                // and the delete request stay in step.
                if (sel) {
                    bean.setClick(true);
                    selectedMap.put(id, id);
                } else {
                    bean.setClick(false);
                    selectedMap.remove(id);
                }
                // selectState "0" is the value used after a single-row change, unlike "1" for
                // select-all and "2" for clearing. notifyDataSetChanged redraws every row.
                adapter.selectState = "0";
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(String id) {
                // An empty stored "is_bind_phone" value sends the user to phone binding instead of
                // opening the draft for editing.
                String phone = Hawk.get("is_bind_phone", "");
                if (TextUtils.isEmpty(phone)) {
                    RouteNavigator.openRouteDirect("/ui/phoneBind");
                } else {
                    RouteNavigator.openTypeAndId("/ui/appreciationEdit", "edit", id);
                }
            }
        });

        // Outside edit mode, a long press selects only that draft, discarding earlier choices, and
        // asks for confirmation through the same listener as the delete button.
        adapter.setLongClickListener(id -> {
            if (!editMode) {
                selectedMap.clear();
                selectedMap.put(id, id);
                dialog = new CancelDraftDialog().showCancelDraftDialog(DraftActivity.this, deleteClickListener);
            }

        });

        // First request is page 1 with 20 rows per page; without a network the retry layout is
        // shown instead.
        if (NetworkUtils.getNetworkType(DraftActivity.this) != -1) {
            mPresenter.loadDraftList(userCookie, "1", "20");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground resets page to 1 and requests the first 20 rows again.
        if (NetworkUtils.getNetworkType(DraftActivity.this) != -1) {
            page = 1;
            mPresenter.loadDraftList(userCookie, String.valueOf(page), "20");
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String error) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowToast(String s) {

    }

    @OnClick(R.id.ok)
    public void toEdit() {
        if (editMode) {
            //点击后退出编辑模式
            editMode = false;
            mEditText.setText(getString(R.string.draft_clean));
            //设置全选文字状态
            adapter.editMode = false;
            allSelected = false;
            mAllButton.setBackground(this.getDrawable(R.drawable.icon_draft_sel));
            mAllSel.setTextColor(this.getColor(R.color.buttonClickableBgColor));
            mAllSel.setText(getString(R.string.all_cancel));
            //恢复所有选项状态
            adapter.selectState = "2";
            adapter.notifyDataSetChanged();
            selectedMap.clear();
            mDeleteLayout.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "A0412");
        } else {
            //点击后进入编辑模式
            editMode = true;
            mEditText.setText(getString(R.string.cancel));
            adapter.editMode = true;

            //恢复全选状态
            allSelected = false;
            mAllButton.setBackground(this.getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(this.getColor(R.color.ThirdTextColor));
            mAllSel.setText(getString(R.string.all));

            adapter.notifyDataSetChanged();
            mDeleteLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void toFinish() {
        finish();
    }

    @OnClick(R.id.all_layout)
    public void toSelectAll() {
        if (allSelected) {
            //已经全选，点击取消
            mAllButton.setBackground(this.getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setText(getString(R.string.all));
            mAllSel.setTextColor(this.getColor(R.color.ThirdTextColor));
            allSelected = false;
            adapter.selectState = "2";
            adapter.notifyDataSetChanged();
            selectedMap.clear();
            MobclickAgent.onEvent(this, "A0414");
        } else {
            //未全选，点击全选
            mAllButton.setBackground(this.getDrawable(R.drawable.icon_draft_sel));
            mAllSel.setText(getString(R.string.all_cancel));
            mAllSel.setTextColor(this.getColor(R.color.buttonClickableBgColor));
            allSelected = true;
            adapter.selectState = "1";
            adapter.notifyDataSetChanged();
            selectedMap.clear();
            for (int i = 0; i < draftList.size(); i++) {
                selectedMap.put(draftList.get(i).getId(), draftList.get(i).getId());
            }
            MobclickAgent.onEvent(this, "A0413");
        }
    }

    @OnClick(R.id.delete)
    public void deleteDraft() {
        // Does nothing when the selection is empty; otherwise it asks for confirmation before any
        // request is sent.
        if (selectedMap.size() > 0) {
            if (NetworkUtils.getNetworkType(DraftActivity.this) != -1) {
                dialog = new CancelDraftDialog().showCancelDraftDialog(DraftActivity.this, deleteClickListener);
            } else {
                ToastUtil.showToast(DraftActivity.this, "无网络");
            }
        }
    }

    /**
     * Handles both dialog buttons. The dialog is dismissed if it is still showing, and only the ok
     * button starts a deletion.
     */
    private View.OnClickListener deleteClickListener = v -> {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (v.getId() == R.id.ok) {
            //调用接口删除草稿
            if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                if (selectedMap.size() > 0) {
                    // Ids are joined with commas in selection order; for example, ids a, b and c
                    // give "a,b,c".
                    List<String> list = new ArrayList<String>(selectedMap.keySet());
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        String key = list.get(i);
                        builder.append(selectedMap.get(key));
                        if (i < list.size() - 1) {
                            builder.append(",");
                        }
                    }
                    mPresenter.deleteDraft(userCookie, "del", String.valueOf(builder), "0");
                    // The event carrying the id list is posted right after the request is sent,
                    // without waiting for onDeleteResult.
                    EventBus.getDefault().post(new PostEvent("draft_delete", list));
                }
            } else {
                ToastUtil.showToast(getApplicationContext(), "无网络");
            }
        }
    };

    /**
     * 删除草稿
     */
    @Override
    public void onDeleteResult(String msg) {
        // The reply is split into parts. With one part, the message is updated and the code
        // compared below is cleared to the empty string. With two
        // parts, the first is the code and the second is the message.
        if (CommonUtils.splitByAt(msg).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(msg).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(msg).get(0);
            resultMessage = CommonUtils.splitByAt(msg).get(1);
        }
        // Success leaves edit mode, clears the selection and draftList, and reloads page 1 so the
        // deleted rows disappear. Any other code shows the reply's message.
        if (resultCode.equals("200")) {
            ToastUtil.showToast(DraftActivity.this, "删除成功");

            editMode = false;
            mEditText.setText(getString(R.string.draft_clean));
            mDeleteLayout.setVisibility(View.GONE);
            adapter.editMode = false;
            allSelected = false;
            selectedMap.clear();
            draftList.clear();
            mAllButton.setBackground(this.getDrawable(R.drawable.icon_draft_nor));
            mAllSel.setTextColor(this.getColor(R.color.ThirdTextColor));
            mAllSel.setText(getString(R.string.all));
            //刷新页面
            page = 1;
            mPresenter.loadDraftList(userCookie, String.valueOf(page), "20");
        } else {
            ToastUtil.showToast(DraftActivity.this, resultMessage);
        }
    }

    @Override
    public void fillData(DraftListBean bean) {
        totalCount = bean.getList().size();
        if (bean.getList().size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mEditText.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            adapter.replaceData(bean.getList());
        } else {
            adapter.replaceData(bean.getList());
            if (page == Integer.parseInt(bean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);

            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
        }
        // Any end footer left from an earlier last page is removed, since the list starts over.
        adapter.removeAllFooterView();
        draftList.clear();
        draftList.addAll(bean.getList());
    }

    @Override
    public void appendData(DraftListBean bean) {
        page++;
        totalCount += bean.getList().size();
        if (page == Integer.parseInt(bean.getMaxPage())) {
            adapter.addData(bean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndFooter());
            draftList.addAll(bean.getList());
        } else {
            adapter.addData(bean.getList());
            draftList.addAll(bean.getList());
        }
    }

    /**
     * 创建没有数据的footer
     */
    private View createEndFooter() {
        // Inflated with the list's parent for layout params but not attached, so the adapter can
        // add it as a footer.
        return getLayoutInflater().inflate(R.layout.layout_end_index,
                (ViewGroup) mRecyclerView.getParent(), false);
    }
}
