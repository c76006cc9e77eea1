/*
 * Connects NftHomeFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.lanrerio.comic.ui.fragment.nft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.zhpan.bannerview.BannerViewPager;

public class NftHomeFragment_ViewBinding implements Unbinder {
  private NftHomeFragment target;

  @UiThread
  public NftHomeFragment_ViewBinding(NftHomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.mRecyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'mRecyclerHome'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NftHomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerHome = null;
    target.mRefreshLayout = null;
    target.mViewPager = null;
  }
}
