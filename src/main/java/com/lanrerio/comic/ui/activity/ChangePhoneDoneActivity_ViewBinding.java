/*
 * Binds ChangePhoneDoneActivity's two number labels and its confirm button by id. It routes clicks
 * on the confirm button and the back view to onViewClicked through debouncing listeners. When only
 * the activity is given, its decor view serves as root. unbind clears the fields and listeners and
 * throws if called twice.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class ChangePhoneDoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneDoneActivity target;

  private View resetButtonView;

  private View backView;

  @UiThread
  public ChangePhoneDoneActivity_ViewBinding(ChangePhoneDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneDoneActivity_ViewBinding(final ChangePhoneDoneActivity target, View source) {
    this.target = target;

    View view;
    // Field names follow the activity: mPhoneNumber takes the new_phone_number view and
    // mPhoneNewNumber takes the old_phone_number view.
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.new_phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mPhoneNewNumber = Utils.findRequiredViewAsType(source, R.id.old_phone_number, "field 'mPhoneNewNumber'", TextView.class);
    // findRequiredView throws if the layout lacks the id. The same view becomes both the button
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'onViewClicked'");
    target.mResetButton = Utils.castView(view, R.id.btn_reset, "field 'mResetButton'", Button.class);
    resetButtonView = view;
    // Debouncing keeps a quick double tap from running onViewClicked, and its finish calls, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ChangePhoneDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes a repeated unbind stop at the check above.
    this.target = null;

    target.mPhoneNumber = null;
    target.mPhoneNewNumber = null;
    target.mResetButton = null;

    // The listeners are removed so the views no longer point back at the activity.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
