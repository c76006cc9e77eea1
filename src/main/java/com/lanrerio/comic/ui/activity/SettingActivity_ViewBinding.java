/*
 * Connects the settings screen's views to fields of SettingActivity and routes taps on three of
 * them to its handler methods, then undoes all of it in unbind. The constructor looks up each view
 * by id under a root view, casts it to the field's widget type and stores it on the target. The
 * three clickable views are also kept here so unbind can detach their listeners. unbind may run at
 * most once, after construction.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewExit;

  private View viewDelete;

  private View viewBack;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the window's decor view as the root lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field and method when the id is
    // absent, so a layout without this id stops binding here.
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExitButton' and method 'toFinish'");
    target.mExitButton = Utils.castView(view, R.id.exit, "field 'mExitButton'", Button.class);
    viewExit = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not run toFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'toDeleteAccount'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDeleteAccount(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinishActivity'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinishActivity(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_setting, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared just below, so a second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitButton = null;
    target.mDelete = null;
    target.mBackButton = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.tvLogo = null;
    target.tvVersion = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
