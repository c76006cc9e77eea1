/*
 * Connects TodayCardFragment's view fields and retry click to the inflated layout, then releases
 * them. The constructor assigns the four view fields by id and registers a click listener that
 * forwards to getHomeData; unbind nulls those fields, detaches the listener and may run only once.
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

public class TodayCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already cleared.
   */
  private TodayCardFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View retryButtonView;

  @UiThread
  public TodayCardFragment_ViewBinding(final TodayCardFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or has another type; the quoted text names the field in that
    // error.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mCardLayout'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
    retryButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two loads.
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
    TodayCardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mCardLayout = null;
    target.mLoading = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
