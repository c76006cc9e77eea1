/*
 * Shows a paged, refreshable list of posts for one journal id and lets the user like or unlike
 * each post. Lists come from MomentPresenter: loadMoment answers through fillData, which replaces
 * the list, and showMoment through showItem, which appends; each request ends in getDataFinish or
 * showErrorView, and like requests answer through showItemError. The page field is shared by the
 * refresh and load-more listeners and by those callbacks to decide when the end footer appears.
 * Sticky EventBus messages switch the sort order between hot and new, close the sort popup and
 * remove a deleted post.
 */
package com.lanrerio.comic.ui.fragment.issue;

import android.os.Bundle;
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

import common.storage.prefs.SpUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.presenter.MomentPresenter;
import com.lanrerio.comic.view.CommentDataView;
import com.lanrerio.comic.ui.adapter.IssueListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.IssueListChoosePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives list and like results from the presenter through the CommentDataView callbacks below.
 */
public class IssueInfoListFragment extends BaseMvpFragment<MomentPresenter> implements CommentDataView<MomentBean> {

    @BindView(R.id.choose_view)
    RelativeLayout mChooseView;
    @BindView(R.id.choose_icon)
    ImageView mIconChoose;
    @BindView(R.id.choose_text)
    TextView mChooseText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_issue)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;

    private Bundle arguments;
    private LinearLayoutManager layoutManager;
    private IssueListAdapter adapter;
    private String journalId;
    private boolean popupShowing = false;
    private IssueListChoosePopup popup;
    /**
     * Last page requested, starting at 1; reset on refresh, incremented before each load-more and
     * rolled back by showErrorView.
     */
    private int page = 1;
    /**
     * Either "add" or "del" for the like request in flight; showItemError reads it to decide
     * whether to increment or decrement the count.
     */
    private String fingerAction = "";
    /**
     * Adapter position of the liked item, paired with fingerText so showItemError updates the same
     * row.
     */
    private int clickedPosition = 0;
    /**
     * Position of the last opened post as a string, empty meaning none; a delete_post event
     * removes that row.
     */
    private String selectedPosition = "";
    /**
     * Sort order sent with every list request, "HOT" or "NEW", switched by the load_hot_list and
     * load_new_list events.
     */
    private String orderType = "HOT";
    private TextView fingerText;
    /**
     * Filled by showItemError from the presenter's reply string; an empty code means the reply had
     * no code part.
     */
    private String resultCode = "";
    private String resultMessage = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issue_list;
    }

    @Override
    protected void createPresenter() {
        super.presenter = new MomentPresenter(getHostContext(), this);
    }

    /**
     * Builds a new end-of-list footer each time one is needed; attachToRoot false leaves it
     * unattached so the adapter can add it as a footer.
     */
    private View createEndIndexView() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        // The isRegistered guard avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        arguments = getArguments();
        // The arguments must carry journal_id; a fragment created without arguments fails here
        // with a NullPointerException.
        journalId = arguments.getString("journal_id");

        layoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new IssueListAdapter(R.layout.item_list_issue, getActivity());
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new IssueListAdapter.OnListActionListener() {

            @Override
            public void onItemClick(MomentInfoBean data, int position) {
                // Recorded so a later delete_post event removes this row.
                selectedPosition = String.valueOf(position);
                RouteNavigator.openMappingShown("/ui/postDetail", "", data.getId(), "4",
                        false);
            }

            @Override
            public void onZanClick(MomentInfoBean data, int position, TextView fingerTextView) {
                // A network type of -1 is treated as no connection, here and in both listeners
                // below.
                if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
                    userCookie = SpUtils.getString("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        // The view and position are kept for showItemError, which applies the
                        // result. The view stays disabled to block repeat taps until the server
                        // answers.
                        fingerText = fingerTextView;
                        clickedPosition = position;
                        fingerText.setFocusable(false);
                        fingerText.setClickable(false);
                        fingerText.setEnabled(false);
                        // is_finger "0" means not yet liked, so a tap adds a like; any other value
                        // removes it.
                        if ("0".equals(data.getIs_finger())) {
                            fingerAction = "add";
                            presenter.reportMoment(userCookie, data.getId(), "4", "add");
                        } else {
                            fingerAction = "del";
                            presenter.reportMoment(userCookie, data.getId(), "4", "del");
                        }
                    }
                } else ToastUtil.showToast(getHostContext(), "无网络");
            }
        });

        //下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
                // Pull-to-refresh always restarts at page 1 and goes through loadMoment, so the
                // result replaces the list in fillData.
                page = 1;
                presenter.loadMoment(userCookie, journalId, orderType, "1", "20", "");
            } else {
                ToastUtil.showToast(getHostContext(), "无网络");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
                // The page is incremented before the request, so showItem compares the page just
                // requested against maxPage.
                page++;
                presenter.showMoment(userCookie, journalId, orderType, String.valueOf(page), "20", "");
            } else {
                // Without these finish calls the load-more footer would keep spinning, since no
                // presenter callback follows.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

        // First load when the view is built, using the HOT order and page 1.
        presenter.loadMoment(userCookie, journalId, orderType, "1", "20", "");
    }

    @Override
    public void fillData(MomentBean data) {
        // Footers are cleared first so an earlier end footer is not kept when a refresh returns a
        // different page count or an empty list.
        adapter.removeAllFooterView();
        if (data.getList().size() == 0) {
            adapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(true);
            // Example: with maxPage "1" and page 1, load-more is turned off and the end footer
            // shown; with maxPage "3" load-more stays on. A non-numeric maxPage throws
            // NumberFormatException.
            if (page == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);//完全隐藏掉footer
                adapter.addFooterView(createEndIndexView());
            }
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItem(MomentBean data) {
        // Example: after page 2 of maxPage "3" the rows are only appended; after page 3 load-more
        // turns off and the end footer is added below them.
        if (page == Integer.parseInt(data.getMaxPage())) {
            adapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);//完全隐藏掉footer
            adapter.addFooterView(createEndIndexView());
        } else {
            adapter.addData(data.getList());
        }
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void ShowToast(String text) {
    }

    @Override
    public void showErrorView(String error) {
        // Rolls back the increment done by load-more so the next attempt asks for the same page
        // again, e.g. a failed page 3 returns page to 2; page never drops below 1.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showItemError(String data) {
        // The reply is split with splitByAt: one part is only a message, two or more give code
        // then message.
        if (CommonUtils.splitByAt(data).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(data).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(data).get(0);
            resultMessage = CommonUtils.splitByAt(data).get(1);
        }
        // Only code "200" changes the item; the count is parsed from the item's fingers string and
        // written back as a string, e.g. "7" becomes "8" on add or "6" on del, and the button is
        // re-enabled after the update.
        if (resultCode.equals("200")){
            MomentInfoBean clickedBean = adapter.getItem(clickedPosition);
            MobclickAgent.onEvent(getHostContext(), "A1017");
            if (fingerAction.equals("add")) {
                clickedBean.setIs_finger("1");
                clickedBean.setFingers(String.valueOf(Integer.parseInt(clickedBean.getFingers()) + 1));
                fingerText.setText(clickedBean.getFingers());
                fingerText.setTextColor(getResources().getColor(R.color.buttonClickableBgColor));
                fingerText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.issue_zan_sel), null, null, null);
                ToastUtil.showToast(getHostContext(), "点赞成功");
                fingerText.setFocusable(true);
                fingerText.setClickable(true);
                fingerText.setEnabled(true);
            } else {
                clickedBean.setIs_finger("0");
                clickedBean.setFingers(String.valueOf(Integer.parseInt(clickedBean.getFingers()) - 1));
                fingerText.setText(clickedBean.getFingers());
                fingerText.setTextColor(getResources().getColor(R.color.unClickableCodeTextColor));
                fingerText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.issue_zan_nor), null, null, null);
                ToastUtil.showToast(getHostContext(), "取消点赞成功");
                fingerText.setFocusable(true);
                fingerText.setClickable(true);
                fingerText.setEnabled(true);
            }
        } else {
            // On failure the item is left unchanged and the button is re-enabled so the user can
            // retry; fingerText is null until the first like tap.
            ToastUtil.showToast(getHostContext(), resultMessage);
            if (fingerText != null) {
                fingerText.setFocusable(true);
                fingerText.setClickable(true);
                fingerText.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.choose_layout)
    public void showChoosePop() {
        // popupShowing mirrors whether the popup is open, so a second tap on the selector closes
        // it; the dismiss event resets it too.
        if (popupShowing) {
            popupShowing = false;
            if (popup != null) {
                popup.dismiss();
            }
            mIconChoose.setImageResource(R.drawable.home_subtitle_triangle_icon);
        } else {
            popupShowing = true;
            // A new popup is built on each opening and kept in popup so it can be dismissed later.
            popup = new IssueListChoosePopup(getHostContext());
            new XPopup.Builder(getActivity()).hasShadowBg(Boolean.valueOf(false)).offsetY(0).offsetX(45).popupPosition(PopupPosition.Bottom).dismissOnTouchOutside(Boolean.valueOf(true)).atView(mChooseView).asCustom(popup).show();
            mIconChoose.setImageResource(R.drawable.home_subtitle_triangle_up_icon);
            MobclickAgent.onEvent(getHostContext(), "A1020");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Clearing the position when the page is hidden makes a delete_post event handled while
        // hidden remove nothing.
        if (!isVisibleToUser) selectedPosition = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a message posted before registration is still delivered once registered; each
     * message is removed at the end so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageWrap eventMsg) {
        switch (eventMsg.message) {
            case "delete_post":
                if (!TextUtils.isEmpty(selectedPosition)) {
                    adapter.remove(Integer.parseInt(selectedPosition));
                }
                break;
            case "dismiss":
                popupShowing = false;
                if (popup != null) {
                    popup.dismiss();
                }
                mIconChoose.setImageResource(R.drawable.home_subtitle_triangle_icon);
                break;
            case "load_hot_list":
                // The label doubles as the current order, so choosing the order already shown does
                // nothing; autoRefresh runs the refresh listener, which reloads page 1 with the
                // new orderType.
                if (!mChooseText.getText().equals("热门")) {
                    mChooseText.setText("热门");
                    orderType = "HOT";
                    layoutManager.scrollToPosition(0); //回到RecyclerView顶部
                    mRefreshLayout.autoRefresh(100); //手动刷新
                }
                break;
            case "load_new_list":
                if (!mChooseText.getText().equals("最新")) {
                    mChooseText.setText("最新");
                    orderType = "NEW";
                    layoutManager.scrollToPosition(0);//回到RecyclerView顶部
                    mRefreshLayout.autoRefresh(100); //手动刷新
                }
                break;
        }
        EventBus.getDefault().removeStickyEvent(eventMsg);
    }
}
