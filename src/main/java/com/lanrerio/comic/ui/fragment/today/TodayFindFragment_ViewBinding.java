/*
 * Connects TodayFindFragment's refresh layout, list, banner and overlay views, and its retry
 * click, to the inflated layout. The constructor looks up the eight view fields by id, failing on
 * any missing or wrongly typed view. It registers a debouncing click listener that forwards to
 * getHomeData. unbind reverses this: it nulls the fields, detaches the listener and throws if
 * called again.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.FeedRootRecyclerView;
import com.lanrerio.comic.ui.layout.bannerView.Banner;

public class TodayFindFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TodayFindFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View retryButtonView;

  @UiThread
  public TodayFindFragment_ViewBinding(final TodayFindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or its view has a
    // different class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.deal_recycler, "field 'mRecyclerView'", FeedRootRecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    // The banner is bound here as well, so the null checks in onPause and onResume only matter
    // after unbind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
    retryButtonView = view;
    // Debouncing drops quick repeat taps, so one burst of taps triggers a single getHomeData call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getHomeData(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFindFragment target = this.target;
    // Calling unbind twice is an error instead of a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mNoDataLayout = null;
    target.mRetryLayout = null;
    target.banner = null;
    target.bannerLayout = null;

    // Removing the listener drops the lambda-held reference to the fragment.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
