/*
 * Finds RankActivity's six bound views by id under a root view, assigns them to its fields, and
 * sends back-button clicks to onViewClicked. unbind nulls those fields and detaches the listener.
 * The single-argument constructor starts the search at the window's decor view, so the layout must
 * already be set.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrerio.comic.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View viewBack;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The back view is both a field and a click target. It is looked up once, cast for the field,
    // and kept in viewBack so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a mismatched view type throws here with the field name in the message, so
    // activity_rank must define all six ids.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabLayout.class);
    target.viewPagerRank = Utils.findRequiredViewAsType(source, R.id.view_pager_rank, "field 'viewPagerRank'", ViewPager2.class);
    target.ivLineToolbar = Utils.findRequiredViewAsType(source, R.id.iv_line_toolbar, "field 'ivLineToolbar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.ivRight = null;
    target.indicator = null;
    target.viewPagerRank = null;
    target.ivLineToolbar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
