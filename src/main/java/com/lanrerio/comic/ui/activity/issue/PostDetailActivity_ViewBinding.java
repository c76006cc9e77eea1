/*
 * Binds the views of a post-detail screen to fields of PostDetailActivity, and sends clicks from
 * eleven of them to the activity's single onViewClicked(View) method. The constructor looks up
 * each id in a source view and checks it against the field's type. For clickable views it also
 * keeps a private reference and attaches a debouncing listener. unbind() undoes this in two
 * passes: it nulls every bound field on the activity, then detaches each listener through the
 * private references. An instance can be unbound once: unbind() clears the target, and a second
 * call throws.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() clears it first, so null here
   * means the bindings were already released.
   */
  private PostDetailActivity target;

  /**
   * Each view field holds a view that got a click listener, so unbind() can still detach the
   * listener after the matching activity field has been nulled.
   */
  private View viewBack;

  private View viewIssue;

  private View viewBottomComment;

  private View viewShadow;

  private View viewSend;

  private View viewBottomButton;

  private View viewAllHotComment;

  private View viewSendAdd;

  private View viewZanLayout;

  private View viewMore;

  /**
   * The retry button is bound only for its click and has no field on the activity, so this is the
   * only reference through which unbind() can reach it.
   */
  private View viewRetry;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * layout must already be in place, because each required lookup throws if its id is absent.
   */
  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order on the UI thread. The first missing or wrongly typed view
   * aborts with an exception whose message includes the quoted field or method description, and
   * the fields after it stay unset.
   */
  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every clickable view: it is cast into the activity field, kept
    // in its private field and given a listener before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'onViewClicked'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posted after the previous click. That flag is shared by all its instances, so a
    // fast double tap on two different views here fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, so onViewClicked must tell the source apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue, "field 'mIssueButton' and method 'onViewClicked'");
    target.mIssueButton = Utils.castView(view, R.id.issue, "field 'mIssueButton'", ImageView.class);
    viewIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottomComment, "field 'llBottomComment' and method 'onViewClicked'");
    target.llBottomComment = Utils.castView(view, R.id.llBottomComment, "field 'llBottomComment'", LinearLayout.class);
    viewBottomComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'onViewClicked'");
    // mShadowLayout is a plain View, so it is stored without a type check.
    target.mShadowLayout = view;
    viewShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'onViewClicked'");
    target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendAdd, "field 'mBottomButton' and method 'onViewClicked'");
    target.mBottomButton = Utils.castView(view, R.id.btnSendAdd, "field 'mBottomButton'", Button.class);
    viewBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    // lineAllHotBottom is also a plain View, so no cast is needed.
    target.lineAllHotBottom = Utils.findRequiredView(source, R.id.line_all_hot_bottom, "field 'lineAllHotBottom'");
    target.tvHotTittle = Utils.findRequiredViewAsType(source, R.id.tvHotTittle, "field 'tvHotTittle'", TextView.class);
    target.tvNewTittle = Utils.findRequiredViewAsType(source, R.id.tvNewTittle, "field 'tvNewTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_hot_comment, "field 'tvAllHotComment' and method 'onViewClicked'");
    target.tvAllHotComment = Utils.castView(view, R.id.tv_all_hot_comment, "field 'tvAllHotComment'", TextView.class);
    viewAllHotComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    target.newRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_recyclerView, "field 'newRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSendAdd, "field 'tvSendAdd' and method 'onViewClicked'");
    target.tvSendAdd = Utils.castView(view, R.id.tvSendAdd, "field 'tvSendAdd'", TextView.class);
    viewSendAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameTittle = Utils.findRequiredViewAsType(source, R.id.nicknameTittle, "field 'nicknameTittle'", TextView.class);
    target.mLLNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'mLLNoComment'", LinearLayout.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'commentDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", CardView.class);
    target.childRecycler = Utils.findRequiredViewAsType(source, R.id.childRecycler, "field 'childRecycler'", RecyclerView.class);
    target.mZanIcon = Utils.findRequiredViewAsType(source, R.id.zan, "field 'mZanIcon'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
    target.allCommentNum = Utils.findRequiredViewAsType(source, R.id.all_comment_num, "field 'allCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan_layout_top, "field 'zanLayout' and method 'onViewClicked'");
    target.zanLayout = Utils.castView(view, R.id.zan_layout_top, "field 'zanLayout'", LinearLayout.class);
    viewZanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
    // Only the click is bound here; the description names no field because the activity has none
    // for this button.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind() throws instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even if a later step throws, the
    // guard above treats this binding as released.
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.mBackButton = null;
    target.mTitle = null;
    target.mIssueButton = null;
    target.llBottomComment = null;
    target.mKeyboardLayout = null;
    target.mShadowLayout = null;
    target.mBottomLayout = null;
    target.mCommentLayout = null;
    target.mTextCount = null;
    target.mNickName = null;
    target.mSendButton = null;
    target.mBottomButton = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mRetryLayout = null;
    target.lineAllHotBottom = null;
    target.tvHotTittle = null;
    target.tvNewTittle = null;
    target.tvAllHotComment = null;
    target.hotRecyclerView = null;
    target.newRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvSendAdd = null;
    target.nicknameTittle = null;
    target.mLLNoComment = null;
    target.commentName = null;
    target.commentDate = null;
    target.content = null;
    target.ivImg = null;
    target.imgLayout = null;
    target.childRecycler = null;
    target.mZanIcon = null;
    target.zanNum = null;
    target.allCommentNum = null;
    target.zanLayout = null;
    target.ivMore = null;
    target.mDefaultPageLayout = null;
    target.ivAvatar = null;
    target.ivAvatarFrame = null;

    // Listeners are removed through the private references, since the activity fields they mirror
    // were nulled above. Each anonymous listener holds the activity, so detaching them also stops
    // the views from referring back to it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIssue.setOnClickListener(null);
    viewIssue = null;
    viewBottomComment.setOnClickListener(null);
    viewBottomComment = null;
    viewShadow.setOnClickListener(null);
    viewShadow = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBottomButton.setOnClickListener(null);
    viewBottomButton = null;
    viewAllHotComment.setOnClickListener(null);
    viewAllHotComment = null;
    viewSendAdd.setOnClickListener(null);
    viewSendAdd = null;
    viewZanLayout.setOnClickListener(null);
    viewZanLayout = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
