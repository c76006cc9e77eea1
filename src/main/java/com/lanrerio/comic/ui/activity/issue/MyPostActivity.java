/*
 * Shows a paged list of posts requested with the "MY" filter, with pull-to-refresh, load-more,
 * like toggling, a delete or report menu per post, and opening a post's detail. Requests go
 * through a CommentPresenter2 and answers come back through the CommentView callbacks:
 * showMomentList replaces the list, showMoment appends a page, showLikeError and showReplyError
 * carry "code@text" results, and getDataFinish or showErrorView end the loading state. Since those
 * answers carry no row index, the row in question is kept in itemPosition, deletePosition or
 * clickPosition before each request. A sticky EventBus event "delete_post" removes the post last
 * opened in detail.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.presenter.CommentPresenter2;
import com.lanrerio.comic.view.CommentView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.PostAdapter;
import com.lanrerio.comic.ui.fragment.appreciate.DeleteCommentDialog;
import com.lanrerio.comic.ui.layout.MorePopupView;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NoopItemAnimator;
import com.lanrerio.comic.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Registered with ARouter under /ui/post so it can be opened by that path.
 */
@Route(path = "/ui/post")
public class MyPostActivity extends BaseActivity<CommentPresenter2> implements CommentView {

    @BindView(R.id.recycler_fans)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;

    private PostAdapter adapter;
    /**
     * 1-based index of the last page requested; refresh and retry reset it to 1, and load-more
     * raises it before asking for the next page of 20.
     */
    private int pageNumber = 1;
    /**
     * Read from Hawk; an empty cookie sends the like and more-menu actions to the quick-login
     * screen instead.
     */
    private String userCookie;
    private String userId;
    /**
     * Row of the last like toggle, read back by showLikeError to find the item to update.
     */
    private int itemPosition = 0;
    /**
     * Row picked for deletion from the more menu, removed by showReplyError on a "200" answer.
     */
    private int deletePosition = 0;
    /**
     * Row of the post last opened in detail, removed when a "delete_post" event arrives.
     */
    private int clickPosition = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // Hawk returns the given default "" when nothing is stored, so a logged-out user gets
        // empty strings rather than null.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        mTitle.setText(getString(R.string.post));
        mNoDataMsg.setText("暂无内容");
        mBack.setVisibility(View.VISIBLE);
        mLoading.playAnimation();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new NoopItemAnimator());
        adapter = new PostAdapter(R.layout.item_post_user, this);
        mRecyclerView.setAdapter(adapter);

        // Row taps come back through PostActionListener: the more button and the like go through
        // network and login checks, opening a post does not.
        adapter.setListener(new PostAdapter.PostActionListener() {
            @Override
            public void onMoreClick(MomentInfoBean item, int position, ImageView moreImg) {
                showMoreMenu(item, position, moreImg);
            }

            @Override
            public void onZanClick(MomentInfoBean item, int position) {
                onFingerClick(item, position);
            }

            @Override
            public void onPostClick(MomentInfoBean bean, int position) {
                // Saved so a later "delete_post" event can remove this row.
                clickPosition = position;
                MobclickAgent.onEvent(MyPostActivity.this, "A0714");
                RouteNavigator.openMappingShown("/ui/postDetail", bean.getJournal_id(), bean.getId(), "4", true);
            }
        });

        // The code treats a network type of -1 as no connection; then refresh only stops both
        // indicators and shows the retry layout.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                pageNumber = 1;
                mPresenter.loadMomentList(userCookie, "", "NEW", String.valueOf(pageNumber), "20", "MY");
                // A refresh turns load-more back on, since an earlier last page or empty result
                // may have turned it off.
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                // The page is raised before the request: with maxPage "3", the second load-more
                // asks for page 3 and showMoment then closes the list.
                pageNumber++;
                mPresenter.loadMomentsPage(userCookie, "", "NEW", String.valueOf(pageNumber), "20", "MY");
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        // First load of page 1 when the screen is set up.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadMomentList(userCookie, "", "NEW", String.valueOf(pageNumber), "20", "MY");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a connection and a login before toggling; the row is stored so showLikeError can
     * update it when the answer comes.
     */
    private void onFingerClick(final MomentInfoBean item, final int position) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            showNetworkError();
            return;
        }
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }
        itemPosition = position;
        // is_finger "0" means not yet liked, so the request adds a like; any other value removes
        // it.
        if ("0".equals(item.getIs_finger())) {
            mPresenter.reportComment(userCookie, item.getId(), "4", "add");
        } else {
            mPresenter.reportComment(userCookie, item.getId(), "4", "del");
        }
    }

    @OnClick(R.id.retry_button)
    public void getFansData(View view) {
        // Retry from the error layout shows the loading view and reloads from page 1, replacing
        // whatever was listed.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            pageNumber = 1;
            mPresenter.loadMomentList(userCookie, "", "NEW", String.valueOf(pageNumber), "20", "MY");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Called only from onFingerClick; it ends the indicators and shows the retry layout like the
     * other offline branches, plus a toast.
     */
    private void showNetworkError() {
        ToastUtil.showToast(getApplicationContext(), "无网络");
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMomentList(MomentBean m) {
        // Old footers are removed first, so a refresh that again reaches the last page does not
        // stack a second end footer.
        adapter.removeAllFooterView();
        // An empty result still replaces the data, clearing rows from an earlier load, then shows
        // the no-data layout with load-more off.
        if (m.getList().size() == 0) {
            adapter.replaceData(m.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceData(m.getList());
            // getMaxPage must parse as an integer. With maxPage "1" and pageNumber 1 the list ends
            // at once: load-more turns off and the end footer is added.
            if (pageNumber == Integer.parseInt(m.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
                adapter.addFooterView(createEndFooter());
            }
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoment(MomentBean m) {
        // Appends a load-more page; reaching maxPage closes the list the same way showMomentList
        // does.
        if (pageNumber == Integer.parseInt(m.getMaxPage())) {
            adapter.addData(m.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndFooter());
        } else {
            adapter.addData(m.getList());
        }
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void showFollowError(String message) {

    }

    /**
     * On a failed request the indicators stop and the retry layout replaces the loading view.
     */
    @Override
    public void showErrorView(String message) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReplyError(String message) {
        // The result holds a status code and a text, separated by '@'
        String[] split = message.split("@");
        // A message without '@' shows nothing. For "200@done" the split gives "200" and "done":
        // the toast shows "done" and the row at deletePosition is removed.
        if (split.length > 1) {
            if ("200".equals(split[0])) {
                ToastUtil.showToast(getApplicationContext(), split[1]);
                adapter.remove(deletePosition);
            } else {
                ToastUtil.showToast(getApplicationContext(), split[1]);
            }
        }
    }

    @Override
    public void showLikeError(String message) {
        // Runs when a like toggle returns. Only a "200" answer flips the stored state and count
        // locally, e.g. fingers "5" with is_finger "0" becomes "6" and "1". getFingers must be
        // numeric.
        if (!"200".equals(message.split("@")[0])) {
            return;
        }
        // itemPosition was stored by onFingerClick just before the request.
        MomentInfoBean item = adapter.getItem(itemPosition);
        if ("0".equals(item.getIs_finger())) {
            item.setFingers(String.valueOf(Integer.parseInt(item.getFingers()) + 1));
            item.setIs_finger("1");
            ToastUtil.showToast(getApplicationContext(), "点赞成功");
        } else {
            item.setFingers(String.valueOf(Integer.parseInt(item.getFingers()) - 1));
            item.setIs_finger("0");
            ToastUtil.showToast(getApplicationContext(), "取消点赞");
        }
        adapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void showMomentInfo(MomentInfoBean momentInfoBean) {

    }

    @Override
    public void showCommentError(String message) {

    }

    @Override
    public void showReportError(String message) {

    }

    @Override
    public void showDeleteError(String message) {

    }

    @Override
    public void showCommentList(CommentListBeanTwo c) {

    }

    @Override
    public void showComment(GetCommentBean getCommentBean) {

    }

    @Override
    public void showPublishResult(ArticleCommentPubBean articleCommentPubBean) {

    }

    @Override
    protected void initPresenter(Intent intent) {
        // The activity serves both as context and as the CommentView the presenter answers
        // through.
        mPresenter = new CommentPresenter2(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through ButterKnife after the base
        // onCreate has run.
        ButterKnife.bind(this);
        // The isRegistered check avoids a second registration; once registered, a stored sticky
        // event is delivered to onEvent right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void getDataFinish() {
        // Success path: indicators stop and both the loading and retry layouts are hidden.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    public void showCommentDetail(GetCommentBean getCommentBean) {

    }

    @Override
    public void showMoreComments(CommentListBeanTwo c) {

    }

    @Override
    public void showReplies(CommentListBeanTwo item) {

    }


    private void showMoreMenu(final MomentInfoBean item, final int position, final ImageView view1) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            return;
        }
        // Cookie and user id are read again, so a login made after initView counts here.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }
        // The post's author id decides the menu: a post whose author matches userId gets a delete
        // entry, any other a report entry. getUser_id must not be null.
        if (item.getUser_id().equals(userId)) {
            MorePopupView moreView = new MorePopupView(this, "删除");
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .offsetY(-40)
                    .offsetX(-10)
                    .popupPosition(PopupPosition.Top)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .atView(view1)
                    .asCustom(moreView)
                    .show();
            // Deleting takes two steps: the popup entry opens DeleteCommentDialog, and only the
            // dialog's listener calls deleteMoment. deletePosition is stored first for
            // showReplyError.
            moreView.setOnListener(() -> {
                deletePosition = position;
                DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog();
                deleteCommentDialog.show(getSupportFragmentManager(), "Dialog");
                deleteCommentDialog.setListener(() -> mPresenter.deleteMoment(userCookie, item.getId()));
            });
        } else {
            MorePopupView moreView = new MorePopupView(this, "举报");
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .offsetY(-40)
                    .offsetX(-10)
                    .popupPosition(PopupPosition.Top)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(true)
                    .atView(view1)
                    .asCustom(moreView)
                    .show();
            // Reporting opens /ui/report with the post id and "1".
            moreView.setOnListener(() -> RouteNavigator.openTypedItem("/ui/report", item.getId(), "1"));
        }
    }

    /**
     * Sticky, so a "delete_post" posted while this screen was not registered still arrives;
     * POSTING runs it on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(MessageWrap messageWarp) {
        String request = messageWarp.message;
        if ("delete_post".equals(request)) {
            adapter.remove(clickPosition);
        }
        // The sticky event is removed whatever its message, so it is not delivered again on a
        // later registration.
        EventBus.getDefault().removeStickyEvent(messageWarp);
    }

    private View createEndFooter() {
        // Inflates against the list's parent for layout parameters without attaching; the adapter
        // adds the view as a footer.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
