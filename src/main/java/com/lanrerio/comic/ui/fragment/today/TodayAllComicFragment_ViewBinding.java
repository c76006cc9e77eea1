/*
 * Connects TodayAllComicFragment's annotated fields and click methods to the views inside the
 * fragment's inflated root. The constructor looks up each view by id, stores it in the fragment,
 * and routes three click targets to showPopupWindow, getAllComicListData and hidePopupWindow
 * through debounced listeners. unbind reverses this by nulling the fragment's view fields and
 * detaching those listeners, and it may be called once only.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.WarpLinearLayout;

public class TodayAllComicFragment_ViewBinding implements Unbinder {
  private TodayAllComicFragment target;

  /**
   * The clickable views are held here so that unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View viewToolbarLayout;

  private View viewRetryButton;

  private View viewClickClose;

  @UiThread
  public TodayAllComicFragment_ViewBinding(final TodayAllComicFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is not found
    // in source, or when the view has the wrong type.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all_comic, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mChooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", LinearLayout.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.cartoon_category_layout, "field 'mCategoryLayout'", WarpLinearLayout.class);
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'mOrderLayout'", WarpLinearLayout.class);
    target.mPopChooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout_pop, "field 'mPopChooseLayout'", RelativeLayout.class);
    target.mPopCategoryLayout = Utils.findRequiredViewAsType(source, R.id.cartoon_category_layout_pop, "field 'mPopCategoryLayout'", WarpLinearLayout.class);
    target.mPopOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout_pop, "field 'mPopOrderLayout'", WarpLinearLayout.class);
    target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", TextView.class);
    // toolbar_layout serves as both a field and a click target, so it is found once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolBarLayout' and method 'showPopupWindow'");
    target.mToolBarLayout = Utils.castView(view, R.id.toolbar_layout, "field 'mToolBarLayout'", RelativeLayout.class);
    viewToolbarLayout = view;
    // The debounced listener suppresses further clicks until the main thread re-enables it, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopupWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getAllComicListData'");
    viewRetryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllComicListData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_close, "method 'hidePopupWindow'");
    viewClickClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePopupWindow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayAllComicFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails at this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mScrollView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mChooseLayout = null;
    target.mCategoryLayout = null;
    target.mOrderLayout = null;
    target.mPopChooseLayout = null;
    target.mPopCategoryLayout = null;
    target.mPopOrderLayout = null;
    target.mNoDataMsg = null;
    target.categoryText = null;
    target.mToolBarLayout = null;

    // The listeners are detached so the views no longer reference this binding, and through it the
    // fragment.
    viewToolbarLayout.setOnClickListener(null);
    viewToolbarLayout = null;
    viewRetryButton.setOnClickListener(null);
    viewRetryButton = null;
    viewClickClose.setOnClickListener(null);
    viewClickClose = null;
  }
}
