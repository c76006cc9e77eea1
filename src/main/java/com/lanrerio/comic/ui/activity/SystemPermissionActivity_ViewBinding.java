/*
 * Connects SystemPermissionActivity's five view fields to its layout. Clicks on the back button
 * and on the camera2 row both go to the single toFinishActivity handler, which tells them apart by
 * view id. The constructor finds each view under the source view, casts it to the field's type and
 * assigns it. The two clickable views are kept in fields so unbind can remove their listeners.
 * unbind nulls every field and may run only once per binding.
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

public class SystemPermissionActivity_ViewBinding implements Unbinder {
  private SystemPermissionActivity target;

  private View viewBack;

  private View viewCamera2Layout;

  @UiThread
  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target) {
    // Searches from the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPermissionActivity_ViewBinding(final SystemPermissionActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with a message naming both the field and the method when the id is missing from
    // the layout.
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
    target.mCamera2SettingMsg = Utils.findRequiredViewAsType(source, R.id.camera2_setting_msg, "field 'mCamera2SettingMsg'", TextView.class);
    target.mCamera2SettingIcon = Utils.findRequiredViewAsType(source, R.id.camera2_setting_icon, "field 'mCamera2SettingIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camera2_layout, "field 'mCamera2Layout' and method 'toFinishActivity'");
    target.mCamera2Layout = Utils.castView(view, R.id.camera2_layout, "field 'mCamera2Layout'", RelativeLayout.class);
    viewCamera2Layout = view;
    // Uses the same handler as back. Passing the clicked view lets toFinishActivity switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinishActivity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemPermissionActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mTitle = null;
    target.mCamera2SettingMsg = null;
    target.mCamera2SettingIcon = null;
    target.mCamera2Layout = null;

    // Dropping the listeners breaks the references from the views back to the activity held by the
    // anonymous classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCamera2Layout.setOnClickListener(null);
    viewCamera2Layout = null;
  }
}
