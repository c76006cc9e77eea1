/*
 * Binds the four view fields of NewAppreciateFragment. The constructor looks up each required view
 * by ID in source and casts it to the field's type, and unbind sets the fields back to null.
 * unbind clears target first, so it works only once, and a second call throws
 * IllegalStateException.
 */
package com.lanrerio.comic.ui.fragment.appreciate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;

public class NewAppreciateFragment_ViewBinding implements Unbinder {
  private NewAppreciateFragment target;

  @UiThread
  public NewAppreciateFragment_ViewBinding(NewAppreciateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has a
    // different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_find, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'mEmptyMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAppreciateFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
    target.mEmptyMsg = null;
  }
}
