/*
 * Binds the collect-list activity's views. The constructor looks up four required views by id and
 * stores them in the activity's fields, and it sends clicks on the back view to toFinish through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind undoes all of this.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;

public class NftCollectListActivity_ViewBinding implements Unbinder {
  private NftCollectListActivity target;

  private View backView;

  @UiThread
  public NftCollectListActivity_ViewBinding(NftCollectListActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NftCollectListActivity_ViewBinding(final NftCollectListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'mRecyclerCollect'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDataEmpty = Utils.findRequiredViewAsType(source, R.id.nft_no_data_layout, "field 'mDataEmpty'", ConstraintLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mEmptyText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    // Kept only so unbind can detach the listener from this view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NftCollectListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerCollect = null;
    target.mRefreshLayout = null;
    target.mDataEmpty = null;
    target.mEmptyText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
