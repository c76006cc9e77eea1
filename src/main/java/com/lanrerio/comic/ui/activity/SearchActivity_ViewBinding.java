/*
 * Connects a SearchActivity to its layout by looking up ten views by id and storing them in the
 * activity's fields. It also attaches debounced click listeners that call its toCleanEdit,
 * toCloseKeyBoard, toFinish and getCollectionData methods. unbind reverses all of this exactly
 * once, clearing the fields and detaching the listeners.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View viewClean;

  private View viewClickLayout;

  private View viewFinish;

  private View viewRetry;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the id is
    // absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.clean, "field 'mClean' and method 'toCleanEdit'");
    target.mClean = Utils.castView(view, R.id.clean, "field 'mClean'", ImageView.class);
    viewClean = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach toCleanEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCleanEdit(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mNoResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'mNoResult'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mSearchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_click, "field 'mClickLayout' and method 'toCloseKeyBoard'");
    target.mClickLayout = Utils.castView(view, R.id.view_click, "field 'mClickLayout'", RelativeLayout.class);
    viewClickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCloseKeyBoard(v);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    // The finish and retry views get click handlers only; there is no field on the activity for
    // either.
    view = Utils.findRequiredView(source, R.id.finish, "method 'toFinish'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getCollectionData'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCollectionData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, because the first call clears target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClean = null;
    target.mEditText = null;
    target.mNoResult = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchRecyclerView = null;
    target.mClickLayout = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mRetryLayout = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewClickLayout.setOnClickListener(null);
    viewClickLayout = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
