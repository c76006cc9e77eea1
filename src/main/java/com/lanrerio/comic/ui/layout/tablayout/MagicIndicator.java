/*
 * Holds one CommonNavigator as its only child and passes page selections and scroll offsets on to
 * it; calls made before a navigator is set are dropped. It is the view that ViewPagerHelper talks
 * to.
 */
package com.lanrerio.comic.ui.layout.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a CommonNavigator (the page titles) in a layout and hands the pager's events on to it.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    void onPageScrolled(int position, float offset) {
        if (navigator != null) navigator.onPageScrolled(position, offset);
    }
}
