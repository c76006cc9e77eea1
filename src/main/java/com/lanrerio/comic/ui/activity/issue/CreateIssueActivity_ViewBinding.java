/*
 * Binds CreateIssueActivity's web view, loading animation, loading layout and title by id. It
 * wires two clicks: back to toFinish and the create_issue_ask view to toCreateIssueActivity.
 * unbind clears the fields and both listeners. target doubles as the flag that bindings are live,
 * so unbind can run only once.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;

public class CreateIssueActivity_ViewBinding implements Unbinder {
  private CreateIssueActivity target;

  private View backView;

  private View askView;

  @UiThread
  public CreateIssueActivity_ViewBinding(CreateIssueActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateIssueActivity_ViewBinding(final CreateIssueActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type. The quoted
    // text names the field or method in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The same local view is reused for both click targets, and backView and askView keep each one
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls toFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_issue_ask, "method 'toCreateIssueActivity'");
    askView = view;
    // Debounced the same way, so a double tap opens the h5 route only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCreateIssueActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateIssueActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoading = null;
    target.mLoadView = null;
    target.mTitle = null;

    // Removing both listeners stops the views from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    askView.setOnClickListener(null);
    askView = null;
  }
}
