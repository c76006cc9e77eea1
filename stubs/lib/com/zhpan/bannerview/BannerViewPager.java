/*
 * Replacement for BannerViewPager 3.x (com.zhpan.bannerview; not served by any registry here):
 * only the members this app calls. A FrameLayout holding a ViewPager2 that shows one page per data
 * item through a BaseBannerAdapter. No auto-play and no endless loop: positions reported to page
 * callbacks are the real item indexes. setLifecycleRegistry only keeps the lifecycle (nothing to
 * pause without auto-play); setRevealWidth is in pixels of the neighbouring pages left visible.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Attaches the adapter to the pager; data can come now or later through refreshData. */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
    }

    public void create(List<T> data) {
        create();
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (adapter == null) {
            return;
        }
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        adapter.setData(data);
        if (viewPager.getCurrentItem() >= adapter.getItemCount() && adapter.getItemCount() > 0) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /** Limits below 1 (e.g. an empty list's size) fall back to ViewPager2's default. */
    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit >= 1 ? limit : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        return this;
    }

    /** Leaves revealWidth pixels of the previous and next pages visible at both sides. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int w = Math.max(0, revealWidth);
            recyclerView.setPadding(w, recyclerView.getPaddingTop(), w, recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : null;
    }

    public Lifecycle getLifecycleRegistry() {
        return lifecycle;
    }
}
