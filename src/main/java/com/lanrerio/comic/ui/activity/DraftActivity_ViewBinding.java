/*
 * Binds DraftActivity's views and click handlers from its layout, and clears them again. The
 * constructor looks up each id under the given root, stores the views in the activity's fields and
 * attaches debouncing click listeners that call toEdit, toFinish, toSelectAll, deleteDraft and
 * getData. unbind may run once, after which those fields are null.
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

public class DraftActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings were already cleared.
   */
  private DraftActivity target;

  /**
   * Views that carry click listeners are kept so unbind can remove those listeners.
   */
  private View editView;

  private View backView;

  private View selectAllView;

  private View deleteView;

  private View retryView;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(final DraftActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // missing, and the quoted text names the field or method in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // R.id.ok is looked up once and serves both as the mEditText field and as the toEdit click
    // target.
    view = Utils.findRequiredView(source, R.id.ok, "field 'mEditText' and method 'toEdit'");
    target.mEditText = Utils.castView(view, R.id.ok, "field 'mEditText'", TextView.class);
    editView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs toEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEdit();
      }
    });
    target.mAllSel = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'mAllSel'", TextView.class);
    target.mAllButton = Utils.findRequiredViewAsType(source, R.id.all_select_button, "field 'mAllButton'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mDeleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_layout, "method 'toSelectAll'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteDraft'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getData'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because getData takes a View parameter.
        target.getData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
    target.mAllSel = null;
    target.mAllButton = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mRefreshLayout = null;
    target.mLoading = null;
    target.mNoDataLayout = null;
    target.mDeleteLayout = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
