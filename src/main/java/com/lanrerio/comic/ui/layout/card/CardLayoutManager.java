/*
 * A RecyclerView layout manager for a card stack that owns an ItemTouchHelper, bound while the
 * RecyclerView is attached, and that lays out at most SHOW_COUNT cards on every layout pass. Cards
 * are added from the deepest up, so item 0 is added last and drawn on top. Each card is centred,
 * then shrunk and lowered by stack, which the touch callback also calls to lift the lower cards
 * during a drag.
 */
package com.lanrerio.comic.ui.layout.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.ui.layout.card.callback.CardItemTouchCallback;

/**
 * Lays the first few items out as a centred stack, item 0 on top and each one below it smaller and
 * lower; the top card is swiped off through an ItemTouchHelper on the given callback.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final ItemTouchHelper touchHelper;

    public CardLayoutManager(CardItemTouchCallback callback, CardSwipeHelper helper) {
        touchHelper = new ItemTouchHelper(callback);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Binding the touch helper here and unbinding it on detach ties the helper to the
        // RecyclerView this manager is attached to.
        touchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        touchHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts from scratch: all views go to scrap and only the top cards are added
        // back, so a removed item leaves the stack on the next layout.
        detachAndScrapAttachedViews(recycler);
        int shown = Math.min(getItemCount(), CardSwipeHelper.SHOW_COUNT);
        // Bottom first: with 5 items and SHOW_COUNT 3, positions 2, 1 and 0 are added in that
        // order.
        for (int position = shown - 1; position >= 0; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
            stack(card, position, CardSwipeHelper.DROP_DP * card.getResources().getDisplayMetrics().density);
        }
    }

    /** Places a card at a (possibly fractional) level of the stack: 0 is the top card. */
    public static void stack(View card, float level, float dropPx) {
        // Example: level 2 gives scale 1 - 2 * 0.05 = 0.9 and a drop of 24 dp in pixels; a
        // fractional level such as 1.4 lands between two slots.
        float scale = 1f - level * CardSwipeHelper.SCALE_GAP;
        card.setScaleX(scale);
        card.setScaleY(scale);
        card.setTranslationY(level * dropPx);
    }
}
