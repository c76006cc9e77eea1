/*
 * Changes smooth scrolling on a linear RecyclerView layout so its speed can be tuned. Each
 * smoothScrollToPosition call builds a new LinearSmoothScroller that reads the current
 * scrollSpeed, so a later setScrollSpeed call affects every scroll started after it.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to move one pixel before dividing by screen density; a larger value gives a
     * slower scroll.
     */
    private float scrollSpeed = 40f;
    private Context context;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // With the default 40 and a density of 2, each pixel takes 20 ms.
                return scrollSpeed / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int i) {
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(i);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setScrollSpeed(float scrollSpeed) {
        // The stored value is the input plus 0.3 times the screen density. For example, 40 on a
        // density-3 screen becomes 40.9, a little slower than asked.
        this.scrollSpeed = scrollSpeed + context.getResources().getDisplayMetrics().density * 0.3f;
    }
}
