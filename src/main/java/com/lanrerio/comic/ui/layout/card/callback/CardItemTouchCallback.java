/*
 * An ItemTouchHelper callback that allows horizontal swipes on the adapter's first item only and
 * never allows drag reordering. While a swipe is drawn, onChildDraw turns the finger's horizontal
 * travel into a ratio clamped to -1..1. It tilts the top card by that ratio, lifts the lower cards
 * toward the next level up, and passes the values to the shared helper. A finished swipe goes to
 * the data source, and clearView undoes the tilt.
 */
package com.lanrerio.comic.ui.layout.card.callback;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.ui.layout.card.CardDataSource;
import com.lanrerio.comic.ui.layout.card.CardLayoutManager;
import com.lanrerio.comic.ui.layout.card.CardSwipeHelper;

/**
 * Lets the top card of a stack be swiped left or right: while dragged it tilts and the cards below
 * rise a level; once off, its item leaves the data source.
 */
public class CardItemTouchCallback extends ItemTouchHelper.Callback {
    private final CardDataSource<?> source;

    public CardItemTouchCallback(CardDataSource<?> source) {
        this.source = source;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Only position 0, the top card, gets swipe flags; every other card gets none and ignores
        // swipes.
        int swipe = holder.getAdapterPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        source.onSwiped(holder, direction);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
        // Drag and idle draws get only the base drawing, and a zero-width list is skipped so the
        // ratio never divides by zero.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || recyclerView.getWidth() == 0) return;
        // The ratio reaches ±1 at the swipe threshold distance: on a list 1000 px wide with a
        // threshold of 0.5, dX = 250 gives 0.5, and dX = 600 is clamped to 1.
        float ratio = Math.max(-1f, Math.min(1f, dX / (recyclerView.getWidth() * getSwipeThreshold(holder))));
        float degrees = ratio * CardSwipeHelper.MAX_DEGREES;
        holder.itemView.setRotation(degrees);
        float dropPx = CardSwipeHelper.DROP_DP * recyclerView.getResources().getDisplayMetrics().density;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(card);
            // The card at position 2 moves to level 2 - |ratio|, so at full drag it sits where
            // position 1 was; the top card is skipped because its position is 0.
            if (position > 0) CardLayoutManager.stack(card, position - Math.abs(ratio), dropPx);
        }
        // Direction is 0 when dX is exactly zero.
        int direction = dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0;
        source.getHelper().swiping(holder, ratio, degrees, direction);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        // The tilt is this callback's own change to the view, so it is undone here when the card
        // is released.
        holder.itemView.setRotation(0f);
    }
}
