/*
 * Binds a strip of dates, where each item shows its date text and newest image. A translucent
 * overlay covers every row but the first. For the first row, the item's day is matched against two
 * parallel arrays to pick a day icon. Image taps go to the listener set by setDateClickListener,
 * with the item and its current position.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.utils.ImageLoader;

/**
 * 首页日期漫画列表适配器
 */
public class HomeDateListAdapter extends BaseQuickAdapter<RecentBean.ListBean, BaseViewHolder> {

    /**
     * This array runs parallel to dayIcons, so index i in both refers to the same day. It runs
     * from "31" at index 0 down to "01" at index 30, and both arrays hold 31 entries that must
     * stay aligned.
     */
    private String[] dayLabels = {"31", "30", "29", "28", "27", "26", "25", "24", "23", "22", "21", "20", "19", "18", "17", "16", "15", "14", "13",
            "12", "11", "10", "09", "08", "07", "06", "05", "04", "03", "02", "01"};

    private int[] dayIcons = {R.drawable.date_31, R.drawable.date_30, R.drawable.date_29, R.drawable.date_28, R.drawable.date_27, R.drawable.date_26,
            R.drawable.date_25, R.drawable.date_24, R.drawable.date_23, R.drawable.date_22, R.drawable.date_21,
            R.drawable.date_20, R.drawable.date_19, R.drawable.date_18, R.drawable.date_17, R.drawable.date_16,
            R.drawable.date_15, R.drawable.date_14, R.drawable.date_13, R.drawable.date_12, R.drawable.date_11,
            R.drawable.date_10, R.drawable.date_09, R.drawable.date_08, R.drawable.date_07, R.drawable.date_06,
            R.drawable.date_05, R.drawable.date_04, R.drawable.date_03, R.drawable.date_02, R.drawable.date_01};

    private OnDateItemClickListener dateClickListener;

    public void setDateClickListener(OnDateItemClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public HomeDateListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final @NonNull BaseViewHolder baseViewHolder, final RecentBean.ListBean item) {
        ImageView img = baseViewHolder.getView(R.id.image);
        TextView time = baseViewHolder.getView(R.id.time);
        time.setText(item.getDate());
        ImageLoader.loadImageWithDefault(mContext, item.getNew_img(), img);
        ImageView translucentLayout = baseViewHolder.getView(R.id.translucent_layout);
        // Only position 0 hides the overlay and gets a day icon. Every other position shows the
        // overlay and keeps its existing image.
        if (baseViewHolder.getAdapterPosition() == 0) {
            translucentLayout.setVisibility(View.GONE);
            // This is a linear search, so day "29" matches index 2 and sets date_29. Days must be
            // two-digit strings: "9" matches nothing and leaves the icon as it was, and a null day
            // throws. The labels are unique, so at most one index matches.
            for (int i = 0; i < dayLabels.length; i++) {
                if (item.getDay().equals(dayLabels[i])) {
                    translucentLayout.setImageResource(dayIcons[i]);
                }
            }
        } else {
            translucentLayout.setVisibility(View.VISIBLE);
        }

        // The listener must be set before any image is tapped, because the lambda calls it without
        // a null check. The position is read at tap time.
        img.setOnClickListener(v -> dateClickListener.onDateClick(item, baseViewHolder.getAdapterPosition()));
    }

    public interface OnDateItemClickListener {
        void onDateClick(RecentBean.ListBean item, int position);
    }
}
