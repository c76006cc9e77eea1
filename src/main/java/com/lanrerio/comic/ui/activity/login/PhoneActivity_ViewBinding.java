/*
 * Binds PhoneActivity's view fields to the views with matching ids under a root view. It routes
 * clicks on seven views to the activity: the agreement checkbox to onClicked and the other six to
 * onViewClicked. Each clickable view is also kept in a field so unbind can detach its listener.
 * unbind clears every bound field and the target, and a second call throws.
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
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class PhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null as its already-cleared check.
   */
  private PhoneActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them. quick_button has
   * no activity field, so viewQuickButton is its only reference.
   */
  private View viewNext;

  private View viewBack;

  private View viewClear;

  private View viewWeChat;

  private View viewQq;

  private View viewAgreeCheckBox;

  private View viewQuickButton;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException naming the field when the id is absent,
    // and castView throws when the view has a different type. The quoted strings only feed those
    // messages.
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhoneLayout'", EditText.class);
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextButton' and method 'onViewClicked'");
    target.mNextButton = Utils.castView(view, R.id.btn_next, "field 'mNextButton'", Button.class);
    viewNext = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset
    // has run, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivWeChat, "field 'ivWeChat' and method 'onViewClicked'");
    target.ivWeChat = Utils.castView(view, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onViewClicked'");
    target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_checkbox, "field 'mAgreeCheckBox' and method 'onClicked'");
    target.mAgreeCheckBox = Utils.castView(view, R.id.agree_checkbox, "field 'mAgreeCheckBox'", ImageView.class);
    viewAgreeCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Looked up only to attach its click listener; there is no field to assign.
    view = Utils.findRequiredView(source, R.id.quick_button, "method 'onViewClicked'");
    viewQuickButton = view;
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
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneLayout = null;
    target.mKeyboardLayout = null;
    target.mNextButton = null;
    target.mBack = null;
    target.mClear = null;
    target.mTvBottom = null;
    target.ivWeChat = null;
    target.ivQQ = null;
    target.mAgreeCheckBox = null;

    // Removing the listeners drops the views' references back to the activity, which each
    // anonymous listener holds through target.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewAgreeCheckBox.setOnClickListener(null);
    viewAgreeCheckBox = null;
    viewQuickButton.setOnClickListener(null);
    viewQuickButton = null;
  }
}
