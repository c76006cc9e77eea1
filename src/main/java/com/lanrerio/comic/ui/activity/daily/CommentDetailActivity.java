/*
 * Shows one top-level comment with a paged list of its replies, and lets the user like, reply to,
 * delete or report them. initView injects commentId, reads the login cookie and user id from Hawk,
 * builds the list and listeners, then loadComments asks the presenter for page one. The presenter
 * answers through the CommentDetailView callbacks: showDetail fills the header and list, and
 * showReportError, showPublishResult, showPublishError and showDeleteError finish the like, send
 * and delete actions. isTopZan, childPosition, source and position are set before a request
 * because those callbacks read them, and waitingForLogin makes onResume reload after a login.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lanrerio.comic.data.entity.ChildrenBean;
import com.lanrerio.comic.data.entity.CollectionBean;
import com.lanrerio.comic.data.entity.CommentDetail;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.view.CommentDetailView;
import com.lanrerio.comic.presenter.CommentPresenter5;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CommentDetailAdapter;
import com.lanrerio.comic.ui.fragment.appreciate.DeleteCommentDialog;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.MorePopupView;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

@Route(path = "/ui/commentDetail")
public class CommentDetailActivity extends BaseActivity<CommentPresenter5> implements CommentDetailView<CollectionBean, JournalInfoBean> {
    @BindView(R.id.zan_layout)
    LinearLayout zanLayout;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.shadow_layout)
    View mShadowLayout;
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.tvSendAdd)
    TextView tvSendAdd;
    @BindView(R.id.btnSendAdd)
    Button mBottomButton;
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_frame)
    ImageView ivAvatarFrame;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_date)
    TextView commentDate;
    @BindView(R.id.zan)
    ImageView zan;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.childRecycleView)
    RecyclerView childRecycleView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Not bound by ButterKnife; initView looks it up and wires it to finish().
     */
    ImageView backButton;
    @BindView(R.id.iv_more)
    ImageView moreTop;
    @BindView(R.id.llNoChildComment)
    LinearLayout llNoChildComment;
    @BindView(R.id.nicknameTittle)
    TextView getmNameTittle;
    /**
     * Filled from the "id" extra by the generated injector, and used as the top comment's id when
     * loading, when liking the header, as the reply target from the header and as the thread id
     * when publishing.
     */
    @Autowired(name = "id")
    String commentId;


    /**
     * Where a delete started: "list" for a reply, while the header menu passes "top";
     * showDeleteError branches on it.
     */
    private String source;
    /**
     * Adapter index of the reply chosen for deletion, read by showDeleteError when source is
     * "list".
     */
    private int position;
    /**
     * Set when an action sends the user to the login screen; onResume reloads page one and clears
     * it once a cookie exists.
     */
    private boolean waitingForLogin = false;
    /**
     * Id of the comment being replied to, set by showReplyBox and passed to publishComment; reset
     * to empty after a successful publish.
     */
    private String replyToId = "";
    /**
     * True means the next keyboard-hidden event is ignored; false means that event closes the
     * reply box and shadow.
     */
    private boolean keyboardHidden = false;
    private String userCookie = "";
    private String userId = "";
    /**
     * 1-based page of replies; 1 makes showDetail replace the list, higher values append to it.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size; the fewer-than-20 check in showDetail uses the same number.
     */
    private String pageSize = "20";
    private CommentDetailAdapter adapter;
    private boolean isTopZan = false; //区分顶部点赞还是item点赞
    private int childPosition = 0;
    /**
     * Top comment from the latest showDetail; null until the first load, which is why the header
     * click cases return early when it is missing.
     */
    private CommentListNewBean commentBean;
    /**
     * Kept between calls to showErrorView, so a message that splits into a single part reuses the
     * last code.
     */
    private String errorCode = "";

    private void setupListeners() {
        // Showing the keyboard clears the flag so the next hide closes the reply box; the flag is
        // then set, so repeated hide events do nothing until the keyboard shows again.
        mKeyboardLayout.setKeyboardListener((isShowing, keyboardHeight) -> {
            if (isShowing) {
                keyboardHidden = false;
            } else if (!keyboardHidden) {
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                keyboardHidden = true;
            }

        });
        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only restyles the send button; the send click itself separately ignores text
                // that is empty after trimming.
                if (charSequence.length() == 0) {
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                // Remaining characters out of 300, so typing 12 characters shows "288"; the text
                // is also mirrored into tvSendAdd in the bottom bar.
                mTextCount.setText(String.valueOf(300 - charSequence.length()));
                tvSendAdd.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * A getNetworkType result of -1 is treated as offline here and throughout this class; the
     * request uses the current pageNumber.
     */
    private void loadComments() {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadCommentDetail(userCookie, String.valueOf(pageNumber), pageSize, commentId);
        } else {
            showNetworkError();
        }
    }

    /**
     * Runs when a like request returns and flips the local like state instead of reloading;
     * isTopZan picks the header comment or the reply at childPosition. Counts are parsed as
     * integers, so "12" becomes "13" on a like and "11" on an unlike, and is_finger "0" means not
     * yet liked.
     */
    @Override
    public void showReportError(String s) {
        if (isTopZan) {
            if ("0".equals(commentBean.getIs_finger())) {
                commentBean.setFingers(String.valueOf(Integer.parseInt(commentBean.getFingers()) + 1));
                commentBean.setIs_finger("1");
                zanNum.setText(commentBean.getFingers());
                zan.setImageDrawable(getResources().getDrawable(R.drawable.comment_zan_sel));
                zanNum.setTextColor(getColor(R.color.buttonClickableBgColor));
                ToastUtil.showToast(getApplicationContext(), "点赞成功");
            } else {
                commentBean.setFingers(String.valueOf(Integer.parseInt(commentBean.getFingers()) - 1));
                commentBean.setIs_finger("0");
                zanNum.setText(commentBean.getFingers());
                zan.setImageDrawable(getResources().getDrawable(R.drawable.comment_zan_nor));
                zanNum.setTextColor(getColor(R.color.tipTextColor));
                ToastUtil.showToast(getApplicationContext(), "取消点赞");
            }
            // Re-enables the like area that the zan_layout click disabled.
            zanLayout.setFocusable(true);
            zanLayout.setClickable(true);
            zanLayout.setEnabled(true);
        } else {
            // item zan
            ChildrenBean tmp = adapter.getItem(childPosition);
            if ("0".equals(tmp.getIs_finger())) {
                tmp.setFingers(String.valueOf(Integer.parseInt(tmp.getFingers()) + 1));
                tmp.setIs_finger("1");
                ToastUtil.showToast(getApplicationContext(), "点赞成功");
            } else {
                tmp.setFingers(String.valueOf(Integer.parseInt(tmp.getFingers()) - 1));
                tmp.setIs_finger("0");
                ToastUtil.showToast(getApplicationContext(), "取消点赞");
            }
            // Only the changed row is rebound.
            adapter.notifyItemChanged(childPosition);
        }
    }

    /**
     * Stops both the refresh and load-more spinners so the list is not left waiting, then swaps
     * the loading view for the retry layout.
     */
    private void showNetworkError() {
        ToastUtil.showToast(getApplicationContext(), "无网络");
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the top comment and the replies. Callers must set isTopZan, and childPosition for
     * replies, before calling, because showReportError reads them. The credentials are re-read so
     * that a login done on another screen takes effect.
     */
    private void toggleChildLike(String id, String isFinger) {
        // 点赞评论
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            // No request is sent on this path, so showReportError will not re-enable the header
            // like area; it is done here, and likewise in the login branch.
            showNetworkError();
            if (isTopZan) {
                zanLayout.setFocusable(true);
                zanLayout.setClickable(true);
                zanLayout.setEnabled(true);
            }
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (TextUtils.isEmpty(userCookie)) {
            // onResume uses this flag to reload after login returns.
            waitingForLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
            if (isTopZan) {
                zanLayout.setFocusable(true);
                zanLayout.setClickable(true);
                zanLayout.setEnabled(true);
            }
            return;
        }
        // is_finger "0" means not liked yet, so the request adds a like; any other value removes
        // it.
        if ("0".equals(isFinger)) {
            mPresenter.reportComment(userCookie, id, "3", "add");
        } else {
            mPresenter.reportComment(userCookie, id, "3", "del");
        }
    }

    @Override
    public void ShowToast(String s) {
        ToastUtil.showToast(getApplicationContext(), s);
    }

    @Override
    public void showPublishError(String s) {
        // Both send buttons were disabled by the send click; they are re-enabled here so the user
        // can retry.
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        // Messages may come as "code@text": "400@too long" shows "too long", while a string
        // without '@' is shown whole.
        String[] resultCode = s.split("@");
        if (resultCode.length > 1) {
            ToastUtil.showToast(getApplicationContext(), resultCode[1]);
        } else {
            ToastUtil.showToast(getApplicationContext(), s);
        }
    }

    @Override
    public void getDataFinish() {
        // Hides the loading view half a second after the presenter reports completion.
        new Handler().postDelayed(() -> {
            mLoadView.setVisibility(View.GONE);
        }, 500);
    }

    @Override
    public void showDeleteError(String resultCode) {
        // Expects "code@text"; with no '@' nothing is shown at all, and code "200" means the
        // delete succeeded.
        String[] r = resultCode.split("@");
        if (r.length > 1) {
            if ("200".equals(r[0])) {
                ToastUtil.showToast(getApplicationContext(), r[1]);
                // A deleted reply stays in the list but is marked with status "2" and placeholder
                // text, and other screens are told via EventBus; deleting the top comment posts a
                // different message and closes this screen.
                if ("list".equals(source)) {
                    EventBus.getDefault().post(MessageWrap.getInstance("delete_child"));
                    Objects.requireNonNull(adapter.getItem(position)).setStatus("2");
                    Objects.requireNonNull(adapter.getItem(position)).setContent("该内容已被删除");
                    adapter.notifyItemChanged(position);
                } else {
                    EventBus.getDefault().post(MessageWrap.getInstance("delete_top"));
                    finish();
                }
            } else {
                ToastUtil.showToast(getApplicationContext(), r[1]);
            }
        }
    }

    @Override
    public void showErrorView(String error) {
        // When splitByAt yields other than one part, its first part becomes the code. Any code
        // other than "200", including the initial empty one, shows the default page, while "200"
        // shows the retry layout.
        if (CommonUtils.splitByAt(error).size() != 1) {
            errorCode = CommonUtils.splitByAt(error).get(0);
        }
        if (!errorCode.equals("200")) {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        } else {
            mDefaultPageLayout.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCommentError(String s) {
        ToastUtil.showToast(getApplicationContext(), s);
    }

    @Override
    public void showReplyError(String s) {

    }

    /**
     * If uid matches the current user id, the menu offers delete; otherwise it offers report.
     * source_ and position_ are stored only when delete is tapped, so showDeleteError acts on that
     * item.
     */
    private void showCommentMenu(String uid, String targetId, int position_, ImageView view, String source_) {
        // 查看更多
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (TextUtils.isEmpty(userCookie)) {
            waitingForLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }
        // The user's own comment gets a delete entry, anyone else's a report entry.
        if (uid.equals(userId)) {
            MorePopupView view_ = new MorePopupView(this, "删除");
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .offsetY(-40)
                    .offsetX(-10)
                    .dismissOnBackPressed(Boolean.valueOf(true))
                    .popupPosition(PopupPosition.Top)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .atView(view)
                    .asCustom(view_).show();
            // The confirm listener of the delete dialog passes targetId to the presenter's
            // subscribeJournal.
            view_.setOnListener(() -> {
                source = source_;
                this.position = position_;
                DeleteCommentDialog dialog = new DeleteCommentDialog();
                dialog.show(getSupportFragmentManager(), "Dialog");
                dialog.setListener(() -> mPresenter.subscribeJournal(userCookie, targetId));
            });
        } else {
            MorePopupView view_ = new MorePopupView(this, "举报");
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .offsetY(-40)
                    .offsetX(-10)
                    .popupPosition(PopupPosition.Top)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnTouchOutside(true)
                    .atView(view)
                    .asCustom(view_).show();
            view_.setOnListener(() -> {
                // Opens the report screen for this comment id with the type argument "2".
                RouteNavigator.openTypedItem("/ui/report", targetId, "2");
            });
        }
    }

    @Override
    public void showCommentDetail(GetCommentBean commentBean) {
    }

    @Override
    public void showDetail(CommentDetail commentBean) {
        // Stops whichever of refresh or load-more started this load.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        this.commentBean = commentBean.getInfo();
        commentName.setText(commentBean.getInfo().getUser().getNick_name());
        ImageLoader.loadUserHeader(this, commentBean.getInfo().getUser().getAvatar(), ivAvatar);
        // The avatar frame shows only when the user has a decoration image; initView left it
        // invisible until now.
        if (TextUtils.isEmpty(commentBean.getInfo().getUser().getDecorate_img())) {
            ivAvatarFrame.setVisibility(View.GONE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(this, commentBean.getInfo().getUser().getDecorate_img(), ivAvatarFrame);
        }
        commentDate.setText(commentBean.getInfo().getPub_time());
        zanNum.setText(commentBean.getInfo().getFingers());
        content.setText(TextFormatter.format(commentBean.getInfo().getContent()));
        // is_finger "0" shows the unliked icon and grey count; any other value shows the liked
        // style.
        if ("0".equals(commentBean.getInfo().getIs_finger())) {
            zan.setImageDrawable(getDrawable(R.drawable.comment_zan_nor));
            zanNum.setTextColor(getColor(R.color.tipTextColor));
        } else {
            zan.setImageDrawable(getDrawable(R.drawable.comment_zan_sel));
            zanNum.setTextColor(getColor(R.color.buttonClickableBgColor));
        }
        // children_count is the server's total of replies as a string; it drives the total label,
        // end-of-list detection and the empty hint.
        String count_ = commentBean.getInfo().getChildren_count();
        tvTotalNum.setText(String.format("共%s条回复", count_));
        // Page one replaces the list, drops any end footer and re-enables load-more in case an
        // earlier page had reached the end.
        if (pageNumber == 1) {
            adapter.replaceData(commentBean.getInfo().getChildren());
            adapter.removeAllFooterView();
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // load more
            adapter.addData(commentBean.getInfo().getChildren());
        }
        // The end footer appears and load-more stops once the loaded count equals the total or no
        // total is given. With a total of "35", page one loads 20 (no match), then page two adds
        // 15 to make 35, so load-more turns off and the footer stays.
        if (String.valueOf(adapter.getData().size()).equals(count_) || TextUtils.isEmpty(count_)) {
            mRefreshLayout.setEnableLoadMore(false);
            View end = createEndFooter();
            adapter.addFooterView(end);
        }
        // Lists shorter than one page drop the footer again: with a total of "5", five items match
        // the total, but 5 < 20, so no footer shows.
        if (adapter.getData().size() < 20) {
            adapter.removeAllFooterView();
        }
        // Only an explicit "0" total shows the no-replies hint.
        if ("0".equals(count_)) {
            llNoChildComment.setVisibility(View.VISIBLE);
        } else {
            llNoChildComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoreComments(CommentListBeanTwo commentBean) {

    }

    @Override
    public void showCommentList(CommentListBeanTwo commentBean) {

    }

    @Override
    public void showComment(GetCommentBean commentBean) {

    }

    @Override
    public void showPublishResult(ArticleCommentPubBean bean) {
        // Resets the reply box after a successful post: clears both text fields, hides the box and
        // shadow, drops the reply target and re-enables the send buttons.
        hideKeyboard(mCommentLayout);
        mCommentLayout.setText("");
        tvSendAdd.setText("");
        mBottomLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        replyToId = "";
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));
    }

    @Override
    public void showReplies(CommentListBeanTwo commentBean) {

    }

    @Override
    protected void initPresenter(Intent extra) {
        mPresenter = new CommentPresenter5(this, this);
    }

    @Override
    protected void initView() {
        // Runs first so commentId is set before loadComments uses it.
        ARouter.getInstance().inject(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(view -> finish());
        // Read once here, and re-read by each action that needs login and by onResume.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        title.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        title.setText("会话详情");
        mLoading.playAnimation();
        // The avatar is fixed at 28dp and its frame at 1.3 times that, so if dip2px gives 84 px
        // the frame is (int)(84 * 1.3) = 109 px.
        ViewGroup.LayoutParams layoutParams_ = ivAvatar.getLayoutParams();
        int size_ = DisplayUtil.dip2px(this, 28);
        layoutParams_.height = size_;
        layoutParams_.width = size_;
        ivAvatar.setLayoutParams(layoutParams_);
        ViewGroup.LayoutParams layoutParams = ivAvatarFrame.getLayoutParams();
        layoutParams.width = (int) (size_ * 1.3);
        layoutParams.height = (int) (size_ * 1.3);
        ivAvatarFrame.setLayoutParams(layoutParams);
        // Hidden until showDetail knows whether a frame image exists.
        ivAvatarFrame.setVisibility(View.INVISIBLE);
        // The adapter must exist before loadComments, since showDetail writes into it.
        initRecyclerView();
        setupListeners();
        loadComments();
    }


    private void initRecyclerView() {
        childRecycleView.setFocusableInTouchMode(false);
        childRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentDetailAdapter(R.layout.item_comment_detail);
        childRecycleView.setAdapter(adapter);
        adapter.setActionListener(new CommentDetailAdapter.CommentActionListener() {
            @Override
            public void onZanClick(String id, String isFinger, int position) {
                // Sets the reply-like flags before toggleChildLike so showReportError updates this
                // row.
                isTopZan = false;
                childPosition = position;
                toggleChildLike(id, isFinger);
            }

            @Override
            public void onCommentClick(ChildrenBean item, int position) {
                showReplyBox(item.getId(), item.getUser().getNick_name());
            }

            @Override
            public void onMoreClick(ChildrenBean item, int position, ImageView view) {
                // Replies pass "list" so a confirmed delete updates the row in place.
                showCommentMenu(item.getUser_id(), item.getId(), position, view, "list");
            }
        });
        //refresh
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber advances only when a request goes out, so an offline attempt does not
                // skip a page.
                if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
                    showNetworkError();
                } else {
                    pageNumber++;
                    mPresenter.loadCommentDetail(userCookie, String.valueOf(pageNumber), pageSize, commentId);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
                    showNetworkError();
                } else {
                    // Resetting to 1 makes showDetail replace the list rather than append.
                    pageNumber = 1;
                    mPresenter.loadCommentDetail(userCookie, String.valueOf(pageNumber), pageSize, commentId);
                }
            }
        });
    }

    @Override
    public void showExtraData(JournalInfoBean journalInfoBean) {
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_comment_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键，回复框显示时只关闭回复框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the reply box open, back only closes it and skips super, so the activity stays;
            // keyboardHidden is set so a following hide event is ignored.
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                keyboardHidden = true;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // Credentials are re-read on every resume, but a reload happens only if a login was
        // started here and a cookie now exists.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (!TextUtils.isEmpty(userCookie)) {
            if (waitingForLogin) {
                pageNumber = 1;
                loadComments();
                waitingForLogin = false;
            }
        }
        super.onResume();
    }

    private View createEndFooter() {
        // Inflated against the list's parent without attaching it; the background is set to white.
        View foot_ = LayoutInflater.from(this).inflate(R.layout.layout_end_comment_gray, (ViewGroup) childRecycleView.getParent(), false);
        foot_.findViewById(R.id.foot_bg).setBackgroundColor(Color.WHITE);
        return foot_;
    }

    @OnClick({R.id.zan_layout, R.id.iv_more, R.id.send, R.id.shadow_layout, R.id.rl_top_comment, R.id.retry_button, R.id.tvSendAdd, R.id.btnSendAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zan_layout:
                // Header actions need the loaded top comment.
                if (commentBean == null) return;
                isTopZan = true;
                // Blocks repeat taps until showReportError re-enables the button.
                zanLayout.setFocusable(false);
                zanLayout.setClickable(false);
                zanLayout.setEnabled(false);
                // Uses commentId, the id the page was loaded with, and the header's current like
                // state.
                toggleChildLike(commentId, commentBean.getIs_finger());
                break;
            case R.id.iv_more:
                if (commentBean == null) return;
                // Position 0 is passed, but only the "list" path of showDeleteError reads
                // position.
                showCommentMenu(commentBean.getUser_id(), commentBean.getId(), 0, moreTop, "top");
                break;
            case R.id.rl_top_comment:
            case R.id.tvSendAdd:
                if (commentBean == null) return;
                // Replying from the header targets commentId.
                showReplyBox(commentId, commentBean.getUser().getNick_name());
                break;
            case R.id.shadow_layout:
                hideKeyboard(view);
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                break;
            case R.id.btnSendAdd:
            case R.id.send:
                // send comment
                String content = mCommentLayout.getText().toString().trim();
                // Whitespace-only text is not sent; both send buttons stay disabled until
                // showPublishResult or showPublishError.
                if (content.length() > 0) {
                    mSendButton.setEnabled(false);
                    mBottomButton.setEnabled(false);
                    hideKeyboard(view);
                    // Mapping id and type come from the loaded top comment; replyToId picks the
                    // reply target and commentId the thread.
                    mPresenter.publishComment(userCookie, commentBean.getMapping_id(), commentBean.getMapping_type(), content, replyToId, commentId);
                }
                break;
            case R.id.retry_button:
                // retry button
                if (NetworkUtils.getNetworkType(this) != -1) {
                    // Retry restarts from page one and shows the loading view again.
                    mLoadView.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    mPresenter.loadCommentDetail(userCookie, String.valueOf(1), pageSize, commentId);
                } else {
                    showNetworkError();
                }
                break;
        }
    }

    private void showReplyBox(String id, String name) {
        if (NetworkUtils.getNetworkType(this) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        // Three outcomes: no cookie opens login and marks waitingForLogin, an empty is_bind_phone
        // value opens phone binding, and otherwise the reply box opens.
        if (TextUtils.isEmpty(userCookie)) {
            waitingForLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
        } else if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
            RouteNavigator.openRouteDirect("/ui/phoneBind");
        } else {
            getmNameTittle.setText(R.string.reply);
            mShadowLayout.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            showKeyboard();
            // Set after showKeyboard so a hide event arriving before the keyboard appears is
            // ignored; the listener clears it once the keyboard shows.
            keyboardHidden = true;
            replyToId = id;
            mNickName.setText(name);
            mCommentLayout.setFocusable(true);
            mCommentLayout.setFocusableInTouchMode(true);
            mCommentLayout.requestFocus();
        }
    }
}
