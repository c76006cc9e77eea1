/*
 * Renders one reply in a comment thread as a single coloured line. The line holds the author's
 * name, then "回复@" and the replied-to name when there is one, then the formatted content. The
 * content is dimmed when the reply's status is "2" or it is marked deleted; otherwise it is drawn
 * in the primary text colour.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ChildrenBean;
import com.lanrerio.comic.utils.TextFormatter;

public class ChildrenAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
    public ChildrenAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenBean item) {
        TextView textView = holder.getView(R.id.child_content);
        String son;
        // An empty or null father name gives the plain "name：" prefix with no reply target.
        if (TextUtils.isEmpty(item.getFather_nick_name())) {
            son = item.getUser().getNick_name() + "：";
        } else {
            son = item.getUser().getNick_name() + "回复@" + item.getFather_nick_name() + "：";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(son);
        // Because the span's end is exclusive, text appended right after the prefix does not take
        // on the prefix colour.
        builder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.FifthTextColor)), 0, son.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(TextFormatter.format(item.getContent()));
        if ("2".equals(item.getStatus())) {
            // The span runs from the prefix length to the builder's length after the append, so it
            // covers exactly the formatted content.
            builder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.FifthTextColor)), son.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if ("1".equals(item.getIs_delete())) {
            builder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.FifthTextColor)), son.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.FirstTextColor)), son.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);

    }
}
