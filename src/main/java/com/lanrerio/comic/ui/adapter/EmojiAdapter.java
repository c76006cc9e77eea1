/*
 * Shows each integer item as a drawable resource in the emoji view and registers that view for
 * child clicks, so taps reach the adapter's child-click listener together with the position.
 */
package com.lanrerio.comic.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;

import java.util.List;

@Deprecated
public class EmojiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public EmojiAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.emoji, item)
                .addOnClickListener(R.id.emoji);
    }
}
