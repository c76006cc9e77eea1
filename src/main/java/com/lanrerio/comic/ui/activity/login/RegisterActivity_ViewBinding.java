/*
 * ButterKnife binding for RegisterActivity: the constructor looks up each view under the given
 * root, stores it in the activity's field, and attaches a debounced click listener that calls the
 * matching handler. The five clickable views are also kept here so unbind can detach their
 * listeners and clear the activity's view fields. Binding must come before the activity uses any
 * view field, and unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these keeps one clicked view so unbind can remove its listener.
   */
  private View view2131230878;

  private View view2131230941;

  private View view2131230930;

  private View view2131231739;

  private View view2131231048;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterButton' and method 'toRegister'");
    target.mRegisterButton = Utils.castView(view, R.id.btn_register, "field 'mRegisterButton'", Button.class);
    view2131230941 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // toRegister is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'getSms'");
    target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSms(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_look, "field 'mPassword' and method 'changePasswordStyle'");
    target.mPassword = Utils.castView(view, R.id.password_look, "field 'mPassword'", ImageView.class);
    view2131231739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePasswordStyle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'toClear'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClear(v);
      }
    });
    // The back view has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references.
    target.mCodeLayout = null;
    target.mPasswordLayout = null;
    target.mRegisterButton = null;
    target.mCodeButton = null;
    target.mPassword = null;
    target.mClear = null;

    // Detaches each listener so the views no longer call into the activity.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231739.setOnClickListener(null);
    view2131231739 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
