/*
 * Shows a paged list of posts for one journal, with pull-to-refresh, load-more, likes and removal
 * of deleted posts. initView reads the journal arguments, wires the refresh and load-more
 * listeners, and asks the presenter for page 1. Results come back through four callbacks: fillData
 * for a first page, which rebuilds the adapter; showItem for later pages, which appends;
 * showItemError for like responses; and getDataFinish or showErrorView to stop the spinners. The
 * fields page, zanView, zanAction, selectedIndex and selectedPosition carry state between a user
 * action and the callback that answers it.
 */
package com.lanrerio.comic.ui.fragment.appreciate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.JournalAllListBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.presenter.JournalPresenter3;
import com.lanrerio.comic.view.ItemCodeView;
import com.lanrerio.comic.ui.adapter.NewAppreciateAllListAdapter;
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
import com.orhanobut.hawk.Hawk;

public class NewAppreciateFragment extends BaseMvpFragment<JournalPresenter3> implements ItemCodeView<JournalAllListBean> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_find)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.empty_msg)
    TextView mEmptyMsg;
    /**
     * comicId, journalId and journalName come from the fragment arguments; journalId picks the
     * list that is loaded.
     */
    private String comicId;
    private String journalId;
    private String journalName;

    private NewAppreciateAllListAdapter adapter;
    private ArrayList<JournalAllListBean.ListBean> journalList;
    /**
     * Number of the last requested page. Refresh resets it to 1, load-more raises it before the
     * request, and showErrorView lowers it again; fillData and showItem compare it with maxPage.
     */
    private int page = 1;
    /**
     * A like request stores three things for showItemError to read: the tapped view, "add" or
     * "del", and the item index.
     */
    private TextView zanView;
    private String zanAction = "";
    private int selectedIndex = 0;
    private Bundle arguments;
    /**
     * Index of the post last opened for detail, kept as a string. When it is empty, a delete_post
     * event removes nothing.
     */
    private String selectedPosition = "";

    /**
     * A one-part response sets resultData and clears resultCode.
     */
    private String resultCode="";
    private String resultData="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_appreciate;
    }

    private View createFooterView() {
        // The footer is inflated with the recycler's parent only to get layout params and is not
        // attached here; the adapter adds it as a footer.
        View footerView = getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
        return footerView;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mEmptyMsg.setText("暂无内容，快来第一个发布~");
        MobclickAgent.onEvent(getActivity(),"A1001");
        arguments = getArguments();
        // getArguments must be non-null and carry these keys before the view is built.
        journalId = arguments.getString("journal_id");
        journalName = arguments.getString("journal_name");
        comicId = arguments.getString("comic_id");
        journalList = new ArrayList<>();
        NoScrollGridLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(getFragmentContext(), 1);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A network type of -1 counts as offline. Both indicators are finished so the spinner
            // stops without a request being sent.
            if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
                page = 1;
                // Refresh always asks for page 1 with 20 items, and the answer goes to fillData,
                // which replaces the list.
                presenter.loadJournalList(userCookie, journalId, "1", "20");
            } else {
                ToastUtil.showToast(getFragmentContext(), "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });

        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
                // page goes up before the request. For example, from page 2 the request asks for
                // page 3; if it fails, showErrorView puts page back to 2, so the next pull asks
                // for page 3 again.
                page++;
                presenter.loadMoreJournals(userCookie, journalId, String.valueOf(page), "20");
            } else {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

        });

        presenter.loadJournalList(userCookie, journalId, "1", "20");
    }

    @Override
    protected void createPresenter() {
        presenter = new JournalPresenter3(getFragmentContext(), this);
    }

    @Override
    public void fillData(JournalAllListBean bean) {
        // Each first-page result builds a new adapter over journalList and attaches the item
        // listener again.
        adapter = new NewAppreciateAllListAdapter(journalList, getFragmentContext(),journalName,comicId);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(new NewAppreciateAllListAdapter.AppreciateActionListener() {
            @Override
            public void onZanClick(JournalAllListBean.ListBean bean, int index, TextView zanTextView) {
                if(NetworkUtils.getNetworkType(getFragmentContext())!=-1){
                    // The cookie is read from Hawk on every tap, so a login made after the
                    // fragment opened is picked up. An empty cookie opens the login route instead
                    // of sending a request.
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        // The tapped view is disabled until a response re-enables it, so a
                        // second tap cannot start another request.
                        zanView = zanTextView;
                        selectedIndex = index;
                        zanView.setFocusable(false);
                        zanView.setClickable(false);
                        zanView.setEnabled(false);

                        // An is_finger of "0" sends an add; any other value sends a del. zanAction
                        // records which one so that showItemError moves the count in the right
                        // direction.
                        if ("0".equals(bean.getMoments().getIs_finger())) {
                            zanAction = "add";
                            presenter.likeJournal(userCookie, bean.getMoments().getId(), "4", "add");
                        } else {
                            zanAction = "del";
                            presenter.likeJournal(userCookie, bean.getMoments().getId(), "4", "del");
                        }
                    }
                }else {
                    ToastUtil.showToast(getFragmentContext(),"无网络");
                }


            }

            @Override
            public void onIssueClick(JournalAllListBean.ListBean bean, int index) {
                // The index is kept so that a later delete_post event can remove this row.
                selectedPosition = String.valueOf(index);
                RouteNavigator.openMappingShown("/ui/postDetail", "", bean.getMoments().getId(), "4", false);
            }


        });
        // The footer is removed and load-more is turned back on before the new page decides both
        // again.
        adapter.removeAllFooterView();
        mRefreshLayout.setEnableLoadMore(true);
        if (bean.getList().size() == 0) {
            adapter.replaceData(bean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(bean.getList());
            // The last page stops load-more and shows the end footer. For example, maxPage "1"
            // with page 1 shows the footer at once, while maxPage "3" leaves load-more on.
            if (page == Integer.parseInt(bean.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
                adapter.addFooterView(createFooterView());
            }
            mNoDataLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showItem(JournalAllListBean bean) {
        // Later pages are appended with the same last-page check as in fillData.
        if (page == Integer.parseInt(bean.getMaxPage())) {
            adapter.addData(bean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createFooterView());
        } else {
            adapter.addData(bean.getList());
        }

    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView(String errorMessage) {
        // A failed load-more undoes its page increase; page never drops below 1.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showItemError(String codeMessage) {
        // With two or more parts, the first part is taken as the code and the second as the data,
        // and any further parts are ignored.
        if (CommonUtils.splitByAt(codeMessage).size() == 1) {
            resultCode = "";
            resultData = CommonUtils.splitByAt(codeMessage).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(codeMessage).get(0);
            resultData= CommonUtils.splitByAt(codeMessage).get(1);
        }
               // Only code "200" updates the item locally. The item at selectedIndex gets a new
               // is_finger and its count changes by one; for example, fingers "5" becomes "6" on
               // add or "4" on del. The tapped view is then enabled again.
               if(resultCode.equals("200")){
                   JournalAllListBean.ListBean selectedBean = adapter.getItem(selectedIndex);
                   MobclickAgent.onEvent(getFragmentContext(),"A1007");


                   if (zanAction.equals("add")) {
                       selectedBean.getMoments().setIs_finger("1");
                       selectedBean.getMoments().setFingers(String.valueOf(Integer.parseInt(selectedBean.getMoments().getFingers()) + 1));
                       zanView.setText(selectedBean.getMoments().getFingers());
                       zanView.setTextColor(getResources().getColor(R.color.buttonClickableBgColor));
                       zanView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.issue_zan_sel), null, null, null);
                       ToastUtil.showToast(getFragmentContext(), "点赞成功");
                       zanView.setFocusable(true);
                       zanView.setClickable(true);
                       zanView.setEnabled(true);
                   } else {
                       selectedBean.getMoments().setIs_finger("0");
                       selectedBean.getMoments().setFingers(String.valueOf(Integer.parseInt(selectedBean.getMoments().getFingers()) - 1));
                       zanView.setText(selectedBean.getMoments().getFingers());
                       zanView.setTextColor(getResources().getColor(R.color.unClickableCodeTextColor));
                       zanView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.issue_zan_nor), null, null, null);
                       ToastUtil.showToast(getFragmentContext(), "取消点赞成功");
                       zanView.setFocusable(true);
                       zanView.setClickable(true);
                       zanView.setEnabled(true);
                   }

               } else if (zanView != null) {
                   zanView.setFocusable(true);
                   zanView.setClickable(true);
                   zanView.setEnabled(true);
               }


    }


    @Override
    public void ShowToast(String toast) {
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    /**
     * Because the subscription is sticky, a delete_post posted before registration is still
     * delivered when the fragment registers. Removing the sticky event afterwards stops it from
     * being delivered again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(MessageWrap messageWrap) {
        String message = messageWrap.message;
        switch (message) {
            case "delete_post":
                if(!TextUtils.isEmpty(selectedPosition)){
                    // This removes the row recorded by onIssueClick.
                    adapter.remove(Integer.parseInt(selectedPosition));
                }
                break;
        }
        EventBus.getDefault().removeStickyEvent(messageWrap);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page is hidden, the recorded position is cleared, so a later delete_post does
        // not remove a row by an old index.
        if(!isVisibleToUser){
            selectedPosition="";
        }
    }
}
