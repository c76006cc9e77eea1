/*
 * Connects HomeFragment's view fields and two click handlers to views found by id in the inflated
 * layout, and undoes this in unbind. The constructor must run after the layout exists. Each lookup
 * throws if a required view is missing or has the wrong type, and the error message names the
 * field or method from the quoted text. unbind may run only once per binder: it clears every bound
 * field and both click listeners, and a second call throws IllegalStateException.
 */
package com.lanrerio.comic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View dateLayoutView;

  private View retryButtonView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mAttachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'mAttachLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mDayTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDayTime'", RollingTextView.class);
    target.monthTime = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTime'", RollingTextView.class);
    target.yearTime = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTime'", RollingTextView.class);
    target.mIconStatus = Utils.findRequiredViewAsType(source, R.id.triangle_icon, "field 'mIconStatus'", ImageView.class);
    target.mComicRecyclerView = Utils.findRequiredViewAsType(source, R.id.comic_recycler, "field 'mComicRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'showOrHidePopWindow'");
    dateLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap calls showOrHidePopWindow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrHidePopWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped retry button is passed on as getHomeData's view argument.
        target.getHomeData(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binder as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mAttachLayout = null;
    target.mViewPager = null;
    target.mDayTime = null;
    target.monthTime = null;
    target.yearTime = null;
    target.mIconStatus = null;
    target.mComicRecyclerView = null;
    target.mLoading = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields are now
    // null.
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
