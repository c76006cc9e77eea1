/*
 * Binds TodayRankTwoFragment's list, loading, retry and animation views to its fields, and routes
 * retry button clicks to getHomeData. unbind clears the fields and the listener, and it can run
 * only once.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;

public class TodayRankTwoFragment_ViewBinding implements Unbinder {
  private TodayRankTwoFragment target;

  private View viewRetryButton;

  @UiThread
  public TodayRankTwoFragment_ViewBinding(final TodayRankTwoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_appreciate, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    // The retry button has no field of its own. The view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
    viewRetryButton = view;
    // Debouncing drops a click that comes right after another, so a double tap triggers only one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHomeData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRankTwoFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mLoading = null;

    viewRetryButton.setOnClickListener(null);
    viewRetryButton = null;
  }
}
