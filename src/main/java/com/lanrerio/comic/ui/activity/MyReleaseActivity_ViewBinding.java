/*
 * Attaches the release screen's back button and title to fields of a MyReleaseActivity. Clicks on
 * back, my_release and my_appreciate all go to its single onViewClicked method. The three
 * clickable views are kept in fields here so that unbind can remove their listeners. unbind also
 * nulls the two activity fields, and it can run only once.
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

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View backView;

  private View myReleaseView;

  private View myAppreciateView;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is looked up once and then cast. The
    // description names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'onViewClicked'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // my_release and my_appreciate only get listeners and have no activity field. Each passes its
    // own view, and onViewClicked switches on that view's id.
    view = Utils.findRequiredView(source, R.id.my_release, "method 'onViewClicked'");
    myReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_appreciate, "method 'onViewClicked'");
    myAppreciateView = view;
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
    MyReleaseActivity target = this.target;
    // A null target means unbind already ran. It is nulled on the next line, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    myReleaseView.setOnClickListener(null);
    myReleaseView = null;
    myAppreciateView.setOnClickListener(null);
    myAppreciateView = null;
  }
}
