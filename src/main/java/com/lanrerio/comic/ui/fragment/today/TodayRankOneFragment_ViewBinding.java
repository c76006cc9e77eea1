/*
 * Binds TodayRankOneFragment to its layout through ButterKnife. The constructor looks up four
 * required views by id, stores them in the fragment's fields, and routes clicks on retry_button to
 * getHomeData. unbind reverses this by clearing those fields and the click listener, and it may
 * run only once per binding.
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

public class TodayRankOneFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private TodayRankOneFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View retryButton;

  @UiThread
  public TodayRankOneFragment_ViewBinding(final TodayRankOneFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_appreciate, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
    retryButton = view;
    // The debouncing listener ignores a click that follows another one too closely, so a quick
    // double tap does not call getHomeData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getHomeData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRankOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mLoading = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds
    // through the button.
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
