/*
 * Binds TodayFragment's views. The constructor looks up each id in source, assigns the result to
 * the matching fragment field, and routes search icon clicks to toSearchActivity through a
 * debouncing listener. unbind clears those fields and detaches the listener, and may run only once
 * per binding.
 */
package com.lanrerio.comic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.tablayout.MagicIndicator;

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchIconView;

  @UiThread
  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'iconSearch' and method 'toSearchActivity'");
    target.iconSearch = Utils.castView(view, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchActivity(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSearch = null;
    target.topBar = null;
    target.viewPager = null;
    target.rootView = null;
    target.magicIndicator = null;

    // Detaching the listener drops the view's reference to the fragment through the anonymous
    // listener.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
