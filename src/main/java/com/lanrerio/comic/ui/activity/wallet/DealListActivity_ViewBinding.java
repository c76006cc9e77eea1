/*
 * Connects DealListActivity's annotated view fields and click handlers to the inflated layout, and
 * undoes this in unbind. The constructor looks up each required id and casts it to the field's
 * type. The back view and the retry button get click listeners that call toFinish and getDealData.
 * It must run after the layout has been set, because every lookup is required.
 */
package com.lanrerio.comic.ui.activity.wallet;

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

public class DealListActivity_ViewBinding implements Unbinder {
  private DealListActivity target;

  private View viewBack;

  private View viewRetryButton;

  @UiThread
  public DealListActivity_ViewBinding(DealListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealListActivity_ViewBinding(final DealListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.deal_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getDealData'");
    viewRetryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDealData(v);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. Nulling the fields and
   * removing the listeners keeps the views from holding on to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mNoDataLayout = null;
    target.mNoDataMsg = null;
    target.mRetryLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRetryButton.setOnClickListener(null);
    viewRetryButton = null;
  }
}
