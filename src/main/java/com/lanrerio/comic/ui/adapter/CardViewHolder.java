/*
 * Bare view holder that just wraps an inflated row; adapters look up child views from itemView on
 * each bind.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CardViewHolder extends RecyclerView.ViewHolder {

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
