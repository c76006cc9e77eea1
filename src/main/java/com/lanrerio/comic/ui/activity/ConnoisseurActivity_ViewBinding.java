/*
 * Connects ConnoisseurActivity to its layout: the constructor looks up each view by id, stores it
 * in the matching activity field and sets click listeners that call the activity's handlers, and
 * unbind undoes both. The source view is the root that is searched, and the one-argument
 * constructor uses the window's decor view. The six clicked views are also kept in fields here so
 * unbind can remove their listeners later.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrerio.comic.R;

public class ConnoisseurActivity_ViewBinding implements Unbinder {
  private ConnoisseurActivity target;

  /**
   * Clicked views kept only so unbind can clear their listeners; bar_share, bar_back and
   * follow_button also go into activity fields, while back, share and retry_button do not.
   */
  private View shareView;

  private View backView;

  private View followView;

  private View finishView;

  private View shareButtonView;

  private View retryButtonView;

  @UiThread
  public ConnoisseurActivity_ViewBinding(ConnoisseurActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnoisseurActivity_ViewBinding(final ConnoisseurActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so a layout without one of these views stops binding here.
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mInfoBg = Utils.findRequiredViewAsType(source, R.id.info_bg, "field 'mInfoBg'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.conn_header, "field 'mHeader'", ImageView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
    View view;
    // For a view that is both a field and a click target, the view is looked up once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.bar_share, "field 'mBarShare' and method 'toBarShare'");
    target.mBarShare = Utils.castView(view, R.id.bar_share, "field 'mBarShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener drops any click that arrives before its posted re-enable has run
    // on the main thread, and this holds across all such listeners, so a burst of taps within one
    // pass calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBarShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_back, "field 'mBarBack' and method 'toBarFinish'");
    target.mBarBack = Utils.castView(view, R.id.bar_back, "field 'mBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBarFinish(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.conn_name, "field 'mName'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.conn_desc, "field 'mDesc'", TextView.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'mFans'", TextView.class);
    target.mAppreciateNum = Utils.findRequiredViewAsType(source, R.id.appreciate_num, "field 'mAppreciateNum'", TextView.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'mBackLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'mFollowButton' and method 'addFollow'");
    target.mFollowButton = Utils.castView(view, R.id.follow_button, "field 'mFollowButton'", Button.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFollow(p0);
      }
    });
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
    // R.id.back, R.id.share and R.id.retry_button have no activity field; only their click
    // handlers are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'toShare'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getConnoisseurData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getConnoisseurData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnoisseurActivity target = this.target;
    // Unbinding can run only once: target is cleared first, so a second call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarLayout = null;
    target.mInfoBg = null;
    target.mHeader = null;
    target.mVip = null;
    target.mBarShare = null;
    target.mBarBack = null;
    target.mLoading = null;
    target.mName = null;
    target.mDesc = null;
    target.mFans = null;
    target.mAppreciateNum = null;
    target.mBackLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFollowButton = null;
    target.mRetryLayout = null;
    target.mLoadView = null;
    target.ivAvatarFrame = null;

    // Removing the listeners drops the anonymous classes that hold the final target, which would
    // otherwise keep the activity reachable from its views.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    followView.setOnClickListener(null);
    followView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
