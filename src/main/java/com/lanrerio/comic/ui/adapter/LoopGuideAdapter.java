/*
 * Feeds a RecyclerView an endless repeating run of three drawables, with one full-width ImageView
 * per position.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.R;

/**
 * The first guide page's picture strip. It has Integer.MAX_VALUE positions, so the page can scroll
 * it on its own without reaching an end; position i shows picture i modulo the set.
 */
public class LoopGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] PICTURES = {R.drawable.guide_strip_1, R.drawable.guide_strip_2, R.drawable.guide_strip_3};

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView picture = new ImageView(parent.getContext());
        // Full width and wrap-content height, together with adjustViewBounds, let each picture
        // take the height its aspect ratio needs at that width.
        picture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picture.setAdjustViewBounds(true);
        // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract. The
        // item view is all that binding needs.
        return new RecyclerView.ViewHolder(picture) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(PICTURES[position % PICTURES.length]);
    }

    @Override
    public int getItemCount() {
        // Positions past the array are folded back by the modulo in onBindViewHolder. For example,
        // position 7 shows PICTURES[1].
        return Integer.MAX_VALUE;
    }
}
