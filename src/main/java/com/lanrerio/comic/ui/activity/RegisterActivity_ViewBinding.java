/*
 * Binds RegisterActivity's views and click handlers. The constructor finds each required view by
 * id under the given root and casts it into the activity's field. It keeps every clicked view in
 * its own field and attaches a debouncing listener that forwards to the matching activity method.
 * unbind undoes all of this once, nulling the activity's view fields and detaching each listener,
 * and a second call throws IllegalStateException.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBack;

  private View viewCode;

  private View viewRegister;

  private View viewClear;

  private View viewPasswordLook;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method that needs the view and appears in the
    // error if the id is missing or of the wrong type.
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterButton' and method 'toRegister'");
    target.mRegisterButton = Utils.castView(view, R.id.btn_register, "field 'mRegisterButton'", Button.class);
    viewRegister = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap sends a single register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'getSms'");
    target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSms(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_look, "field 'mPassword' and method 'changePasswordStyle'");
    target.mPassword = Utils.castView(view, R.id.password_look, "field 'mPassword'", ImageView.class);
    viewPasswordLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePasswordStyle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'toClear'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClear(v);
      }
    });
    // The back view is bound only for its click, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    viewBack = view;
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
    // Nulling target right after this check lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeLayout = null;
    target.mPasswordLayout = null;
    target.mRegisterButton = null;
    target.mCodeButton = null;
    target.mPassword = null;
    target.mClear = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewPasswordLook.setOnClickListener(null);
    viewPasswordLook = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
