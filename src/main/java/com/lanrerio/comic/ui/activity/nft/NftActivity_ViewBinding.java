/*
 * Binds NftActivity's title view from a root view and clears it on unbind. The one-argument
 * constructor uses the window's decor view as that root. findRequiredViewAsType fails if the id is
 * missing or the view has another type. unbind may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NftActivity_ViewBinding implements Unbinder {
  private NftActivity target;

  @UiThread
  public NftActivity_ViewBinding(NftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NftActivity_ViewBinding(NftActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
