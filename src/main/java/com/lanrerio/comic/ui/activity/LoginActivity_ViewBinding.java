/*
 * Connects LoginActivity to its layout. The constructor looks up required views by id, fills the
 * activity's four view fields, and attaches debounced click listeners to five views, each
 * forwarding to a handler method. It keeps every clicked view so unbind can remove the listeners
 * and null the fields. unbind works once; a second call throws.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLogin;

  private View viewPasswordLook;

  private View viewClear;

  private View viewForget;

  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has the wrong type.
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'toLogin'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
    viewLogin = view;
    // Repeated rapid clicks are debounced before reaching toLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_look, "field 'mPassword' and method 'changePasswordStyle'");
    target.mPassword = Utils.castView(view, R.id.password_look, "field 'mPassword'", ImageView.class);
    viewPasswordLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'toClear'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClear(p0);
      }
    });
    // The forgot-password and back views have no activity fields; they are kept only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'toForgetActivity'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    viewBack = view;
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
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordLayout = null;
    target.mLoginButton = null;
    target.mPassword = null;
    target.mClear = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewPasswordLook.setOnClickListener(null);
    viewPasswordLook = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
