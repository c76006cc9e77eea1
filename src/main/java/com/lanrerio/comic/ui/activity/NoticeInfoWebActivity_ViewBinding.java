/*
 * Binds NoticeInfoWebActivity's five view fields to views found by id under a root view, and sends
 * back-button clicks to toFinish; unbind later clears the fields and the listener. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Each lookup throws if its id is missing or the view has the wrong type, and
 * the message names the field.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NoticeInfoWebActivity_ViewBinding implements Unbinder {
  private NoticeInfoWebActivity target;

  private View viewBack;

  @UiThread
  public NoticeInfoWebActivity_ViewBinding(NoticeInfoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeInfoWebActivity_ViewBinding(final NoticeInfoWebActivity target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'mLinearLayoutScroll'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", NestedScrollView.class);
    View view;
    // The back view is kept in viewBack so that unbind can remove the click listener attached
    // here.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores repeated clicks until the main thread runs its next posted
    // task, so a quick double tap calls toFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeInfoWebActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mLinearLayoutScroll = null;
    target.mScrollView = null;
    target.mBack = null;
    target.mTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
