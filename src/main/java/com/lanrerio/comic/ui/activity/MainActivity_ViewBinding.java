/*
 * Looks up the main screen's views by resource id, stores them in fields of a MainActivity, and
 * wires clicks on five layouts to the activity's methods. The one-argument constructor passes the
 * window's decor view to the two-argument one as the search root. References to the five clickable
 * layouts are also kept here so unbind can detach their listeners. unbind nulls every field it
 * filled on the activity, then clears those listeners, and may run only once per binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable layouts are held apart from the activity's fields because unbind nulls those
   * fields before it removes the listeners.
   */
  private View homeLayoutView;

  private View updateLayoutView;

  private View appreciateLayoutView;

  private View userLayoutView;

  private View guideLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so any id from the activity's content layout
    // lies under it; the content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent under
    // source or the view has another type, so a layout that drifts from these fields fails at bind
    // time rather than leaving a null for later.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'mHome'", ImageView.class);
    target.mUpDate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpDate'", ImageView.class);
    target.mAppreciate = Utils.findRequiredViewAsType(source, R.id.btn_appreciate, "field 'mAppreciate'", ImageView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'mUser'", ImageView.class);
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mHomeTitle'", TextView.class);
    target.mUpDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mUpDateTitle'", TextView.class);
    target.mAppreciateTitle = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'mAppreciateTitle'", TextView.class);
    target.mUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mUserTitle'", TextView.class);
    // The view is found once, under a description naming both the field and the click method, then
    // cast for the field; the uncast reference gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'mHomeLayout' and method 'toHomeFragment'");
    target.mHomeLayout = Utils.castView(view, R.id.layout_home, "field 'mHomeLayout'", RelativeLayout.class);
    homeLayoutView = view;
    // The debouncing listener passes one click and drops repeats until it re-enables itself, so a
    // fast double tap calls toHomeFragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHomeFragment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "field 'mUpdateLayout' and method 'toUpDateFragment'");
    target.mUpdateLayout = Utils.castView(view, R.id.layout_update, "field 'mUpdateLayout'", RelativeLayout.class);
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpDateFragment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_appreciate, "field 'mAppreciateLayout' and method 'toAppreciateFragment'");
    target.mAppreciateLayout = Utils.castView(view, R.id.layout_appreciate, "field 'mAppreciateLayout'", RelativeLayout.class);
    appreciateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAppreciateFragment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'mUserLayout' and method 'toUserFragment'");
    target.mUserLayout = Utils.castView(view, R.id.layout_user, "field 'mUserLayout'", RelativeLayout.class);
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserFragment(v);
      }
    });
    // Unlike the four tab layouts, the guide layout is bound to a handler that takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'mGuideLayout' and method 'showDateView'");
    target.mGuideLayout = Utils.castView(view, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
    guideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, since showDateView takes no parameters.
        target.showDateView();
      }
    });
    // The animation views are bound after the click wiring and get no listener here, so their
    // order relative to the layouts does not matter.
    target.mHomeLottie = Utils.findRequiredViewAsType(source, R.id.home_lottie, "field 'mHomeLottie'", LottieAnimationView.class);
    target.mUpdateLottie = Utils.findRequiredViewAsType(source, R.id.update_lottie, "field 'mUpdateLottie'", LottieAnimationView.class);
    target.mAppreciateLottie = Utils.findRequiredViewAsType(source, R.id.appreciate_lottie, "field 'mAppreciateLottie'", LottieAnimationView.class);
    target.mUserLottie = Utils.findRequiredViewAsType(source, R.id.user_lottie, "field 'mUserLottie'", LottieAnimationView.class);
    target.mGuideLottie = Utils.findRequiredViewAsType(source, R.id.guide_lottie, "field 'mGuideLottie'", LottieAnimationView.class);
    target.mDateLottie = Utils.findRequiredViewAsType(source, R.id.date_lottie, "field 'mDateLottie'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call fails here instead of
    // working on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mUpDate = null;
    target.mAppreciate = null;
    target.mUser = null;
    target.mHomeTitle = null;
    target.mUpDateTitle = null;
    target.mAppreciateTitle = null;
    target.mUserTitle = null;
    target.mHomeLayout = null;
    target.mUpdateLayout = null;
    target.mAppreciateLayout = null;
    target.mUserLayout = null;
    target.mGuideLayout = null;
    target.mHomeLottie = null;
    target.mUpdateLottie = null;
    target.mAppreciateLottie = null;
    target.mUserLottie = null;
    target.mGuideLottie = null;
    target.mDateLottie = null;

    // Listeners are removed through the kept references because the activity's layout fields were
    // just nulled; this drops the anonymous listeners, each of which holds the activity.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    appreciateLayoutView.setOnClickListener(null);
    appreciateLayoutView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
  }
}
