/*
 * Shows the signed-in user's paged list of appreciation articles, a draft-count badge, and a
 * per-row delete flow. Refresh, load-more, retry and a sticky "appreciation_success" event all
 * send requests through ArticleAppreciatePresenter. The results come back through the PairLoadView
 * callbacks: fillData replaces the list, showItem appends a page, showExtraData sets the badge,
 * resetState removes a deleted row, and getDataFinish or showErrorView end the loading state. The
 * page field is shared by these paths and decides when the end footer is shown.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.data.entity.UserAppreciateListBean;
import com.lanrerio.comic.presenter.ArticleAppreciatePresenter;
import com.lanrerio.comic.view.PairLoadView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.UserAppreciateListAdapter;
import com.lanrerio.comic.ui.fragment.appreciate.DeleteCommentDialog;
import com.lanrerio.comic.ui.layout.MorePopupView;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

@Route(path = "/ui/userAppreciateList")
public class UserAppreciateListActivity extends BaseActivity<ArticleAppreciatePresenter> implements PairLoadView<UserAppreciateListBean, DraftCountBean> {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.draft_num)
    TextView mDraftNum;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;

    private UserAppreciateListAdapter adapter;
    /**
     * One-based number of the page last requested. Refreshes reset it to 1 and load-more raises it
     * before the request, so fillData and showItem compare it with the server's maxPage.
     */
    private int page = 1;
    /**
     * Row chosen for the delete popup, kept so resetState can remove that row after a successful
     * delete.
     */
    private int position;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_appreciate_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ArticleAppreciatePresenter(this, this);
    }

    @Override
    protected void initView() {

        mTitle.setText("鉴赏集");
        mDraftNum.setText("0");
        // The animation runs until getDataFinish or showErrorView hides mLoadView.
        mLoading.playAnimation();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new UserAppreciateListAdapter(R.layout.item_user_appreciate_list);
        mRecyclerView.setAdapter(adapter);

        // The row position is stored before the dialog opens because the confirm callback only
        // carries the bean.
        adapter.setListener((item, position, view) -> {
            this.position = position;
            showDeleteDialog(item,view);
        });

        mRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refresh -> {
            // A network type of -1 is treated as offline, here and in every other check in this
            // class.
            if (NetworkUtils.getNetworkType(UserAppreciateListActivity.this) != -1) {
                page = 1;
                mPresenter.loadDraftCount(userCookie);
                // The string arguments "-1" and "20" are the same on every list request; only the
                // page argument changes.
                mPresenter.refreshAppreciates(userCookie, "-1", String.valueOf(page), "20");
                // Re-enables load-more, which fillData or showItem may have turned off on the last
                // page.
                mRefreshLayout.setEnableLoadMore(true);   // 设置是否可加载更多
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        //上拉加载
        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refresh -> {
            if (NetworkUtils.getNetworkType(UserAppreciateListActivity.this) != -1) {
                page += 1;
                // The raised page is sent; showItem then checks whether it is the last one.
                mPresenter.loadAppreciates(userCookie, "-1", String.valueOf(page), "20");
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });

        // The first load mirrors a pull-to-refresh but passes page "1" directly, since page
        // already starts at 1.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadDraftCount(userCookie);
            mPresenter.refreshAppreciates(userCookie, "-1", "1", "20");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering delivers any pending sticky PostEvent to onDataEvent straight away.
        EventBus.getDefault().register(this);
    }

    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(PostEvent event) {
        if ("appreciation_success".equals(event.getMsg())) {
            page = 1;
            mPresenter.loadDraftCount(userCookie);
            mPresenter.refreshAppreciates(userCookie, "-1", String.valueOf(page), "20");
        }
        // The sticky event is removed whatever its message, so it is not delivered again to a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // This clears every sticky event held by the default bus, not only PostEvent.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the badge on every resume so it reflects drafts changed on other screens.
        mPresenter.loadDraftCount(userCookie);
    }

    @OnClick(R.id.back)
    public void toFinish() {
        finish();
    }

    @OnClick(R.id.draft_layout)
    public void toDraftActivity() {
        RouteNavigator.openRoute("/ui/draft");
        MobclickAgent.onEvent(this, "A0409");
    }

    @OnClick(R.id.reload_button)
    public void toWriteActivity() {
        MobclickAgent.onEvent(this, "A0411");
        // The writer needs a bound phone: an empty stored value routes to phone binding, and
        // otherwise the edit screen opens in "add" mode with an empty id.
        String phone = Hawk.get("is_bind_phone", "");
        //判断是否绑定手机号
        if (TextUtils.isEmpty(phone)) {
            RouteNavigator.openRouteDirect("/ui/phoneBind");
        } else {
            RouteNavigator.openTypeAndId("/ui/appreciationEdit", "add", "");
        }
    }

    @OnClick(R.id.retry_button)
    public void getData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            page = 1;
            // Shows the loader and hides the retry layout before the request, so a later
            // showErrorView or getDataFinish can swap them back.
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mPresenter.loadDraftCount(userCookie);
            mPresenter.refreshAppreciates(userCookie, "-1", "1", "20");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    private void showDeleteDialog(UserAppreciateListBean.ListBean bean, ImageView view) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
        } else {
            // Rereads the stored cookie into the inherited userCookie field, so the delete request
            // below uses the current login; an empty cookie sends the user to quick login instead.
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                MorePopupView pop = new MorePopupView(this, "删除");
                // The popup anchors above the tapped icon with no shadow or animation.
                new XPopup.Builder(this).hasShadowBg(false).offsetY(-40).offsetX(-10).popupPosition(PopupPosition.Top)
                        .popupAnimation(PopupAnimation.NoAnimation).atView(view).asCustom(pop)
                        .show();
                pop.setOnListener(() -> {
                    DeleteCommentDialog dialog = new DeleteCommentDialog();
                    String title = bean.getTitle();
                    // Long titles keep their first and last five characters: a 12-character title
                    // "ABCDEFGHIJKL" becomes "ABCDE...HIJKL". Titles of 10 characters or fewer are
                    // shown whole.
                    if (title.length() > 10) {
                        dialog.setMessage("是否确认删除文章<font color=#DC183C>《" + title.substring(0, 5) + "..."
                                + title.substring(title.length() - 5) + "》</font>吗?");
                    } else {
                        dialog.setMessage("是否确认删除文章<font color=#DC183C>《" + title + "》</font>吗?");
                    }
                    dialog.show(getSupportFragmentManager(), "Dialog");
                    // Confirming sends a "del" action with the item id; resetState then removes
                    // the row stored in position.
                    dialog.setListener(() -> mPresenter.loadArticleId(userCookie, "del", bean.getId()));
                });
            }
        }
    }

    @Override
    public void ShowToast(String str) {

    }

    @Override
    public void showSubmitError(String str) {

    }

    @Override
    public void showActionError(String s) {
        // Only a non-null extracted segment is toasted; otherwise the error stays silent.
        String msg = CommonUtils.getSegmentAfterAt(s);
        if (msg!=null){
            ToastUtil.showToast(getApplicationContext(),msg);
        }
    }

    @Override
    public void showErrorView(String str) {
        // Any load failure ends both refresh states and swaps the loading view for the retry
        // layout. A failed load-more gives back the page it raised, so the next attempt asks for
        // it again.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataFinish() {
        // The success counterpart of showErrorView: it ends both refresh indicators and hides the
        // loader and the retry layout, leaving the list visible.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillData(UserAppreciateListBean bean) {
        // Drops any end footer from an earlier load so that repeated refreshes do not stack
        // footers.
        adapter.removeAllFooterView();
        // An empty first page clears the list, disables load-more, and shows the no-data layout
        // with a title that has no count.
        if (bean.getList().size() == 0) {
            adapter.replaceData(bean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mTitle.setText("鉴赏集");
        } else {
            adapter.replaceData(bean.getList());
            // The count in the title is capped: a total of "1200" shows "鉴赏集 (999+)", while "35"
            // shows "鉴赏集 (35)". getTotal must parse as an integer.
            int total = Integer.parseInt(bean.getTotal());
            if (total > 999) {
                mTitle.setText("鉴赏集 (999+)");
            } else {
                mTitle.setText("鉴赏集 (" + bean.getTotal() + ")");
            }
            int maxPage = Integer.parseInt(bean.getMaxPage());
            // fillData answers a refresh, so page is 1 here; a maxPage of 1 ends paging at once
            // and adds the footer.
            if (page == maxPage) {
                mRefreshLayout.setEnableLoadMore(false);
                adapter.addFooterView(createEndFooter());
            }
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItem(UserAppreciateListBean bean) {
        int maxPage = Integer.parseInt(bean.getMaxPage());
        // For example, with maxPage 3, the load that raised page to 3 appends its rows, disables
        // load-more and adds the end footer; pages 1 and 2 only append.
        if (page == maxPage) {
            adapter.addData(bean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            adapter.addFooterView(createEndFooter());
        } else {
            adapter.addData(bean.getList());
        }
    }

    @Override
    public void resetState() {
        ToastUtil.showToast(getApplicationContext(), "删除成功");
        // Removes the row recorded when its delete popup was opened.
        adapter.remove(position);
        // Once the last row is gone, the footer is dropped and the empty state shown, as in
        // fillData's empty case.
        if (adapter.getData().size() == 0) {
            adapter.removeAllFooterView();
            mNoDataLayout.setVisibility(View.VISIBLE);
            mTitle.setText("鉴赏集");
            mRefreshLayout.setEnableAutoLoadMore(false);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showExtraData(DraftCountBean bean) {
        // An empty total leaves the badge unchanged.
        if (TextUtils.isEmpty(bean.getTotal())) {
            return;
        }
        // A total of 0 is shown in gray, 1 to 999 in red as given (for example "5"), and anything
        // above 999 as "999+".
        int num = Integer.parseInt(bean.getTotal());
        if (num == 0) {
            mDraftNum.setTextColor(Color.parseColor("#ff999999"));
            mDraftNum.setText(bean.getTotal());
        } else {
            mDraftNum.setTextColor(Color.parseColor("#ffdc183c"));
            if (num > 999) {
                mDraftNum.setText("999+");
            } else {
                mDraftNum.setText(bean.getTotal());
            }
        }
    }

    private View createEndFooter() {
        // Inflating against the list's parent gives the footer layout parameters, and attachToRoot
        // false leaves adding it to the adapter.
        return getLayoutInflater().inflate(R.layout.layout_end_index,
                (ViewGroup) mRecyclerView.getParent(), false);
    }
}
