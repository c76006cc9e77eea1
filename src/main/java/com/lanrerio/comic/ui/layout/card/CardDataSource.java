/*
 * Carries out the removal step of a swipe. It takes the swiped holder's item out of the shared
 * list and tells the adapter, then reports the item through the helper, and also reports when the
 * list runs dry.
 */
package com.lanrerio.comic.ui.layout.card;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The items of a card stack (the same list its adapter shows; the head is the top card). A swiped
 * card's item leaves the list and the adapter is told.
 */
public class CardDataSource<T> {
    private final RecyclerView recyclerView;
    private final List<T> items;
    private final CardSwipeHelper helper;

    public CardDataSource(RecyclerView recyclerView, List<T> items, CardSwipeHelper helper) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.helper = helper;
    }

    public CardSwipeHelper getHelper() {
        return helper;
    }

    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        int position = holder.getAdapterPosition();
        // Skips a holder that is no longer bound or points past the list's end, so a stale swipe
        // removes and reports nothing.
        if (position == RecyclerView.NO_POSITION || position >= items.size()) return;
        T item = items.remove(position);
        recyclerView.getAdapter().notifyItemRemoved(position);
        helper.swiped(holder, item, direction);
        if (items.isEmpty()) helper.finished();
    }
}
