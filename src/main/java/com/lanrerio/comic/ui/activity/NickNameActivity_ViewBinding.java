/*
 * Wires the nickname screen to a NickNameActivity: it finds the save text, title, back icon and
 * edit box, and sets the matching fields. Clicks on save go to toUpdate and clicks on back go to
 * toFinish. The two clickable views are held here so that unbind can remove their listeners after
 * nulling the four fields. A second call to unbind throws.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View okView;

  private View backView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // The decor view is the root, so all four ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // R.id.ok becomes mUpdate, the save control that the activity keeps hidden until the text
    // changes. Its clicks call toUpdate.
    view = Utils.findRequiredView(source, R.id.ok, "field 'mUpdate' and method 'toUpdate'");
    target.mUpdate = Utils.castView(view, R.id.ok, "field 'mUpdate'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdate(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    // The edit box is only a field and gets no listener here; the activity attaches its own
    // TextWatcher.
    target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'nickNameLayout'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // The target being null means the bindings were already cleared, so repeated unbinding is
    // refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdate = null;
    target.mTitle = null;
    target.mBack = null;
    target.nickNameLayout = null;

    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
