/*
 * A grid layout manager whose vertical scrolling can be switched off through setCanScroll while
 * keeping GridLayoutManager's behaviour otherwise.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true; false blocks vertical scrolling.
     */
    private boolean canScroll = true;
    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context,spanCount);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling needs both this flag and the base manager's own check.
        return canScroll && super.canScrollVertically();
    }
}
