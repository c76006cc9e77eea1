/*
 * Binds FollowActivity's annotated fields to views found by id in a source view, and connects the
 * back and retry buttons to toFinish and getFollowData. It keeps the target and the two clickable
 * views so that unbind can clear the fields and remove those click listeners. Bindings are made
 * once in the constructor and undone once in unbind.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class FollowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FollowActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View backView;

  private View retryButtonView;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups fail with an exception naming the field when the id is missing or has the
    // wrong view type; the description text is used only in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.ok, "field 'mEditButton'", TextView.class);
    // This view serves both a field and a click method, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinish'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that comes in while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_follow, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
    // The retry button has a click method but no field, so it is stored only in retryButtonView.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getFollowData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getFollowData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // A second unbind call throws, because the first one clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners releases the references between the activity and its views
    // once it is torn down.
    target.mTitle = null;
    target.mEditButton = null;
    target.mBackButton = null;
    target.mLoading = null;
    target.mRetryLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mNoDataLayout = null;
    target.mNoDataMsg = null;

    backView.setOnClickListener(null);
    backView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
