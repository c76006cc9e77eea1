/*
 * A RecyclerView decoration that adds the same spacing below every item and above the first one.
 */
package com.lanrerio.comic.ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        // Every item gets bottom spacing, so with spacing 16 the list shows 16px above the first
        // item, 16px between neighbours and 16px below the last.
        outRect.bottom = spacing;

        // only the first item also gets spacing above it
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        }

    }
}
