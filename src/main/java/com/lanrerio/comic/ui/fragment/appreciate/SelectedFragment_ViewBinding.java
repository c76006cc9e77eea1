/*
 * Binds the six view fields of SelectedFragment by ID from source and clears them in unbind. The
 * target reference is dropped first, so unbind works only once and a second call throws
 * IllegalStateException.
 */
package com.lanrerio.comic.ui.fragment.appreciate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class SelectedFragment_ViewBinding implements Unbinder {
  private SelectedFragment target;

  @UiThread
  public SelectedFragment_ViewBinding(SelectedFragment target, View source) {
    this.target = target;

    // recycler_good goes to mRecyclerView and recycler_new to nRecyclerView. Each lookup throws if
    // the ID is absent or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_good, "field 'mRecyclerView'", RecyclerView.class);
    target.nRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new, "field 'nRecyclerView'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mEndLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'mEndLayout'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nRecyclerView = null;
    target.mScroll = null;
    target.mEmptyLayout = null;
    target.mEndLayout = null;
    target.mDataLayout = null;
  }
}
