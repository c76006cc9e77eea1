/*
 * Connects ChangePhoneActivity's annotated fields to views looked up by id under a root view. It
 * also sends clicks on the reset button, the code button and the back view to onViewClicked. The
 * single-argument constructor uses the activity window's decor view as root. unbind undoes both
 * halves and may run only once.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the back view has no
   * field in the activity.
   */
  private View resetButtonView;

  private View codeButtonView;

  private View backView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions only feed error messages. findRequiredView throws when the id is
    // absent from the layout.
    target.mChangeFailMsg = Utils.findRequiredViewAsType(source, R.id.change_fail_msg, "field 'mChangeFailMsg'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
    // One lookup serves both the button field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'onViewClicked'");
    target.mResetButton = Utils.castView(view, R.id.btn_reset, "field 'mResetButton'", Button.class);
    resetButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'onViewClicked'");
    target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target is nulled before anything else, so a second call stops at this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeFailMsg = null;
    target.mPhoneNumber = null;
    target.mResetButton = null;
    target.mCodeButton = null;
    target.mCodeLayout = null;

    // Removing the listeners drops their references back to the activity.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
