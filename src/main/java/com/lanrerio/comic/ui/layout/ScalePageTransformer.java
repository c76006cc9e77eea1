/*
 * Shrinks ViewPager pages vertically as they move away from the centre, scaling from 1.0 at
 * position 0 down to 0.9 at one page offset and beyond.
 */
package com.lanrerio.comic.ui.layout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f; // 卡片最大时的纵向缩放比例
    public static final float MIN_SCALE = 0.9f; // 卡片最小时的纵向缩放比例


    @Override
    public void transformPage(View page, float position) {
        // Position -0.5 or 0.5 gives 0.9 + 0.1 × 0.5 = 0.95; beyond ±1 the page stays at 0.9.
        if (position < -1) {
            // 页面超出左边
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // 页面完全或部分出现
            page.setScaleY(MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position)));

        } else {
            // 页面超出右边
            page.setScaleY(MIN_SCALE);
        }
    }
}
