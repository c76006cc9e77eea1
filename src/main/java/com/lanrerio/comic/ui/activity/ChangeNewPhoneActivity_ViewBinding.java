/*
 * Binds ChangeNewPhoneActivity's two edit texts, reset button and code button from the layout.
 * Clicks on reset, code and back all go to the single onViewClicked handler, which tells them
 * apart by view id. References to the three clickable views are kept so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class ChangeNewPhoneActivity_ViewBinding implements Unbinder {
  private ChangeNewPhoneActivity target;

  private View viewReset;

  private View viewCode;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so it must run after the layout is set.
   */
  @UiThread
  public ChangeNewPhoneActivity_ViewBinding(ChangeNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNewPhoneActivity_ViewBinding(final ChangeNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'onViewClicked'");
    target.mResetButton = Utils.castView(view, R.id.btn_reset, "field 'mResetButton'", Button.class);
    viewReset = view;
    // Debounced, so rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'onViewClicked'");
    target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
    // Back is looked up only for its click listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four fields, then the three listeners. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumber = null;
    target.mResetButton = null;
    target.mCodeButton = null;
    target.mCodeLayout = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
