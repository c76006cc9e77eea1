/*
 * Shows the images picked for a post in a RecyclerView and reports three kinds of taps to the
 * owner: the add cell, an image, and an image's delete mark. Positions 0 to list.size()-1 are
 * pictures. Position list.size() is the add cell, which exists only below the limit. All cells
 * share one layout, and binding decides the picture, the delete mark's visibility and the click
 * handlers.
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrerio.comic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a post, each with a delete mark, followed by an "add" cell while
 * fewer than selectMax are picked. The list given to setList is shown as it is (not copied), so the
 * owner changes it and then calls the notify methods.
 */
public class BaseImageAdapter extends RecyclerView.Adapter<BaseImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final AddImageListener addListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default limit is nine pictures. After setSelectMax, a notify call is needed for the add
     * cell to appear or vanish.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;
    private OnItemDeleteListener itemDeleteListener;

    /** Called when the "add" cell is tapped. */
    public interface AddImageListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public BaseImageAdapter(Context context, AddImageListener addListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells, the last being the add cell. Nine
        // pictures give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, position list.size() lies past getItemCount. The add type is then
        // never asked for.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout, so a recycled holder can switch between the add cell
        // and a picture. onBindViewHolder resets everything that differs between them.
        return new ViewHolder(inflater.inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.icon_add_picture);
            holder.delete.setVisibility(View.GONE);
            // addListener is called without a null check, so the constructor must be given one.
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        // Pictures occupy positions 0 to list.size()-1, so position indexes the list directly.
        LocalMedia media = list.get(position);
        // The compressed copy when there is one, else the picked file.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(holder.image.getContext()).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because removing earlier
            // items shifts this holder. NO_POSITION means the item is already leaving, and the tap
            // is dropped.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && itemDeleteListener != null) {
                itemDeleteListener.onItemDelete(at);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(at);
            }
        });
    }

    /**
     * Holds the picture and delete-mark views of item_image_grid, looked up once per inflated
     * cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            delete = itemView.findViewById(R.id.iv_del);
        }
    }
}
