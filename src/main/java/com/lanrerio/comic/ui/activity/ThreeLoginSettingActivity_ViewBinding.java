/*
 * Connects ThreeLoginSettingActivity's title, back button and two bind buttons to its layout and
 * wires their clicks. Back goes to toFinish, and both bind buttons go to the shared toBind
 * handler, which tells WeChat from QQ by view id. Each clickable view is kept in a field so unbind
 * can remove its listener. unbind nulls the activity's four fields and may run only once.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class ThreeLoginSettingActivity_ViewBinding implements Unbinder {
  private ThreeLoginSettingActivity target;

  private View viewBack;

  private View viewBindWx;

  private View viewBindQq;

  @UiThread
  public ThreeLoginSettingActivity_ViewBinding(ThreeLoginSettingActivity target) {
    // Looks up views from the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeLoginSettingActivity_ViewBinding(final ThreeLoginSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    // A missing btn_bind_wx id fails here with a message naming both mBindWxBtn and toBind.
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBindWxBtn' and method 'toBind'");
    target.mBindWxBtn = Utils.castView(view, R.id.btn_bind_wx, "field 'mBindWxBtn'", Button.class);
    viewBindWx = view;
    // The debouncing listener drops repeat clicks that arrive together, so one tap does not start
    // two authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBind(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_qq, "field 'mBindQqBtn' and method 'toBind'");
    target.mBindQqBtn = Utils.castView(view, R.id.btn_bind_qq, "field 'mBindQqBtn'", Button.class);
    viewBindQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBind(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeLoginSettingActivity target = this.target;
    // A second call fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mBindWxBtn = null;
    target.mBindQqBtn = null;

    // Each stored view loses its listener, so none keeps the activity reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBindWx.setOnClickListener(null);
    viewBindWx = null;
    viewBindQq.setOnClickListener(null);
    viewBindQq = null;
  }
}
