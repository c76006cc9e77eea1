/*
 * Finds AppreciateFragment's views by id in the given root, assigns them to its fields, and wires
 * four views' clicks to its handler methods. unbind undoes both by nulling the fields and
 * detaching the listeners, and is allowed only once per binding.
 */
package com.lanrerio.comic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrerio.comic.R;

public class AppreciateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AppreciateFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * have been cleared.
   */
  private View iconMoreView;

  private View writeIssueView;

  private View issueButtonView;

  private View retryButtonView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type,
   * so a layout without any of these views fails here, not later.
   */
  @UiThread
  public AppreciateFragment_ViewBinding(final AppreciateFragment target, View source) {
    this.target = target;

    View view;
    target.mComicRecyclerView = Utils.findRequiredViewAsType(source, R.id.comic_recycler, "field 'mComicRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_recycler, "field 'mTabLayout'", RecyclerView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_more, "field 'mIconMore' and method 'toMoreActivity'");
    target.mIconMore = Utils.castView(view, R.id.icon_more, "field 'mIconMore'", AppCompatImageView.class);
    iconMoreView = view;
    // The debouncing listener shares one enabled flag across all such listeners and re-enables it
    // through a post on the view, so a second tap before that post runs is dropped, even on
    // another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMoreActivity();
      }
    });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mTopLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'mTopLine'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.write_issue, "field 'mWriteIssue' and method 'toIssueActivity'");
    target.mWriteIssue = Utils.castView(view, R.id.write_issue, "field 'mWriteIssue'", ImageView.class);
    writeIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIssueActivity();
      }
    });
    target.mWriteLayout = Utils.findRequiredViewAsType(source, R.id.write_layout, "field 'mWriteLayout'", RelativeLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.write_issue_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIssueConstraintLayout = Utils.findRequiredViewAsType(source, R.id.issue_layout, "field 'mIssueConstraintLayout'", ConstraintLayout.class);
    target.mIssueItemLayout = Utils.findRequiredViewAsType(source, R.id.issue_item_layout, "field 'mIssueItemLayout'", LinearLayout.class);
    target.mItemAnimationLayout = Utils.findRequiredViewAsType(source, R.id.item_animation_layout, "field 'mItemAnimationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.issue_button, "field 'mIssueButton' and method 'toAnimation'");
    target.mIssueButton = Utils.castView(view, R.id.issue_button, "field 'mIssueButton'", ImageView.class);
    issueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAnimation();
      }
    });
    // The retry button is bound only for its click; no field keeps it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getAppreciateData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the handler declares a View parameter.
        target.getAppreciateData(p0);
      }
    });
  }

  /**
   * Clearing the fields and the listeners removes the references between the fragment and the old
   * view hierarchy; calling unbind again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppreciateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComicRecyclerView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLine = null;
    target.mIconMore = null;
    target.mBarLayout = null;
    target.mTopLine = null;
    target.mLoading = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mWriteIssue = null;
    target.mWriteLayout = null;
    target.mConstraintLayout = null;
    target.mIssueConstraintLayout = null;
    target.mIssueItemLayout = null;
    target.mItemAnimationLayout = null;
    target.mIssueButton = null;

    iconMoreView.setOnClickListener(null);
    iconMoreView = null;
    writeIssueView.setOnClickListener(null);
    writeIssueView = null;
    issueButtonView.setOnClickListener(null);
    issueButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
