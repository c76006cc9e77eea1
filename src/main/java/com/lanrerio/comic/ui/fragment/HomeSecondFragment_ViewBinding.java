/*
 * Binds HomeSecondFragment's pager, retry layout and loading overlay by id, and routes
 * retry_button clicks to getHomeData. A missing or mistyped view throws during construction.
 * unbind clears the fields and the listener, and throws if called a second time.
 */
package com.lanrerio.comic.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class HomeSecondFragment_ViewBinding implements Unbinder {
  private HomeSecondFragment target;

  private View retryButtonView;

  @UiThread
  public HomeSecondFragment_ViewBinding(final HomeSecondFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
    retryButtonView = view;
    // Debounced, so a quick double tap on retry starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getHomeData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.mRetryLayout = null;
    target.mLayoutLoading = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
