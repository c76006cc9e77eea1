/*
 * Finds every view that CommentDetailActivity needs by id and stores each one in the activity's
 * field. It also attaches click listeners that all forward to the activity's single onViewClicked
 * handler. The constructor must run after the content view is set: a missing id or a wrong view
 * type throws at once, with the field name in the message. The clickable views are also kept here
 * so that unbind can detach their listeners. unbind clears the activity's fields and may run only
 * once.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

/**
 * Binds CommentDetailActivity's @BindView fields to its layout and its eight @OnClick ids to
 * onViewClicked(View), as ButterKnife's generated binder would (ButterKnife.bind loads it by name;
 * it was missing from the tree). The back button is not bound here: initView looks it up itself.
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private CommentDetailActivity target;

  /**
   * These views are held only so their listeners can be removed in unbind. Most are the same
   * objects stored in activity fields. The top comment row and the retry button have no activity
   * field.
   */
  private View zanLayoutView;

  private View shadowLayoutView;

  private View sendView;

  private View sendAddTextView;

  private View sendAddButtonView;

  private View moreTopView;

  private View topCommentView;

  private View retryButtonView;

  /**
   * Binds against the whole window, so it can be used only after setContentView has run. The decor
   * view contains the layout, so every id lookup searches the full screen.
   */
  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows one pattern: find it untyped, cast it using the field name for
    // the error text, remember it for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.zan_layout, "field 'zanLayout' and method 'onViewClicked'");
    target.zanLayout = Utils.castView(view, R.id.zan_layout, "field 'zanLayout'", LinearLayout.class);
    zanLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current one has
    // been handled. A quick double tap therefore does not run a like or send action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view, so onViewClicked must tell the eight targets
        // apart by their ids.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call. Nothing is kept for them in this class.
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'onViewClicked'");
    // The field has the plain View type, so no cast is needed.
    target.mShadowLayout = view;
    shadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The send button, tvSendAdd and btnSendAdd all reach the same handler. Which action runs
    // depends only on the id checked in the activity.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'onViewClicked'");
    target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Loading, empty-page and retry containers are bound here. Switching between them is left to
    // the activity.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAdd, "field 'tvSendAdd' and method 'onViewClicked'");
    target.tvSendAdd = Utils.castView(view, R.id.tvSendAdd, "field 'tvSendAdd'", TextView.class);
    sendAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendAdd, "field 'mBottomButton' and method 'onViewClicked'");
    target.mBottomButton = Utils.castView(view, R.id.btnSendAdd, "field 'mBottomButton'", Button.class);
    sendAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.emoji = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'commentDate'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.childRecycleView = Utils.findRequiredViewAsType(source, R.id.childRecycleView, "field 'childRecycleView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'moreTop' and method 'onViewClicked'");
    target.moreTop = Utils.castView(view, R.id.iv_more, "field 'moreTop'", ImageView.class);
    moreTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoChildComment = Utils.findRequiredViewAsType(source, R.id.llNoChildComment, "field 'llNoChildComment'", LinearLayout.class);
    target.getmNameTittle = Utils.findRequiredViewAsType(source, R.id.nicknameTittle, "field 'getmNameTittle'", TextView.class);
    // rl_top_comment and retry_button are wanted only for their clicks. The description names just
    // the method, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.rl_top_comment, "method 'onViewClicked'");
    topCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The retry button exists inside the retry layout, so its listener is live even while that
    // layout is hidden.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared. A second call therefore finds null and
    // throws instead of clearing the fields twice.
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is cleared so that the activity holds no views after unbinding.
    target.zanLayout = null;
    target.mKeyboardLayout = null;
    target.mShadowLayout = null;
    target.mSendButton = null;
    target.mLoading = null;
    target.mNickName = null;
    target.mTextCount = null;
    target.tvSendAdd = null;
    target.mBottomButton = null;
    target.mCommentLayout = null;
    target.mBottomLayout = null;
    target.mLoadView = null;
    target.mDefaultPageLayout = null;
    target.mRetryLayout = null;
    target.mRefreshLayout = null;
    target.ivAvatar = null;
    target.ivAvatarFrame = null;
    target.tvTotalNum = null;
    target.headerLayout = null;
    target.emoji = null;
    target.ok = null;
    target.commentName = null;
    target.commentDate = null;
    target.zan = null;
    target.zanNum = null;
    target.content = null;
    target.childRecycleView = null;
    target.title = null;
    target.moreTop = null;
    target.llNoChildComment = null;
    target.getmNameTittle = null;

    // Each listener holds the target. Listeners are therefore detached before the references are
    // dropped, or the views would keep the activity reachable.
    zanLayoutView.setOnClickListener(null);
    zanLayoutView = null;
    shadowLayoutView.setOnClickListener(null);
    shadowLayoutView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    sendAddTextView.setOnClickListener(null);
    sendAddTextView = null;
    sendAddButtonView.setOnClickListener(null);
    sendAddButtonView = null;
    moreTopView.setOnClickListener(null);
    moreTopView = null;
    topCommentView.setOnClickListener(null);
    topCommentView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
