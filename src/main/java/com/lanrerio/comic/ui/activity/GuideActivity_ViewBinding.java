/*
 * Connects GuideActivity's views to its fields and click methods. The constructor looks up each
 * required view under the given root and stores the typed references in the activity. It then
 * installs debouncing click listeners that call back into the activity. It also keeps its own
 * reference to every clicked view, so unbind can detach each listener and clear the activity's
 * fields, and it allows that only once.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private GuideActivity target;

  private View goHomeView;

  private View agreeCheckBoxView;

  /**
   * The three login views have no field on the activity. They are kept here only so unbind can
   * remove their listeners.
   */
  private View loginPhoneView;

  private View loginWxView;

  private View loginQqView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired* helpers throw when an id is missing. A layout without one of these ids
    // therefore fails here, at bind time, rather than later through a null field.
    target.mAgreeText = Utils.findRequiredViewAsType(source, R.id.agree_text, "field 'mAgreeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_home_layout, "field 'mGoHome' and method 'goHome'");
    target.mGoHome = Utils.castView(view, R.id.go_home_layout, "field 'mGoHome'", RelativeLayout.class);
    goHomeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // go-home layout calls goHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_checkbox, "field 'mAgreeCheckBox' and method 'onClicked'");
    target.mAgreeCheckBox = Utils.castView(view, R.id.agree_checkbox, "field 'mAgreeCheckBox'", ImageView.class);
    agreeCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, unlike goHome and goLogin, which take no argument.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "method 'goLogin'");
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    // login_wx and login_qq both call onViewClicked with the clicked view, so that method has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreeText = null;
    target.mGoHome = null;
    target.mAgreeCheckBox = null;

    // Removing the listeners drops the inner classes that capture the activity, so these views no
    // longer keep it reachable.
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    agreeCheckBoxView.setOnClickListener(null);
    agreeCheckBoxView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
  }
}
