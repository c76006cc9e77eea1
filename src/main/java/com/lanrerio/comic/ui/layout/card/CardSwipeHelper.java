/*
 * Holds the card stack's shared constants and one optional listener. The touch callback reports
 * drags through swiping, and the data source reports removals and the empty stack through the
 * package-only swiped and finished.
 */
package com.lanrerio.comic.ui.layout.card;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a card stack shares between its layout manager, data source and touch callback: how the
 * stack looks (cards shown, the scale and drop of each card below the top one, the tilt of a
 * dragged card) and the listener that hears of swipes.
 */
public class CardSwipeHelper {
    /**
     * SHOW_COUNT caps how many cards are laid out; SCALE_GAP and DROP_DP are the shrink and
     * downward shift per level, and MAX_DEGREES is the tilt at full drag.
     */
    public static final int SHOW_COUNT = 3;
    public static final float SCALE_GAP = 0.05f;
    public static final float DROP_DP = 12f;
    public static final float MAX_DEGREES = 15f;

    private CardSwipeListener listener;

    public void setOnSwipeListener(CardSwipeListener<?> listener) {
        this.listener = listener;
    }

    public void swiping(RecyclerView.ViewHolder holder, float offset, float degrees, int direction) {
        if (listener != null) listener.onCardSwiping(holder, offset, degrees, direction);
    }

    @SuppressWarnings("unchecked")
    void swiped(RecyclerView.ViewHolder holder, Object item, int direction) {
        if (listener != null) listener.onCardSwiped(holder, item, direction);
    }

    void finished() {
        if (listener != null) listener.onCardsFinished();
    }
}
