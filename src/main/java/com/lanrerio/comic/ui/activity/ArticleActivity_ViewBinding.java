/*
 * Connects the article screen's layout views to fields of ArticleActivity and sends their clicks
 * to the activity's handler methods. The constructor finds each required view by id under a root
 * view, casts it to the field's type and assigns it to the target. For each clickable view it
 * installs a DebouncingOnClickListener that calls one target method, and keeps that view in a
 * private field of its own. unbind later nulls every target field, removes each listener through
 * those kept views, and throws if it is called a second time.
 */
package com.lanrerio.comic.ui.activity;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.NoScrollWebView;

public class ArticleActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in; unbind sets this to null, and a null here is how a
   * repeated unbind is detected.
   */
  private ArticleActivity target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can detach it. Some of
   * these views, such as share_top or back, have no matching field on the target, so these
   * references are the only way to reach them afterwards.
   */
  private View viewEditShareNum;

  private View viewEditCommentNum;

  private View viewShadowLayout;

  private View viewBottomShadowLayout;

  private View viewAddComment;

  private View viewEmoji;

  private View viewKeyboard;

  private View viewSend;

  private View viewShareTop;

  private View viewBtnBottomSheet;

  private View viewBack;

  private View viewBottomLayout;

  private View viewBottomCommentIcon;

  private View viewRetryButton;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's whole view tree, not only in its content layout.
   */
  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order. The first missing id or wrong view type throws from
   * ButterKnife's Utils, and the quoted description string names the failing field or method in
   * that error. Fields assigned before the throw stay set, and no later field or listener is set.
   */
  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mCoordinatorLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NoScrollWebView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'mArticleLayout'", CoordinatorLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
    target.mEmojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'mEmojiLayout'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.mRecyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_new, "field 'mRecyclerViewNew'", RecyclerView.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerViewList'", RecyclerView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.edit_comment_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mShareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'mShareNum'", TextView.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'mCommentNum'", TextView.class);
    target.mWebShareNum = Utils.findRequiredViewAsType(source, R.id.web_share_num, "field 'mWebShareNum'", TextView.class);
    target.mWebCommentNum = Utils.findRequiredViewAsType(source, R.id.web_comment_num, "field 'mWebCommentNum'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast.
    // The cast result goes to the target field, while the listener and the kept reference use the
    // uncast view.
    view = Utils.findRequiredView(source, R.id.edit_share_num, "field 'mEditShareNum' and method 'toShare'");
    target.mEditShareNum = Utils.castView(view, R.id.edit_share_num, "field 'mEditShareNum'", TextView.class);
    viewEditShareNum = view;
    // The anonymous listener captures the final target parameter, not this.target, so a click
    // still reaches the activity even after unbind has nulled the binding's field, as long as the
    // listener has not been removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShare(v);
      }
    });
    // Tapping the comment-count text opens the comment area through toCommentBottom, while the
    // share-count text next to it goes to toShare.
    view = Utils.findRequiredView(source, R.id.edit_comment_num, "field 'mEditCommentNum' and method 'toCommentBottom'");
    target.mEditCommentNum = Utils.castView(view, R.id.edit_comment_num, "field 'mEditCommentNum'", TextView.class);
    viewEditCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCommentBottom(v);
      }
    });
    // Both shadow overlays are LinearLayouts that act as tap-to-dismiss areas. This one calls
    // toHideLayout and the one below calls toHideKeyBoard.
    view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'toHideLayout'");
    target.mShadowLayout = Utils.castView(view, R.id.shadow_layout, "field 'mShadowLayout'", LinearLayout.class);
    viewShadowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHideLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_shadow_layout, "field 'mBottomShadowLayout' and method 'toHideKeyBoard'");
    target.mBottomShadowLayout = Utils.castView(view, R.id.bottom_shadow_layout, "field 'mBottomShadowLayout'", LinearLayout.class);
    viewBottomShadowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHideKeyBoard(v);
      }
    });
    // reply_bottom_layout is bound only as a field with no click handler. It is a separate id from
    // bottom_layout, which is bound further down only for clicks.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // The comment input is an EditText that also has a click listener, so tapping the field runs
    // addComment in addition to its normal focus and editing behaviour.
    view = Utils.findRequiredView(source, R.id.add_comment, "field 'mCommentLayout' and method 'addComment'");
    target.mCommentLayout = Utils.castView(view, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
    viewAddComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addComment(v);
      }
    });
    // The emoji and keyboard icons each get their own handler, showEmojiLayout and
    // showKeyboardLayout, which switch between the emoji panel and the soft keyboard.
    view = Utils.findRequiredView(source, R.id.emoji, "field 'mEmoji' and method 'showEmojiLayout'");
    target.mEmoji = Utils.castView(view, R.id.emoji, "field 'mEmoji'", ImageView.class);
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEmojiLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard, "field 'mKeyboard' and method 'showKeyboardLayout'");
    target.mKeyboard = Utils.castView(view, R.id.keyboard, "field 'mKeyboard'", ImageView.class);
    viewKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showKeyboardLayout(v);
      }
    });
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    target.mNoCommentList = Utils.findRequiredViewAsType(source, R.id.no_comment_list, "field 'mNoCommentList'", TextView.class);
    // The send button is both a field, so the activity can change its state, and the trigger for
    // sendComment.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'sendComment'");
    target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    // share_top is bound for its click only and calls the same toShare handler as edit_share_num.
    // Two different views therefore lead to one share action, and the View argument tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.share_top, "method 'toShare'");
    viewShareTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShare(v);
      }
    });
    // This view has no field on the target. Its only binding is bottomLayout, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_bottom_sheet, "method 'bottomLayout'");
    viewBtnBottomSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bottomLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    // bottom_layout opens the floating keyboard through showSuspensionKeyBoard. It is a different
    // view from the reply_bottom_layout held in mBottomLayout.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'showSuspensionKeyBoard'");
    viewBottomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSuspensionKeyBoard(v);
      }
    });
    // The bottom comment icon calls showEmoji, which is a different handler from showEmojiLayout
    // bound to the emoji icon above.
    view = Utils.findRequiredView(source, R.id.bottom_comment_icon, "method 'showEmoji'");
    viewBottomCommentIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEmoji(v);
      }
    });
    // The retry button inside the error layout calls getWebData, so the same method that loads the
    // article also serves as the retry action after a failure.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getWebData'");
    viewRetryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getWebData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // failing later on a null view* field.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so even if a later step threw, a repeated call
    // would still be rejected here.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views. After this, any
    // activity code that uses these fields will get a NullPointerException.
    target.mCoordinatorLayout = null;
    target.mWebView = null;
    target.mScrollView = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mRetryLayout = null;
    target.mDefaultPageLayout = null;
    target.mArticleLayout = null;
    target.mSmartRefreshLayout = null;
    target.mKeyboardLayout = null;
    target.mEmojiLayout = null;
    target.bottomSheet = null;
    target.mRecyclerViewNew = null;
    target.mRecyclerViewList = null;
    target.mConstraintLayout = null;
    target.mShareNum = null;
    target.mCommentNum = null;
    target.mWebShareNum = null;
    target.mWebCommentNum = null;
    target.mEditShareNum = null;
    target.mEditCommentNum = null;
    target.mShadowLayout = null;
    target.mBottomShadowLayout = null;
    target.mBottomLayout = null;
    target.mCommentLayout = null;
    target.mEmoji = null;
    target.mKeyboard = null;
    target.mTextCount = null;
    target.mNickName = null;
    target.mNoCommentList = null;
    target.mSendButton = null;

    // Listeners are removed through the kept views because the target fields were nulled above.
    // Each view is detached and then nulled, so the binding keeps no view references.
    viewEditShareNum.setOnClickListener(null);
    viewEditShareNum = null;
    viewEditCommentNum.setOnClickListener(null);
    viewEditCommentNum = null;
    viewShadowLayout.setOnClickListener(null);
    viewShadowLayout = null;
    viewBottomShadowLayout.setOnClickListener(null);
    viewBottomShadowLayout = null;
    viewAddComment.setOnClickListener(null);
    viewAddComment = null;
    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
    viewKeyboard.setOnClickListener(null);
    viewKeyboard = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewShareTop.setOnClickListener(null);
    viewShareTop = null;
    viewBtnBottomSheet.setOnClickListener(null);
    viewBtnBottomSheet = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBottomLayout.setOnClickListener(null);
    viewBottomLayout = null;
    viewBottomCommentIcon.setOnClickListener(null);
    viewBottomCommentIcon = null;
    viewRetryButton.setOnClickListener(null);
    viewRetryButton = null;
  }
}
