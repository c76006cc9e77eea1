/*
 * Connects SplashWebActivity's view fields and two click handlers to the views of its layout, and
 * undoes that link on unbind. The constructor finds each view by id under the source view, casts
 * it to the field's type and stores it on the activity. The back and top_share views also get
 * debounced click listeners that forward to toFinish and toTopShare. Those two views are kept in
 * fields so unbind can strip their listeners. The layout must be in place before construction, and
 * unbind may run only once.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.webkit.WebView;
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

public class SplashWebActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a second unbind call detects that and
   * fails.
   */
  private SplashWebActivity target;

  private View viewTopShare;

  private View viewBack;

  @UiThread
  public SplashWebActivity_ViewBinding(SplashWebActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashWebActivity_ViewBinding(final SplashWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent, so every
    // id bound here has to exist in the layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_share, "field 'mTopShare' and method 'toTopShare'");
    target.mTopShare = Utils.castView(view, R.id.top_share, "field 'mTopShare'", ImageView.class);
    viewTopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTopShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the exception above instead of clearing the fields a
    // second time.
    this.target = null;

    target.mWebView = null;
    target.mLoading = null;
    target.mLoadView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTopShare = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listener classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTopShare.setOnClickListener(null);
    viewTopShare = null;
  }
}
