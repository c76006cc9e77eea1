/*
 * Lets a vertical list have its scrolling turned off and on again through one flag.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose scrolling can be switched off (the vertical reader's pages).
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView refuse vertical scrolling. A change to the flag takes
        // effect at the next scroll attempt, with no relayout.
        return scrollEnabled && super.canScrollVertically();
    }
}
