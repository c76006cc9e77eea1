/*
 * onCardSwiped receives the item after it has already left the list, and onCardsFinished comes
 * right after the removal that empties it.
 */
package com.lanrerio.comic.ui.layout.card;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told as the top card of a card stack is dragged (offset -1..1, rotation in degrees), when it is
 * swiped off with its item, and when no card is left.
 */
public interface CardSwipeListener<T> {
    void onCardSwiping(RecyclerView.ViewHolder viewHolder, float offset, float degrees, int direction);

    void onCardSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction);

    void onCardsFinished();
}
