/*
 * Adds one page-change listener that forwards scroll offsets and selections to the indicator, then
 * pushes the pager's current page at once, so the titles match the pager before any page change
 * happens.
 */
package com.lanrerio.comic.ui.layout.tablayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a MagicIndicator's titles in step with a ViewPager: the current page's title is selected.
 */
public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
