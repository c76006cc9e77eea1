/*
 * Binds LoginActivity's views and click handlers. The constructor looks up each required view
 * under a source view, stores four of them in the activity's fields and attaches debounced
 * listeners that call the matching activity methods. Five views are also kept in private fields so
 * unbind can detach their listeners and clear every reference. The one-argument constructor
 * searches the window's decor view, so it only works once the activity's layout is in place.
 */
package com.lanrerio.comic.ui.activity.login;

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

  private View loginButtonView;
  private View passwordLookView;
  private View clearView;
  private View forgetView;
  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field or method in that error.
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'toLogin'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops taps that follow one another too quickly, so a double tap
    // calls toLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin(p0);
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
    // btn_forget and back are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'toForgetActivity'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetActivity(p0);
      }
    });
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
    LoginActivity target = this.target;
    // Because target is set to null below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordLayout = null;
    target.mLoginButton = null;
    target.mPassword = null;
    target.mClear = null;

    // With the listeners removed, taps can no longer reach the activity once bindings are cleared.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    passwordLookView.setOnClickListener(null);
    passwordLookView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
