/*
 * Binds the splash layout's image, logo and skip views to SplashActivity fields and routes taps on
 * the image and skip views to toType and toSkipMain. The constructor resolves each id under the
 * given root and fails if one is missing. unbind, allowed once, nulls the fields and removes both
 * listeners so the views stop referencing the activity.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewImage;

  private View viewSkip;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view as root lets lookups reach any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'mSplashImage' and method 'toType'");
    target.mSplashImage = Utils.castView(view, R.id.image, "field 'mSplashImage'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toType(v);
      }
    });
    // The logo view has no click handler, so it is bound by type alone and not kept for unbind.
    target.mSplashImageNor = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'mSplashImageNor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'toSkipMain'");
    target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", TextView.class);
    viewSkip = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSkipMain(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashImage = null;
    target.mSplashImageNor = null;
    target.mSkip = null;

    viewImage.setOnClickListener(null);
    viewImage = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
