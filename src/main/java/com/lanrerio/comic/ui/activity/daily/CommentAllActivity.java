/*
 * Shows every comment on one target, which is identified by the injected targetId and mappingType.
 * The screen has a hot section of at most five rows, a paged newest section with pull-to-refresh
 * and load-more, a total count in the title, and a bottom panel for posting a comment or a reply.
 * Requests go through CommentPresenter2 and results come back through the CommentView callbacks,
 * which fill the two CommentHotAdapter lists. The shared page field is reset by the refresh, retry
 * and login-return paths, and it decides whether showReplies replaces or appends rows. commentId,
 * parentId, mappingType and mappingId hold the reply target chosen when the panel opens, and they
 * are sent when the user posts.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.presenter.CommentPresenter2;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CommentHotAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.CommentView;

import java.util.List;
import com.orhanobut.hawk.Hawk;

/**
 * 评论相关的所有界面
 */

@Route(path = "/ui/commentAll")
public class CommentAllActivity extends BaseActivity<CommentPresenter2> implements CommentView {

    /**
     * Views bound from the layout by ButterKnife.bind(this) in onCreate.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.new_recyclerView)
    RecyclerView newRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.issue)
    ImageView mIssueButton;
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.btnSendAdd)
    Button mBottomButton;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    /**
     * Comment input field. Its text drives the send button style, the remaining-characters count
     * and the tvSendAdd preview.
     */
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    /**
     * Bottom input panel, shown together with mShadowLayout when a comment or reply is started. It
     * is hidden again by a successful post, a tap on the shadow, the back key or the keyboard
     * closing.
     */
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.tvSendAdd)
    TextView tvSendAdd;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.llBottomComment)
    LinearLayout llBottomComment;
    @BindView(R.id.tv_all_hot_comment)
    TextView tvAllHotComment;
    /**
     * Dim overlay behind the input panel; tapping it closes the panel and the keyboard.
     */
    @BindView(R.id.shadow_layout)
    View mShadowLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.nicknameTittle)
    TextView nicknameTittle;
    /**
     * Reports keyboard show and hide events to the listener set in initView.
     */
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.tvHotTittle)
    TextView tvHotTittle;
    @BindView(R.id.hot_recyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.line_all_hot_bottom)
    View lineAllHotBottom;
    @BindView(R.id.tvNewTittle)
    TextView tvNewTittle;
    @BindView(R.id.ll_no_comment)
    LinearLayout mLLNoComment;

    /**
     * Login cookie read from Hawk under "user_cookie", with an empty default meaning logged out.
     * It is read again before each like, reply and new comment.
     */
    private String userCookie;
    private String userId;
    /**
     * Set when an action sent the user to the quick-login route. onResume reloads once a cookie is
     * present and then clears this flag.
     */
    private boolean needLogin;
    /**
     * One-based page of the newest list. showReplies replaces rows when it is 1 and appends
     * otherwise, and showFollowError steps it back by one.
     */
    private int page = 1;
    /**
     * Passed through String.valueOf unchanged as the page-size argument of every list request.
     */
    private String pageSize = "20";
    private String sortType = "HOT";
    /**
     * Sent as the final argument of the hot and newest list requests respectively.
     */
    private String hotType = "2";
    private String newType = "2";
    /**
     * Reply target sent by publishArticleComment. Empty commentId and parentId with mappingId set
     * to targetId make a top-level comment (the tvSendAdd path); openReplyBox fills all of them
     * from the tapped comment.
     */
    private String commentId = "";
    private String parentId = "";
    private String mappingId = "";
    private CommentHotAdapter newAdapter;
    private CommentHotAdapter hotAdapter;
    /**
     * Filled by ARouter.getInstance().inject in initView from the "id" extra. It is used as the
     * target of every load request.
     */
    @Autowired(name = "id")
    String targetId;
    /**
     * Filled from the "mapping_type" extra. openReplyBox may overwrite it with the tapped
     * comment's type, and later loads then use that value.
     */
    @Autowired(name = "mapping_type")
    String mappingType;

    /**
     * Read by showLikeError, which ignores any listId other than 1 or 2. They stay at row 0 of
     * list 1 until toggleFinger first sets them.
     */
    private int clickId = 0, listId = 1; // clickId 点赞评论的位置 下标 ； listId 第几个点赞列表

    /**
     * Inflates the end-of-list footer with the recycler's parent for layout params, without
     * attaching it. showReplies adds it to newAdapter when the last page arrives.
     */
    private View createEndFooter() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) newRecyclerView.getParent(), false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_all;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * This activity, which implements CommentView, is passed for both constructor arguments.
     */
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CommentPresenter2(this, this);
    }

    private boolean keyboardVisible = false;
    /**
     * panelShown keeps the keyboard-closed branch from hiding the panel again. A keyboard-shown
     * event clears it, so the next keyboard close hides the panel.
     */
    private boolean panelShown = false;

    @Override
    protected void initView() {
        // Must run before loadComments, because the requests read targetId and mappingType that
        // this call fills in.
        ARouter.getInstance().inject(this);
        mTitle.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);
        mTitle.setText("所有评论");
        mLoading.playAnimation();
        // Hawk returns the "" default when nothing is stored, so an empty cookie means not logged
        // in.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        initHotList();
        initNewList();
        //键盘收起时，若未标记过则隐藏输入框
        mKeyboardLayout.setKeyboardListener((shown, keyboardHeightInPx) -> {
            // Example: opening a reply sets panelShown to true, the keyboard-shown event resets it
            // to false, and dismissing the keyboard then hides the panel and sets it to true
            // again.
            if (shown) {
                keyboardVisible = true;
                panelShown = false;
            } else {
                keyboardVisible = false;
                if (!panelShown) {
                    mBottomLayout.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    panelShown = true;
                }
            }
        });

        //监听发表评论中的文本变化
        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the style changes here; the button stays enabled, and the click handler
                // skips empty or whitespace-only text.
                if (s.length() == 0) {
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                // Shows the characters left out of 300; for example, 12 typed characters show 288.
                mTextCount.setText(String.valueOf(300 - s.length()));
                // Mirrors the draft into the tvSendAdd bar, which reopens the panel when tapped.
                tvSendAdd.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadComments();
    }

    /**
     * Sends four requests together: total count, hot count, first hot page and first newest page.
     * The list requests always ask for page "1", so callers reset page to 1 first and showReplies
     * then replaces the newest rows. A network type of -1 is treated as offline.
     */
    private void loadComments() {
        if (NetworkUtils.getNetworkType(this) != -1 ) {
            mPresenter.loadComment(" TOTAL", mappingType, targetId);
            mPresenter.loadCommentDetail(" HOT", mappingType, targetId);
            mPresenter.loadCommentHotList(userCookie, "1", String.valueOf(pageSize), "HOT", mappingType, targetId, hotType);
            mPresenter.loadCommentList(userCookie, "1", String.valueOf(pageSize), "NEW", mappingType, targetId, newType);
            llBottomComment.setVisibility(View.VISIBLE);
        } else {
            showNetworkError();
        }
    }

    /**
     * Ends any running refresh and load-more animation so the layout is not left spinning. It also
     * hides the loader and the bottom comment bar and shows the retry view.
     */
    private void showNetworkError() {
        ToastUtil.showToast(getApplicationContext(), "无网络");
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        llBottomComment.setVisibility(View.GONE);
    }

    //初始化热门评论的数据
    private void initHotList() {
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists use the same adapter class and row layout; only their callbacks and the list
        // type they pass differ.
        hotAdapter = new CommentHotAdapter(R.layout.item_comment_hot);
        hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setListener(new CommentHotAdapter.CommentActionListener() {

            @Override
            public void onLikeClick(CommentListNewBean bean, int id) {
                // List type 1 marks the hot list; showLikeError uses it to pick the adapter to
                // update.
                toggleFinger(bean, id, 1);
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean bean, int id) {
                // Opens the comment detail route with the tapped comment's id.
                RouteNavigator.openDetailById("/ui/commentDetail", bean.getId());
            }

            @Override
            public void onContentClick(CommentListNewBean commentListBean, int id) {
                // The tapped comment's id is passed as both commentId and parentId, so the reply
                // attaches to that comment. getUser() must be non-null for the nickname lookup.
                openReplyBox(commentListBean.getUser_id(), commentListBean.getMapping_type(),
                        commentListBean.getMapping_id(), commentListBean.getId(),
                        commentListBean.getId(), commentListBean.getUser().getNick_name());
            }

            @Override
            public void onMoreClick(CommentListNewBean bean, int id, ImageView ivMore) {
            }
        });
    }

    //初始化最新评论的数据
    private void initNewList() {
        newRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        newAdapter = new CommentHotAdapter(R.layout.item_comment_hot);
        newRecyclerView.setAdapter(newAdapter);
        newAdapter.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean bean, int id) {
                // List type 2 marks the newest list for showLikeError.
                toggleFinger(bean, id, 2);

            }

            @Override
            public void onChildLayoutClick(CommentListNewBean bean, int id) {
                RouteNavigator.openDetailById("/ui/commentDetail", bean.getId());
            }

            @Override
            public void onContentClick(CommentListNewBean commentListBean, int id) {
                openReplyBox(commentListBean.getUser_id(), commentListBean.getMapping_type(),
                        commentListBean.getMapping_id(), commentListBean.getId(),
                        commentListBean.getId(), commentListBean.getUser().getNick_name());
            }

            @Override
            public void onMoreClick(CommentListNewBean bean, int id, ImageView ivMore) {
            }
        });
        // One listener serves the whole refresh layout. Pull-down reloads the count and both
        // lists, and pull-up fetches the next newest page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    // page is incremented before the request. If showFollowError later runs, it
                    // steps page back so the next load-more asks for the same page again.
                    page++;
                    mPresenter.loadCommentList(userCookie, String.valueOf(page), String.valueOf(pageSize), "NEW", mappingType, targetId, newType);
                }else {
                    showNetworkError();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    // A refresh does not ask for the hot count again, so the tvAllHotComment text
                    // keeps its earlier value.
                    mPresenter.loadComment(" TOTAL", mappingType, targetId);
                    // Reset before the list requests so showReplies replaces rows instead of
                    // appending.
                    page = 1;
                    mPresenter.loadCommentHotList(userCookie, String.valueOf(page), String.valueOf(pageSize), "HOT", mappingType, targetId, hotType);
                    mPresenter.loadCommentList(userCookie, String.valueOf(page), String.valueOf(pageSize), "NEW", mappingType, targetId, newType);
                }else {
                    showNetworkError();
                }
            }
        });
    }

    //用户给评论点赞
    private void toggleFinger(CommentListNewBean bean, int id, int listType) {
        // When logged out it sets needLogin and opens login, and onResume reloads on return.
        // Otherwise it sends "add" when the row's is_finger is "0" and "del" for any other value.
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            showNetworkError();
        } else {
            userCookie = Hawk.get("user_cookie", "");
            userId = Hawk.get("user_id", "");
            if (TextUtils.isEmpty(userCookie)) {
                needLogin = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {

                // Remembered so showLikeError can find the row; a second tap before the response
                // overwrites them.
                clickId = id;
                listId = listType;
                if ("0".equals(bean.getIs_finger())) {
                    mPresenter.reportComment(userCookie, bean.getId(), "3", "add");
                } else {
                    mPresenter.reportComment(userCookie, bean.getId(), "3", "del");
                }
            }
        }
    }

    /**
     * Flips the like state of the row remembered by toggleFinger locally instead of reloading. If
     * is_finger is "0" it adds 1 to fingers and sets "1", otherwise it subtracts 1 and sets "0".
     * For example, "7" with "0" becomes "8" with "1". fingers must hold a decimal integer, or
     * parseInt throws NumberFormatException.
     */
    @Override
    public void showLikeError(String message) {
        switch (listId) {
            case 1:
                CommentListNewBean hotBean = (CommentListNewBean) hotAdapter.getItem(clickId);
                if ("0".equals(hotBean.getIs_finger())) {
                    hotBean.setFingers(String.valueOf(Integer.parseInt(hotBean.getFingers()) + 1));
                    hotBean.setIs_finger("1");
                    ToastUtil.showToast(getApplicationContext(), "点赞成功");
                } else {
                    hotBean.setFingers(String.valueOf(Integer.parseInt(hotBean.getFingers()) - 1));
                    hotBean.setIs_finger("0");
                    ToastUtil.showToast(getApplicationContext(), "取消点赞");
                }
                // Redraws only the changed row.
                hotAdapter.notifyItemChanged(clickId);
                break;
            case 2:
                CommentListNewBean newBean = (CommentListNewBean) newAdapter.getItem(clickId);
                if ("0".equals(newBean.getIs_finger())) {
                    newBean.setFingers(String.valueOf(Integer.parseInt(newBean.getFingers()) + 1));
                    newBean.setIs_finger("1");
                    ToastUtil.showToast(getApplicationContext(), "点赞成功");
                } else {
                    newBean.setFingers(String.valueOf(Integer.parseInt(newBean.getFingers()) - 1));
                    newBean.setIs_finger("0");
                    ToastUtil.showToast(getApplicationContext(), "取消点赞");
                }
                newAdapter.notifyItemChanged(clickId);
                break;
        }
    }

    //用户点击评论打开输入框
    private void openReplyBox(String userId1, String mappingType1, String mappingId1, String id, String parentId1, String nickName) {
        // Same offline and login checks as toggleFinger, run again on each tap.
        if (NetworkUtils.getNetworkType(this) == -1) {
            showNetworkError();
        } else {
            userCookie = Hawk.get("user_cookie", "");
            userId = Hawk.get("user_id", "");
            if (TextUtils.isEmpty(userCookie)) {
                needLogin = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                // Compares the comment author's id with the stored user id. userId1 must be
                // non-null because equals is called on it.
                if (userId1.equals(userId)) {
                    ToastUtil.showToast(getApplicationContext(), "不能回复自己");
                    return;
                }
                showKeyboard();
                // Keeps the keyboard listener from hiding the panel until a keyboard-shown event
                // has cleared the flag.
                panelShown = true;
                mBottomLayout.setVisibility(View.VISIBLE);
                mShadowLayout.setVisibility(View.VISIBLE);
                mCommentLayout.setFocusable(true);
                mCommentLayout.setFocusableInTouchMode(true);
                mCommentLayout.requestFocus();
                // These stay set until a post succeeds or tvSendAdd starts a top-level comment.
                // The send click reads them.
                commentId = id;
                parentId = parentId1;
                // Overwrites the injected mappingType, so later loads and the hot-all route use
                // the tapped comment's type.
                mappingType = mappingType1;
                mappingId = mappingId1;
                nicknameTittle.setText(R.string.reply);
                mNickName.setText(nickName);
            }
        }
    }

    @Override
    public void showPublishResult(ArticleCommentPubBean commentPubBean) {
        // Clears the draft and resets commentId so the next post starts fresh. The send buttons
        // disabled at send time are enabled again. The lists are not reloaded here.
        hideKeyboard(mCommentLayout);
        mCommentLayout.setText("");
        tvSendAdd.setText("");
        mBottomLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        commentId = "";
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));
    }

    @Override
    public void showReportError(String message) {
        // Re-enables both send buttons disabled by the send click so the user can try again.
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), message);
    }

    @Override
    public void showReplies(CommentListBeanTwo commentListBeans) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Load-more is enabled again on every response, then turned off below when the last page
        // has arrived.
        mRefreshLayout.setEnableLoadMore(true);
        List<CommentListNewBean> list = commentListBeans.getList();
        // On page 1 an empty result hides the whole newest section. A non-empty result replaces
        // the rows. Later pages append.
        if (page == 1) {
            if (list.size() > 0) {
                newAdapter.replaceData(commentListBeans.getList());
                newRecyclerView.setVisibility(View.VISIBLE);
                tvNewTittle.setVisibility(View.VISIBLE);
            }else {
                newRecyclerView.setVisibility(View.GONE);
                tvNewTittle.setVisibility(View.GONE);
            }
        } else {
            newAdapter.addData(commentListBeans.getList());
        }

        // The page number is compared as text with maxPage; for example, page 3 and "3" disable
        // load-more and add the end footer.
        if (String.valueOf(page).equals(commentListBeans.getMaxPage())) {
            mRefreshLayout.setEnableLoadMore(false);
            newAdapter.removeAllFooterView();
            newAdapter.addFooterView(createEndFooter());
        }
        // Runs after the check above, so a result whose only page is 1 ends with no end footer.
        if (page == 1) {
            newAdapter.removeAllFooterView();

        }
    }


    @Override
    public void showComment(GetCommentBean getCommentBean) {
        // The count is compared as the string "0". Any other value is shown in the title, as in
        // "所有评论(12)".
        if ("0".equals(getCommentBean.getComment_count())) {
            mTitle.setText("所有评论");
            mLLNoComment.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("所有评论(" + getCommentBean.getComment_count() + ")");
            mLLNoComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentDetail(GetCommentBean getCommentBean) {
        // Fills the hot-comments link text with the count from the hot count request.
        tvAllHotComment.setText("查看全部" + getCommentBean.getComment_count() + "条热评");
    }

    @Override
    public void showCommentList(CommentListBeanTwo commentListBeans) {
        // Up to five hot rows are shown. With 1 to 4 rows all are shown without the see-all link.
        // With 5 or more, rows 0 to 4 are shown with the link; for example, 12 rows show the first
        // five. An empty list hides the whole section.
        List<CommentListNewBean> list = commentListBeans.getList();
        tvHotTittle.setVisibility(View.VISIBLE);
        hotRecyclerView.setVisibility(View.VISIBLE);
        lineAllHotBottom.setVisibility(View.VISIBLE);
        if (list.size() > 0 && list.size() < 5) {
            hotAdapter.replaceData(list);
            tvAllHotComment.setVisibility(View.GONE);
        } else if (list.size() >= 5) {
            tvAllHotComment.setVisibility(View.VISIBLE);
            hotAdapter.replaceData(list.subList(0, 5));
        } else {
            tvHotTittle.setVisibility(View.GONE);
            hotRecyclerView.setVisibility(View.GONE);
            tvAllHotComment.setVisibility(View.GONE);
            lineAllHotBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentError(String message) {
        // Only ends the refresh animation; a running load-more is left as it is.
        mRefreshLayout.finishRefresh();
        ToastUtil.showToast(getApplicationContext(), message);
    }

    @OnClick({R.id.back, R.id.send, R.id.retry_button, R.id.tvSendAdd, R.id.tv_all_hot_comment, R.id.shadow_layout, R.id.btnSendAdd, 2131231285})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
            case R.id.btnSendAdd:

                // The text is trimmed, so whitespace-only input is not sent. Both send buttons
                // stay disabled until showPublishResult or showReportError reports back, which
                // blocks double posts.
                String commentContent = mCommentLayout.getText().toString().trim();
                if (commentContent.length() > 0) {
                    mSendButton.setEnabled(false);
                    mBottomButton.setEnabled(false);
                    hideKeyboard(view);
                    // Sends the target set by openReplyBox or the tvSendAdd path; commentId and
                    // parentId are empty for a top-level comment.
                    mPresenter.publishArticleComment(userCookie, mappingId, mappingType, commentContent, commentId, parentId);
                }
                break;
            case R.id.retry_button:
                // Shows the loader again and resets page so the reload replaces rows.
                mLoadView.setVisibility(View.VISIBLE);
                page = 1;
                loadComments();
                break;
            case R.id.shadow_layout:
                hideKeyboard(view);
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                break;
            case R.id.tvSendAdd:
                // Starts a top-level comment. The label depends on whether mappingType is "2". The
                // reply ids are cleared and mappingId points at targetId, so the post goes to the
                // page's own target.
                if (NetworkUtils.getNetworkType(this) == -1) {
                    showNetworkError();
                } else {
                    userCookie = Hawk.get("user_cookie", "");
                    userId = Hawk.get("user_id", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        needLogin = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if ("2".equals(mappingType)) {
                            mNickName.setText("文章");
                        } else {
                            mNickName.setText("漫画");
                        }
                        nicknameTittle.setText("评论");
                        commentId = "";
                        parentId = "";
                        mappingId = targetId;

                        mCommentLayout.setFocusable(true);
                        mCommentLayout.setFocusableInTouchMode(true);
                        mCommentLayout.requestFocus();
                        mShadowLayout.setVisibility(View.VISIBLE);
                        mBottomLayout.setVisibility(View.VISIBLE);
                        showKeyboard();
                        // Set after the panel opens, as in openReplyBox.
                        panelShown = true;
                    }
                }
                break;
            case R.id.tv_all_hot_comment:
                // Opens the full hot-comment list for the same target and mapping type.
                RouteNavigator.openMappingShown("/ui/commentHotAll", "", targetId, mappingType, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads once, after returning from a login this screen started, when a cookie is now
        // stored. A return without login leaves needLogin set.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (!TextUtils.isEmpty(userCookie)) {
            if (needLogin) {
                page = 1;
                loadComments();
                needLogin = false;
            }
        }
        super.onResume();
    }

    @Override
    public void ShowToast(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void showFollowError(String message) {
        // Steps the page back; for example, a failed page 3 returns to 2, while page 1 stays 1.
        // The retry view replaces the loader and the bottom bar is hidden.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLoadView.setVisibility(View.GONE);
        llBottomComment.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        ToastUtil.showToast(getApplicationContext(), message);
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRetryLayout.setVisibility(View.GONE);
        // Keeps the loader visible 500 ms longer before hiding it. The Handler posts to the looper
        // of the calling thread.
        new Handler().postDelayed(() -> hideLoadView(), 500);
    }

    private void hideLoadView() {
        mLoadView.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             // Back with the panel open only closes the panel. super is skipped, so the activity
             // stays open. panelShown is set so the keyboard listener does not hide the panel
             // again.
             if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                panelShown = true;
                return false;
            }else {
                 return super.onKeyDown(keyCode, event);
            }
        }
            return super.onKeyDown(keyCode, event);
    }

    /**
     * These CommentView callbacks have empty bodies; this screen takes no action on them.
     */
    @Override
    public void showMomentList(MomentBean m) {
    }

    @Override
    public void showMoment(MomentBean m) {
    }

    @Override
    public void showMomentInfo(MomentInfoBean m) {
    }

    @Override
    public void showMoreComments(CommentListBeanTwo c) {
    }

    @Override
    public void showReplyError(String e) {
    }

    @Override
    public void showDeleteError(String e) {
    }

    @Override
    public void showErrorView(String errorMessage) {
    }

}
