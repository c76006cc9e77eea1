/*
 * Shows a paged list of journal posts for the journal id in the arguments, twenty per page, with
 * refresh, load-more, like toggling and removal of a post deleted from its detail screen. The
 * first page goes to fillData, which replaces the list. Load-more raises currentPage before it
 * requests, showItem appends the result, and showErrorView lowers the page again. A like tap
 * records the tapped view, position and action, disables the view and sends feedback, and
 * showItemError applies the result. An item tap remembers its position so that a sticky
 * "delete_post" event can later remove that row.
 */
package com.lanrerio.comic.ui.fragment.issue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.storage.prefs.SpUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.JournalAllListBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.presenter.JournalPresenter;
import com.lanrerio.comic.view.ItemDataView;
import com.lanrerio.comic.ui.adapter.IssueAllListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueFindFragment extends BaseMvpFragment<JournalPresenter> implements ItemDataView<JournalAllListBean> {
    private Bundle arguments;
    //期刊id
    private String journalId;
    /**
     * Created empty in initViews and handed to each new adapter; nothing in this class adds to it
     * directly.
     */
    private ArrayList<JournalAllListBean.ListBean> items;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_find)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    private IssueAllListAdapter adapter;
    /**
     * The like label from the latest logged-in tap, which showItemError updates; null until that
     * first tap.
     */
    private TextView likeView;
    //页码
    private int currentPage = 1;
    /**
     * "add" or "del", chosen in onZanClick from the item's is_finger and read by showItemError to
     * decide which way to change the count.
     */
    private String likeAction = "";
    /**
     * Adapter position of the latest like tap; showItemError looks the item up at this position.
     */
    private int clickedPosition = 0;
    /**
     * Adapter position, as a string, of the item last opened for detail; empty means no removal is
     * pending.
     */
    private String pendingRemovePosition = "";

    /**
     * 底部View
     */
    private View createEndView() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_find;
    }

    @Override
    public void showErrorView(String msg) {
        // Undoes the increment made by the load-more listener so the next attempt asks for the
        // same page; page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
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
        presenter = new JournalPresenter(getAppContext(), this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initViews, so no events reach the fragment once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sticky, so a MessageWrap posted before the register in initViews is still delivered on
     * registering; POSTING runs this on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(MessageWrap wrap) {
        String option = wrap.message;
        switch (option) {
            case "delete_post":
                //移除刚打开详情的那一条
                if (!TextUtils.isEmpty(pendingRemovePosition)) {
                    // The position is only set by onItemClick, which exists only after fillData
                    // has set adapter. Tapping the row at position 4 stores "4", and a later
                    // "delete_post" removes row 4.
                    adapter.remove(Integer.parseInt(pendingRemovePosition));
                }
                break;
        }
        // Removed for every message so the same sticky event is not delivered again on the next
        // register.
        EventBus.getDefault().removeStickyEvent(wrap);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            // Hiding the fragment drops the pending position, so a delete event that arrives after
            // that removes nothing.
            pendingRemovePosition = "";
        }
    }

    /**
     * Code part of the last showItemError result, or "" when the result had one part;
     * resultMessage holds the message part.
     */
    private String resultCode = "";
    private String resultMessage = "";

    @Override
    public void showItemError(String result) {
        // With one part, only the message is set, and resultCode is cleared. With
        // two or more parts, the first is the code and the second is the message.
        if (CommonUtils.splitByAt(result).size() == 1) {
            this.resultCode = "";
            this.resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            this.resultCode = CommonUtils.splitByAt(result).get(0);
            this.resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        // Only code "200" applies the like toggle. Any other result just re-enables likeView.
        if (resultCode.equals("200")) {
            // clickedPosition and likeAction were set by the onZanClick that sent this request.
            JournalAllListBean.ListBean item = adapter.getItem(clickedPosition);
            MobclickAgent.onEvent(getAppContext(), "A1007");
            if (likeAction.equals("add")) {
                item.getMoments().setIs_finger("1");
                // The count is kept as a string: "5" becomes "6" here, and "5" becomes "4" in the
                // other branch. parseInt throws if the count is not a whole number.
                item.getMoments().setFingers(String.valueOf(Integer.parseInt(item.getMoments().getFingers()) + 1));
                likeView.setText(item.getMoments().getFingers());
                likeView.setTextColor(getResources().getColor(R.color.buttonClickableBgColor));
                likeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.issue_zan_sel),
                        null, null, null);
                ToastUtil.showToast(getAppContext(), "点赞成功");
                // Re-enables the label that onZanClick disabled, so the next tap can send again.
                likeView.setFocusable(true);
                likeView.setClickable(true);
                likeView.setEnabled(true);
            } else {
                item.getMoments().setIs_finger("0");
                item.getMoments().setFingers(String.valueOf(Integer.parseInt(item.getMoments().getFingers()) - 1));
                likeView.setText(item.getMoments().getFingers());
                likeView.setTextColor(getResources().getColor(R.color.unClickableCodeTextColor));
                likeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.issue_zan_nor),
                        null, null, null);
                ToastUtil.showToast(getAppContext(), "取消点赞成功");
                likeView.setFocusable(true);
                likeView.setClickable(true);
                likeView.setEnabled(true);
            }
        } else if (likeView != null) {
            likeView.setFocusable(true);
            likeView.setClickable(true);
            likeView.setEnabled(true);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MobclickAgent.onEvent(getActivity(), "A1001");
        arguments = getArguments();
        journalId = arguments.getString("journal_id");
        items = new ArrayList<>();
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getAppContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setEnableRefresh(true);//刷新
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            int networkStatus = NetworkUtils.getNetworkType(getAppContext());
            // -1 is the offline value, as in the load-more listener.
            if (networkStatus != -1) {
                // Reset before the request so that fillData compares page 1 with maxPage.
                currentPage = 1;
                presenter.loadJournalList(userCookie, journalId, "1", "20");
            } else {
                ToastUtil.showToast(getAppContext(), "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            int networkStatus = NetworkUtils.getNetworkType(getAppContext());
            if (networkStatus != -1) {
                // Raised before the request, so showItem compares the page just loaded with
                // maxPage, and showErrorView lowers it if the request fails.
                currentPage++;
                presenter.refreshJournalList(userCookie, journalId, String.valueOf(currentPage), "20");
            } else {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
        presenter.loadJournalList(userCookie, journalId, "1", "20");
    }

    @Override
    public void fillData(JournalAllListBean data) {
        // The adapter and its listener are rebuilt on every fillData. showItem relies on
        // fillData having run first, since adapter is null until then.
        adapter = new IssueAllListAdapter(items, getAppContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new IssueAllListAdapter.OnAllListActionListener() {
            @Override
            public void onZanClick(JournalAllListBean.ListBean temp, int position, TextView contentMessage) {
                int netWorkStatus = NetworkUtils.getNetworkType(getAppContext());
                if (netWorkStatus != -1) {
                    // Read again on each tap so that a login made after the fragment loaded is
                    // picked up.
                    userCookie = SpUtils.get("user_cookie", "");
                    //未登录
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        likeView = contentMessage;
                        clickedPosition = position;
                        //按钮置灰点击
                        likeView.setFocusable(false);
                        likeView.setClickable(false);
                        likeView.setEnabled(false);
                        // An is_finger of "0" sends an add and any other value sends a del; on
                        // success showItemError sets is_finger to match.
                        if ("0".equals(temp.getMoments().getIs_finger())) {
                            likeAction = "add";
                            presenter.submitJournalFeedback(userCookie, temp.getMoments().getId(), "4", "add");
                        } else {
                            likeAction = "del";
                            presenter.submitJournalFeedback(userCookie, temp.getMoments().getId(), "4", "del");
                        }
                    }
                } else {
                    ToastUtil.showToast(getAppContext(), "无网络");
                }
            }

            @Override
            public void onItemClick(JournalAllListBean.ListBean tmp, int position) {
                // Stored so that a "delete_post" event after the detail screen can remove this
                // row.
                pendingRemovePosition = String.valueOf(position);
                RouteNavigator.openMappingShown("/ui/postDetail", "", tmp.getMoments().getId(),
                        "4", false);
            }
        });
        adapter.removeAllFooterView();
        // Turned back on for each first-page result so that a refresh after the last page can page
        // again.
        mRefreshLayout.setEnableLoadMore(true);
        if (data.getList().size() == 0) {
            adapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(data.getList());
            // With maxPage "1", page 1 is the last, so load-more is turned off and the end footer
            // added; with maxPage "3" it stays on. parseInt throws if maxPage is not a whole
            // number.
            if (currentPage == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
                adapter.addFooterView(createEndView());
            }
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItem(JournalAllListBean data) {

        // currentPage was already raised by the load-more listener. With maxPage "3", the response
        // for page 3 meets 3 == 3, so load-more is turned off and the end footer added.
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
