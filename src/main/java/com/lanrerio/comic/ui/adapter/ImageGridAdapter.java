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
import com.lanrerio.comic.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen images in a grid, each with a remove button, followed by an "add" cell while fewer
 * than the limit are chosen. Taps go to the listeners the screen sets.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

    public interface OnAddImageListener {
        void onAddImage();
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final Context context;
    private final OnAddImageListener addListener;
    private OnImageClickListener previewListener;
    private OnImageClickListener removeListener;
    private List<LocalMedia> data = new ArrayList<>();
    private int maxImageCount = 9;

    public ImageGridAdapter(Context context, OnAddImageListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public void setData(List<LocalMedia> data) {
        this.data = data;
    }

    public void setImagePreviewListener(OnImageClickListener listener) {
        this.previewListener = listener;
    }

    public void setImageRemoveListener(OnImageClickListener listener) {
        this.removeListener = listener;
    }

    private boolean isAddCell(int position) {
        return position == data.size();
    }

    @Override
    public int getItemCount() {
        return data.size() < maxImageCount ? data.size() + 1 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feedback_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (isAddCell(position)) {
            holder.image.setImageResource(R.drawable.image_add);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> {
                if (addListener != null) addListener.onAddImage();
            });
            return;
        }
        LocalMedia media = data.get(position);
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(v -> {
            if (previewListener != null) previewListener.onImageClick(holder.getAdapterPosition());
        });
        holder.delete.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (removeListener != null && at != RecyclerView.NO_POSITION) removeListener.onImageClick(at);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
