/*
 * Lists system messages. Each row shows the creation time as given and the title passed through
 * TextFormatter.format, and rows have no click handling.
 */
package com.lanrerio.comic.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SystemListBean;
import com.lanrerio.comic.utils.TextFormatter;

public class SystemAdapter extends BaseQuickAdapter<SystemListBean.ListBean, BaseViewHolder> {
    public SystemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemListBean.ListBean item) {
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.title, TextFormatter.format(item.getTitle()));
    }
}
