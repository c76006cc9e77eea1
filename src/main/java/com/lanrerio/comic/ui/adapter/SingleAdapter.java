/*
 * Shows each string item as the text of a single tv_comment view, with no click handling and
 * nothing else per row.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;

public class SingleAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SingleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = (TextView)helper.getView(R.id.tv_comment);
        textView.setText(item);
    }
}
