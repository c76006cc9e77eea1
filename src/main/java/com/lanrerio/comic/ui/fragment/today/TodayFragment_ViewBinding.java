/*
 * Binds TodayFragment's layout views to its fields and sends search icon clicks to
 * toSearchActivity. unbind clears both the fields and the listener, and it can run only once for
 * each binding.
 */
package com.lanrerio.comic.ui.fragment.today;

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

  private View viewIconSearch;

  @UiThread
  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'iconSearch' and method 'toSearchActivity'");
    target.iconSearch = Utils.castView(view, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    viewIconSearch = view;
    // The debouncing listener drops a click that comes right after another, so a double tap opens
    // search only once.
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
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSearch = null;
    target.topBar = null;
    target.viewPager = null;
    target.rootView = null;
    target.magicIndicator = null;

    // Clearing the listener removes the click handler's reference to the fragment.
    viewIconSearch.setOnClickListener(null);
    viewIconSearch = null;
  }
}
