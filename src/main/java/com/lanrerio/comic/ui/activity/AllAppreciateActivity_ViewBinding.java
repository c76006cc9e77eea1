/*
 * Connects the activity's annotated fields to views looked up by id under a root view and routes
 * the back button's clicks to toFinish; unbind later clears all of it. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup throws an exception
 * naming the field if the id is missing or the view has the wrong type.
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

public class AllAppreciateActivity_ViewBinding implements Unbinder {
  private AllAppreciateActivity target;

  /**
   * Kept so unbind can detach the click listener after the target is cleared.
   */
  private View backView;

  @UiThread
  public AllAppreciateActivity_ViewBinding(AllAppreciateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAppreciateActivity_ViewBinding(final AllAppreciateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Looked up once as a plain View because it serves both the mBackButton field and the toFinish
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinish'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls toFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toFinish(clicked);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppreciateActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackButton = null;
    target.mLoading = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
