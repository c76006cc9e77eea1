/*
 * Binds PayActivity's views for Butter Knife. The constructor looks up each view in the given
 * root, assigns it to the matching activity field, and attaches debouncing click listeners that
 * forward to the activity's click methods. If a view is missing, the lookup fails with the quoted
 * field or method name. unbind clears all fields and listeners and may run only once.
 */
package com.lanrerio.comic.ui.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View viewRechargeButton;

  private View viewBack;

  private View viewRechargeService;

  private View viewRetryButton;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mShowMoney = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'mShowMoney'", TextView.class);
    target.mUserMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'mUserMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.money_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.recharge_button, "method 'toWxPay'");
    viewRechargeButton = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables on a later main-thread
    // post, so a double tap cannot start two payment flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWxPay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_service, "method 'toRechargeService'");
    viewRechargeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRechargeService(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getPayListData'");
    viewRetryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPayListData(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mShowMoney = null;
    target.mUserMoney = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mLoading = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    viewRechargeButton.setOnClickListener(null);
    viewRechargeButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRechargeService.setOnClickListener(null);
    viewRechargeService = null;
    viewRetryButton.setOnClickListener(null);
    viewRetryButton = null;
  }
}
