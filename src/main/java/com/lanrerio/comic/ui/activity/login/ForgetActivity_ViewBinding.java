/*
 * Connects ForgetActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields and attaches debouncing click listeners that call the activity's
 * handlers. unbind clears those fields and listeners once, and a second call throws.
 */
package com.lanrerio.comic.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. unbind uses null to spot a repeated call.
   */
  private ForgetActivity target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View resetButtonView;
  private View codeButtonView;
  private View passwordLookView;
  private View clearView;
  private View backView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root, so ids are searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the view is missing or of the wrong type, and the quoted text names
    // the field in that error.
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordLayout'", EditText.class);
    // A view that has both a field and a click handler is looked up once and then cast, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'toReset'");
    target.mResetButton = Utils.castView(view, R.id.btn_reset, "field 'mResetButton'", Button.class);
    resetButtonView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'getSms'");
    target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_look, "field 'mPassword' and method 'changePasswordStyle'");
    target.mPassword = Utils.castView(view, R.id.password_look, "field 'mPassword'", ImageView.class);
    passwordLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'toClear'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClear(p0);
      }
    });
    // The back view has no field, only a listener that calls toFinish.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second call fails, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer holds onto the views.
    target.mCodeLayout = null;
    target.mPasswordLayout = null;
    target.mResetButton = null;
    target.mCodeButton = null;
    target.mPassword = null;
    target.mClear = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    passwordLookView.setOnClickListener(null);
    passwordLookView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
