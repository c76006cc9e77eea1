/*
 * Connects a WalletActivity to its layout. The constructor looks up five views by resource id and
 * assigns them to the activity's fields. It then attaches debounced click listeners to four more
 * views, and each listener calls one of the activity's handler methods. The four clicked views are
 * kept in fields so unbind can later detach their listeners. unbind clears both the fields and the
 * listeners, and it works only once.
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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View backView;

  private View dealView;

  private View rechargeServiceView;

  private View retryButtonView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field, if the id is absent from the
    // layout or the view has a different type. Layout mismatches therefore surface at bind time
    // instead of as later null dereferences.
    target.mUserMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mUserMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.money_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    // One local is reused for every clickable view, so each value is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it forwards the click to toFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal, "method 'toDealList'");
    dealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDealList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_service, "method 'toRechargeService'");
    rechargeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRechargeService(p0);
      }
    });
    // The retry button reloads the pay list by calling getPayListData with the clicked view.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getPayListData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPayListData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails with
    // this message instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields makes any later access after unbind fail fast instead of
    // using detached views.
    target.mUserMoney = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
    target.mRetryLayout = null;
    target.mLoading = null;

    // Each listener is removed before its view field is dropped, because the anonymous listener
    // holds the activity and would otherwise keep it reachable through the view.
    backView.setOnClickListener(null);
    backView = null;
    dealView.setOnClickListener(null);
    dealView = null;
    rechargeServiceView.setOnClickListener(null);
    rechargeServiceView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
