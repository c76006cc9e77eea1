/*
 * Binds one comment row: the author's avatar and name from the nested user, the publish time, the
 * like count and the content. The like icon and the count's colour show whether the current user
 * liked it. Taps on the like icon are registered as child clicks, so they reach the adapter's
 * item-child click listener rather than a handler here.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.utils.ImageLoader;

/**
 * 评论条目适配器
 */
public class HotCommentAdapter extends BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> {

    public HotCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CommentListBean.ListBean threadsBean) {
        ImageView header = baseViewHolder.getView(R.id.comment_header);
        ImageView zan = baseViewHolder.getView(R.id.zan);

        // getUser() must be non-null, because both the avatar and the nickname are read through
        // it.
        ImageLoader.loadUserHeader(mContext, threadsBean.getUser().getAvatar(), header);

        baseViewHolder.setText(R.id.comment_name, threadsBean.getUser().getNick_name())
                .setText(R.id.comment_date, threadsBean.getPub_time())
                .setText(R.id.zan_num, threadsBean.getFingers())
                .setText(R.id.content, threadsBean.getContent())
                .addOnClickListener(R.id.zan);

        // Only "0" gives the unselected icon and the tip colour, and any other value shows the
        // selected state. A null is_finger throws here.
        if (threadsBean.getIs_finger().equals("0")) {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_nor));
            baseViewHolder.setTextColor(R.id.zan_num, ContextCompat.getColor(mContext, R.color.tipTextColor));
        } else {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_sel));
            baseViewHolder.setTextColor(R.id.zan_num, ContextCompat.getColor(mContext, R.color.codeTextColor));
        }
    }
}
