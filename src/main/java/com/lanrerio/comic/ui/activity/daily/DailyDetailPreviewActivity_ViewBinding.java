/*
 * Binds DailyDetailPreviewActivity's views by id, wires the back view's click to finishActivity,
 * and reverses both in unbind. The target reference doubles as the flag that bindings are live, so
 * unbind can run only once per binding.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;

public class DailyDetailPreviewActivity_ViewBinding implements Unbinder {
  private DailyDetailPreviewActivity target;

  private View backView;

  @UiThread
  public DailyDetailPreviewActivity_ViewBinding(DailyDetailPreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyDetailPreviewActivity_ViewBinding(final DailyDetailPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishActivity'");
    // Kept so unbind can detach the click listener.
    backView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDetailPreviewActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mLoading = null;
    target.mRetryLayout = null;
    target.mWebView = null;

    // Removing the listener stops the back view from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
