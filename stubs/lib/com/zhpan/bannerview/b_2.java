/*
 * Replacement for com.zhpan.bannerview.BaseViewHolder (BannerViewPager, not served by any registry
 * here) under the obfuscated name b_2: a(id) = findView(id).
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class b_2<T> extends RecyclerView.ViewHolder {

    public b_2(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V a(int id) {
        return (V) itemView.findViewById(id);
    }
}
