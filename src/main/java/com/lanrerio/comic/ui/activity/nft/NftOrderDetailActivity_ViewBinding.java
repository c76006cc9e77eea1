/*
 * Binds eleven views in NftOrderDetailActivity's layout to its @BindView fields and connects the
 * back, pay and cancel views to toFinish, toPay and cancelOrder. Lookups start from the given
 * source view and throw if an id is missing or has the wrong type. The three clickable views are
 * kept only for unbind, which nulls the fields, detaches the listeners and refuses a second call.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NftOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; checking it is what makes a second unbind throw.
   */
  private NftOrderDetailActivity target;

  private View backView;

  private View payButtonView;

  private View cancelButtonView;

  @UiThread
  public NftOrderDetailActivity_ViewBinding(NftOrderDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NftOrderDetailActivity_ViewBinding(final NftOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatTextView.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", AppCompatTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", AppCompatTextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mOrderNum'", AppCompatTextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mOrderTime'", AppCompatTextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", AppCompatTextView.class);
    target.mIconPayState = Utils.findRequiredViewAsType(source, R.id.icon_pay_state, "field 'mIconPayState'", AppCompatImageView.class);
    target.mPayState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'mPayState'", AppCompatTextView.class);
    target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'mCountDownTime'", AppCompatTextView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", RelativeLayout.class);
    // back, pay_button and cancel_button have no fields on the activity; they are found only so
    // click handlers can be attached.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backView = view;
    // The debouncing flag is shared by all such listeners, so a second tap on any of these views
    // before the posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "method 'toPay'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelOrder'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a repeated call throws instead
    // of clearing twice.
    NftOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mNotice = null;
    target.mPrice = null;
    target.mOrderNum = null;
    target.mOrderTime = null;
    target.mOrder = null;
    target.mIconPayState = null;
    target.mPayState = null;
    target.mCountDownTime = null;
    target.mButtonLayout = null;

    // The listeners capture target, so they are removed to stop the views keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
