/*
 * Shows the signed-in user's follow list with pull-to-refresh, paging and a follow/unfollow button
 * on each row. initView reads the saved cookie, sets up the list and requests page 1; the
 * presenter answers through the GroupDataView callbacks, where fillData replaces the rows,
 * showData appends a page and showErrorView or getDataFinish stop the refresh indicators.
 * currentPage and loadingMore are shared between the listeners and callbacks so a failed load-more
 * can be rolled back. A follow tap records the tapped row, sends "add" at once or "del" after a
 * confirm dialog, and showRequestError then updates that row's button.
 */
package com.lanrerio.comic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.presenter.FollowPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.FollowAdapter;
import com.lanrerio.comic.ui.layout.CancelSubscribeDialog;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.GroupDataView;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/follow")
public class FollowActivity extends BaseActivity<FollowPresenter> implements GroupDataView<FollowBean> {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ok)
    TextView mEditButton;
    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_follow)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;
    /**
     * Adapter for the list; fillData replaces its rows and showData appends to them.
     */
    private FollowAdapter mAdapter;
    /**
     * Read once in initView from the "user_cookie" key that GuideActivity.fillData writes;
     * defaults to an empty string when no login was saved.
     */
    private String cookie;
    /**
     * Page that the last request asked for; pages start at 1 and each load-more adds one.
     */
    private int currentPage = 1;
    /**
     * Overwritten by every result. A one-part result in showRequestError clears it.
     */
    private String resultCode = "";
    /**
     * True only while a load-more request is in flight, so showErrorView knows whether to undo the
     * currentPage increment.
     */
    private boolean loadingMore;
    private String message = "";
    private Button mFollowButton;
    private Dialog unfollowDialog;
    /**
     * toUid, isFollowed, selectedBean and mFollowButton describe only the last tapped row. The
     * response handled in showRequestError updates that row.
     */
    private String toUid;
    private boolean isFollowed;
    private FollowBean.ListBean selectedBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new FollowPresenter(this, this);
    }

    @Override
    protected void initView() {
        // A getNetworkType result of -1 is treated as no network here and in every listener below.
        mTitle.setText(getString(R.string.my_follow));
        mNoDataMsg.setText(getString(R.string.no_follow));
        mBackButton.setVisibility(View.VISIBLE);
        cookie = Hawk.get("user_cookie", "");
        mLoading.playAnimation();
        // Span count 1 gives a single-column list, and the decoration uses the same span count of
        // 1.
        final NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new FollowAdapter(R.layout.item_follow);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network the refresh and load-more animations are stopped at once and
                // the retry layout is shown, because no presenter callback will come to stop them.
                if (NetworkUtils.getNetworkType(FollowActivity.this) == -1) {
                    ToastUtil.showToast(FollowActivity.this, "无网络");
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    mLoadView.setVisibility(View.GONE);
                    mRetryLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Resetting both fields means a failing refresh is not mistaken for a failing
                // load-more, so showErrorView leaves currentPage at 1.
                currentPage = 1;
                loadingMore = false;
                mPresenter.loadFollowList(cookie, "1", "30");
                // Load more is enabled again because an earlier last page, or an empty list, may
                // have turned it off.
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(FollowActivity.this) == -1) {
                    ToastUtil.showToast(FollowActivity.this, "无网络");
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    mLoadView.setVisibility(View.GONE);
                    mRetryLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Incremented before the request. If it fails, showErrorView takes it back: page 2
                // becomes 3, the error returns it to 2, and the next pull asks for 3 again.
                currentPage++;
                loadingMore = true;
                mPresenter.loadFollowInfo(cookie, String.valueOf(currentPage), "30");
            }
        });
        mAdapter.setItemClickListener(new FollowAdapter.OnFollowItemClickListener() {
            @Override
            public void onFollowButtonClick(View view, FollowBean.ListBean bean, int position) {
                // Looks up the button inside the tapped row's view. It is kept in a field so that
                // showRequestError, which has no row reference, can restyle it.
                mFollowButton = view.findViewById(R.id.follow_button);
                selectedBean = bean;
                // Read at tap time, so isFollowed is the state before the request. showRequestError uses
                // it to tell an "add" response from a "del" one.
                isFollowed = bean.isAdd();
                if (isFollowed) {
                    if (NetworkUtils.getNetworkType(FollowActivity.this) == -1) {
                        ToastUtil.showToast(FollowActivity.this, "无网络");
                    } else {
                        // Saved for unfollowClickListener, which sends the "del" request only
                        // after the user confirms in the dialog.
                        toUid = bean.getTo_uid();
                        // unfollowClickListener is a field initialised when the activity is
                        // constructed, so it exists before any row can be tapped.
                        unfollowDialog = new CancelSubscribeDialog().showDialog(FollowActivity.this, unfollowClickListener);
                    }
                } else {
                    if (NetworkUtils.getNetworkType(FollowActivity.this) == -1) {
                        ToastUtil.showToast(FollowActivity.this, "无网络");
                    } else {
                        // Following needs no confirmation, so the "add" request is sent straight
                        // away.
                        mPresenter.follow(cookie, bean.getTo_uid(), "add");
                        // Disabled until showRequestError answers, so repeated taps cannot send a second
                        // "add". Every branch there re-enables it.
                        mFollowButton.setFocusable(false);
                        mFollowButton.setClickable(false);
                        mFollowButton.setEnabled(false);
                    }
                }
            }
        });
        // First load of page 1. Without a network, the retry layout is shown instead.
        if (NetworkUtils.getNetworkType(FollowActivity.this) != -1) {
            mPresenter.loadFollowList(cookie, "1", "30");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Left empty, so messages the presenter passes here are not shown.
     */
    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void fillData(FollowBean data) {
        // For an empty list the old rows are not replaced; the list is only hidden behind the
        // no-data layout.
        if (data.getList().size() == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mAdapter.replaceData(data.getList());
            mNoDataLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Integer.parseInt throws NumberFormatException if maxPage is not a plain integer. This
        // check runs last, so it overrides the load-more setting chosen just above.
        if (currentPage == Integer.parseInt(data.getMaxPage())) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Removes the end-of-list footer that showData may have added, so a refreshed first page
        // does not keep it.
        mAdapter.removeAllFooterView();
    }

    @Override
    public void showData(FollowBean data) {
        loadingMore = false;
        // When the appended page is the last one, paging stops and the end-of-list footer is shown
        // under the rows.
        if (currentPage == Integer.parseInt(data.getMaxPage())) {
            mAdapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            mAdapter.addFooterView(createFooterView());
        } else {
            mAdapter.addData(data.getList());
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Only a failed load-more moves currentPage back; a failed refresh or first load leaves it
        // unchanged.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // The retry layout is not made visible here, so after a request error only the loading
        // view goes away.
        mLoadView.setVisibility(View.GONE);
    }

    @Override
    public void showRequestError(String result) {
        // A result with one part has only a message and leaves resultCode empty, so it takes the
        // failure branch. With two or more parts, the first part is the code and the second the
        // message.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            message = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            message = CommonUtils.splitByAt(result).get(1);
        }
        // Only a "200" code counts as success. isFollowed is the state before the request, so true
        // means a "del" succeeded and false means an "add" succeeded.
        if (resultCode.equals("200")) {
            if (isFollowed) {
                isFollowed = false;
                // Updates the row's bean as well as the button, so the row keeps the new state
                // when it is reused, and the next tap picks the right action.
                selectedBean.setAdd(false);
                mFollowButton.setText("订阅");
                mFollowButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                mFollowButton.setTextColor(getColor(R.color.colorWhite));
                mFollowButton.setFocusable(true);
                mFollowButton.setClickable(true);
                mFollowButton.setEnabled(true);
            } else {
                isFollowed = true;
                selectedBean.setAdd(true);
                mFollowButton.setText("已订阅");
                mFollowButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                mFollowButton.setTextColor(getColor(R.color.FourthTextColor));
                mFollowButton.setFocusable(true);
                mFollowButton.setClickable(true);
                mFollowButton.setEnabled(true);
                ToastUtil.showToast(FollowActivity.this, "订阅成功");
            }

        } else {
            // On failure the button is enabled again but keeps its old look, and isFollowed keeps
            // the pre-request value.
            mFollowButton.setFocusable(true);
            mFollowButton.setClickable(true);
            mFollowButton.setEnabled(true);
            // A failure toast is shown only for a follow attempt; a failed unfollow stays silent.
            if (!isFollowed) {
                ToastUtil.showToast(FollowActivity.this, "订阅失败");
            }
        }
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.retry_button)
    public void getFollowData(View view) {
        if (NetworkUtils.getNetworkType(FollowActivity.this) == -1) {
            ToastUtil.showToast(FollowActivity.this, "无网络");
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadView.setVisibility(View.VISIBLE);
            currentPage = 1;
            loadingMore = false;
            mPresenter.loadFollowList(cookie, "1", "30");
        }
    }

    /**
     * Any button in the confirm dialog closes the dialog first. Only the one with id ok sends the
     * "del" request for toUid, and it disables the row button until showRequestError re-enables
     * it.
     */
    private View.OnClickListener unfollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (unfollowDialog != null && unfollowDialog.isShowing()) {
                unfollowDialog.dismiss();
            }
            if (v.getId() == R.id.ok) {
                mPresenter.follow(cookie, toUid, "del");
                mFollowButton.setFocusable(false);
                mFollowButton.setClickable(false);
                mFollowButton.setEnabled(false);
            }
        }
    };

    private View createFooterView() {
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false
        // because the adapter adds the footer itself.
        View view = getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
        return view;
    }
}
