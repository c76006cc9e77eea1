/*
 * Wires CancelAccountActivity's views and click handlers from a layout tree and tears them down
 * again, implementing ButterKnife's Unbinder. The constructor looks up each view by id under the
 * source view, stores it in the activity's package-visible fields, and attaches debounced
 * listeners to four views that forward to toFinishActivity, toNextTwo, toNextThree and
 * toSureDialog. It keeps its own references to those four clickable views so unbind can detach
 * their listeners after nulling the activity fields. unbind may run only once per binding.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as spent.
   */
  private CancelAccountActivity target;

  /**
   * Kept only so unbind can remove the back view's listener after the activity's own field is
   * cleared.
   */
  private View viewBack;

  private View viewNextTwo;

  private View viewNextOne;

  private View viewConfirmSubmission;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout; it must run after the content view is set, or the required lookups fail.
   */
  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, naming the
   * field from the description string. Lookups run in order, so a failure leaves earlier fields
   * set and later ones unset.
   */
  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back view needs both a field and a listener, so it is fetched untyped, cast separately
    // and remembered in viewBack.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinishActivity'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    viewBack = view;
    // Debounced, so a burst of quick taps reaches toFinishActivity only once; the tapped view is
    // passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinishActivity(p0);
      }
    });
    target.mConfirmAccountLayout = Utils.findRequiredViewAsType(source, R.id.confirm_account_layout, "field 'mConfirmAccountLayout'", RelativeLayout.class);
    target.mClearTermsLayout = Utils.findRequiredViewAsType(source, R.id.clear_terms_layout, "field 'mClearTermsLayout'", RelativeLayout.class);
    target.mReasonsForCancellationLayout = Utils.findRequiredViewAsType(source, R.id.reasons_for_cancellation_layout, "field 'mReasonsForCancellationLayout'", RelativeLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoin'", TextView.class);
    target.BuyListText = Utils.findRequiredViewAsType(source, R.id.buy_list, "field 'BuyListText'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", TextView.class);
    // Each step button calls the handler for the following step: next_one calls toNextTwo and
    // next_two calls toNextThree.
    view = Utils.findRequiredView(source, R.id.next_one, "field 'NextOneButton' and method 'toNextTwo'");
    target.NextOneButton = Utils.castView(view, R.id.next_one, "field 'NextOneButton'", Button.class);
    viewNextOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextTwo(p0);
      }
    });
    target.mAgreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_radio, "field 'mAgreeCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_two, "field 'NextTwoButton' and method 'toNextThree'");
    target.NextTwoButton = Utils.castView(view, R.id.next_two, "field 'NextTwoButton'", Button.class);
    viewNextTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextThree(p0);
      }
    });
    target.mAgreeCancelMsg = Utils.findRequiredViewAsType(source, R.id.agree_cancel_msg, "field 'mAgreeCancelMsg'", TextView.class);
    target.mSecondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'mSecondText'", TextView.class);
    target.mReasonsForCancellationEdit = Utils.findRequiredViewAsType(source, R.id.reasons_for_cancellation_edit, "field 'mReasonsForCancellationEdit'", EditText.class);
    // Same pattern for the submit button, which forwards to toSureDialog.
    view = Utils.findRequiredView(source, R.id.confirm_submission, "field 'mConfirmSubmission' and method 'toSureDialog'");
    target.mConfirmSubmission = Utils.castView(view, R.id.confirm_submission, "field 'mConfirmSubmission'", Button.class);
    viewConfirmSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSureDialog(p0);
      }
    });
    target.Num = Utils.findRequiredViewAsType(source, R.id.num, "field 'Num'", TextView.class);
  }

  /**
   * Clears every view field the constructor set, then removes the four click listeners. Overrides
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked spent before anything else, so any later call fails the null check above.
    this.target = null;

    target.mTitle = null;
    target.mBackButton = null;
    target.mConfirmAccountLayout = null;
    target.mClearTermsLayout = null;
    target.mReasonsForCancellationLayout = null;
    target.mHeader = null;
    target.mNickName = null;
    target.mCoin = null;
    target.BuyListText = null;
    target.mLogin = null;
    target.NextOneButton = null;
    target.mAgreeCheckBox = null;
    target.NextTwoButton = null;
    target.mAgreeCancelMsg = null;
    target.mSecondText = null;
    target.mReasonsForCancellationEdit = null;
    target.mConfirmSubmission = null;
    target.Num = null;

    // Listeners are detached last; each holds the target captured by the constructor, so removing
    // them lets the activity be released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNextOne.setOnClickListener(null);
    viewNextOne = null;
    viewNextTwo.setOnClickListener(null);
    viewNextTwo = null;
    viewConfirmSubmission.setOnClickListener(null);
    viewConfirmSubmission = null;
  }
}
