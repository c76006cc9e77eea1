/*
 * Connects a CommentHotAllActivity to its layout. The constructor finds each view by resource id
 * under a root view, stores it in the activity's fields, and points the clickable views at the
 * activity's onViewClicked handler. The clickable views are also kept in this object's own fields,
 * so unbind can later detach their listeners. unbind then drops every reference, and after that
 * the binding cannot be used again. Every lookup is required, so construction must run on the UI
 * thread after the layout exists under the root.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class CommentHotAllActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means unbind has already run,
   * and that makes a second unbind throw.
   */
  private CommentHotAllActivity target;

  /**
   * This and the six View fields below each keep one view that received a click listener. The
   * retry button is included even though it has no activity field. They exist only so unbind can
   * remove those listeners.
   */
  private View backView;

  private View bottomCommentView;

  private View shadowLayoutView;

  private View sendView;

  private View sendAddButtonView;

  private View sendAddTextView;

  private View retryButtonView;

  @UiThread
  public CommentHotAllActivity_ViewBinding(CommentHotAllActivity target) {
    // Uses the window's decor view as the search root. The lookups can only succeed after
    // setContentView has inflated the layout; an earlier call makes the first required lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentHotAllActivity_ViewBinding(final CommentHotAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and the
    // quoted description appears only in that error text. castView then checks the type, so a
    // layout change that makes back something other than an ImageView fails here rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'onViewClicked'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run. That flag is shared by all such listeners, so two fast taps on any two
    // of these views deliver only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call the same handler and pass the view that was tapped.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBottomComment, "field 'llBottomComment' and method 'onViewClicked'");
    target.llBottomComment = Utils.castView(view, R.id.llBottomComment, "field 'llBottomComment'", LinearLayout.class);
    bottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'onViewClicked'");
    // Stored without castView because the field accepts any View, so this lookup has no type
    // check.
    target.mShadowLayout = view;
    shadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    target.nicknameTittle = Utils.findRequiredViewAsType(source, R.id.nicknameTittle, "field 'nicknameTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'onViewClicked'");
    target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
    sendView = view;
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
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSendAdd, "field 'tvSendAdd' and method 'onViewClicked'");
    target.tvSendAdd = Utils.castView(view, R.id.tvSendAdd, "field 'tvSendAdd'", TextView.class);
    sendAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The retry button is looked up only for its click. No activity field receives it, so
    // retryButtonView is the only reference unbind can use to clear its listener.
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
    CommentHotAllActivity target = this.target;
    // Rejects a second unbind. target is nulled before any other step, so the check still holds if
    // a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field the constructor assigned is nulled here. A field added above must be
    // added here as well, or the activity keeps that view after unbind.
    target.mBackButton = null;
    target.mTitle = null;
    target.llBottomComment = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mKeyboardLayout = null;
    target.mShadowLayout = null;
    target.mBottomLayout = null;
    target.mCommentLayout = null;
    target.mTextCount = null;
    target.mNickName = null;
    target.nicknameTittle = null;
    target.mSendButton = null;
    target.mBottomButton = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mRetryLayout = null;
    target.tvSendAdd = null;

    // Listeners are detached before the views are forgotten. Each anonymous listener captures
    // target, so leaving it on a view would keep the activity reachable through that view.
    backView.setOnClickListener(null);
    backView = null;
    bottomCommentView.setOnClickListener(null);
    bottomCommentView = null;
    shadowLayoutView.setOnClickListener(null);
    shadowLayoutView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    sendAddButtonView.setOnClickListener(null);
    sendAddButtonView = null;
    sendAddTextView.setOnClickListener(null);
    sendAddTextView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
