/*
 * Binds nine views of the notice screen to fields of a NoticeActivity. Clicks on back go to
 * toFinish and clicks on the retry button go to getSystemData. Every lookup starts from one root
 * view and is required, so a missing id stops construction with an error. The back and retry views
 * are kept in fields here so that unbind, which may run only once, can remove their listeners
 * after nulling the activity's fields.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View backView;

  private View retryButtonView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The decor view is the root, so every id is resolved within the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup also checks the view's class. For example, the view with id refreshLayout
    // must be a SmartRefreshLayout, or construction fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'mRecyclerView'", RecyclerView.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    // The retry button has no activity field, so retryButtonView is its only reference and is what
    // unbind uses.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getSystemData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSystemData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // unbind runs once: target is cleared on the next line, so a later call stops here.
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

    // The listeners are removed after the activity fields are nulled; these saved view fields keep
    // the views reachable until then.
    backView.setOnClickListener(null);
    backView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
