/*
 * Connects ForgetActivity's layout views to its fields and click handlers. The constructor looks
 * up each id in the source view and fails if a view is missing or has the wrong type. It keeps
 * each clickable view for unbinding and routes its clicks through DebouncingOnClickListener to the
 * matching activity method. unbind reverses this: it nulls the activity's view fields, removes
 * each listener and drops the kept views.
 */
package com.lanrerio.comic.ui.activity;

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
  private ForgetActivity target;

  private View viewReset;

  private View viewCode;

  private View viewPasswordLook;

  private View viewClear;

  private View viewBack;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no source given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are only found and cast; a missing id throws with the quoted
    // field name in the message.
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordLayout'", EditText.class);
    // A view with both a field and a handler is found once, cast into the field, kept for unbind,
    // then given its click listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'toReset'");
    target.mResetButton = Utils.castView(view, R.id.btn_reset, "field 'mResetButton'", Button.class);
    viewReset = view;
    // DebouncingOnClickListener skips rapid repeat clicks, so a quick double tap does not call
    // toReset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReset(v);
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
    // The back view has no field; it is kept only so unbind can remove its listener.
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
    ForgetActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeLayout = null;
    target.mPasswordLayout = null;
    target.mResetButton = null;
    target.mCodeButton = null;
    target.mPassword = null;
    target.mClear = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // handlers.
    viewReset.setOnClickListener(null);
    viewReset = null;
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
