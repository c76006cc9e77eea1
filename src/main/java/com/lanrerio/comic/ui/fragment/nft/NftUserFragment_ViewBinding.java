/*
 * Binds NftUserFragment's three views by id and gives the order and collection layouts one click
 * listener each, both forwarding to toIntent. The layout views are kept in fields so that unbind
 * can detach their listeners and drop every reference it set.
 */
package com.lanrerio.comic.ui.fragment.nft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NftUserFragment_ViewBinding implements Unbinder {
  private NftUserFragment target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View orderLayoutView;
  private View collectLayoutView;

  @UiThread
  public NftUserFragment_ViewBinding(final NftUserFragment target, View source) {
    this.target = target;

    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeadImage'", AppCompatImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", AppCompatTextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneNumber'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'toIntent'");
    orderLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a fast
    // double tap opens the route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIntent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'toIntent'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIntent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NftUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mNickName = null;
    target.mPhoneNumber = null;

    // Removing the listeners stops the views from keeping the anonymous classes, and through them
    // the fragment, alive after unbind.
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
  }
}
