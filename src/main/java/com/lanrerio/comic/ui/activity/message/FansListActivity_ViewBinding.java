/*
 * Connects FansListActivity to its layout. The constructor looks up each view the activity uses by
 * id under a root view and stores it in the activity's fields. It also wires the back and retry
 * views to toFinish and getFansData. unbind reverses this by nulling those fields and removing
 * both click listeners.
 */
package com.lanrerio.comic.ui.activity.message;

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

public class FansListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; the null is how a second unbind is detected.
   */
  private FansListActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backView;

  /**
   * Kept only so unbind can remove its click listener; the activity has no field for this view.
   */
  private View retryButton;

  @UiThread
  public FansListActivity_ViewBinding(FansListActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if no view with that id exists under source. The quoted string names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_fans, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the activity, so
    // toFinish is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getFansData'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFansData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mRefreshLayout = null;
    target.mNoDataLayout = null;
    target.mNoDataMsg = null;
    target.mLoading = null;
    target.mTitle = null;
    target.mBack = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer reach it.
    backView.setOnClickListener(null);
    backView = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
