/*
 * Binds each comment in a list row: avatar, name, date, like count and like icon, the comment
 * body, and an optional quoted parent comment. It then wires row taps and like taps to listeners
 * the caller supplies. Text with an emoji tag goes into the emoji spannable view (content_img or
 * father_content_img) and plain text into the ordinary one, and only one view of each pair stays
 * visible. The listeners are plain fields read at tap time, so they may be set before or after
 * rows are bound, and a null listener makes the tap do nothing.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.EmojiUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.TextFormatter;

/**
 * @Description: 评论列表适配器
 */
@Deprecated
public class NewCommentAdapter extends BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> {

    /**
     * Receives taps on the whole row; while it is null, row taps are ignored.
     */
    private CommentClickListener commentClickListener;
    /**
     * Receives taps on the like area, together with the count view so the caller can update it in
     * place.
     */
    private ZanClickListener zanClickListener;

    public NewCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setZanClickListener(ZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
        ImageView iconHeader = helper.getView(R.id.comment_header);

        ImageView zan = helper.getView(R.id.zan);
        TextView zanNum = helper.getView(R.id.zan_num);

        TextView fatherContent = helper.getView(R.id.father_content);
        TextView violationsFatherContent = helper.getView(R.id.violations_father_content);
        TextView fatherContentImg = helper.getView(R.id.father_content_img);
        TextView content = helper.getView(R.id.content);
        TextView contentImg = helper.getView(R.id.content_img);

        RelativeLayout itemCommentLayout = helper.getView(R.id.item_comment_layout);
        RelativeLayout zanLayout = helper.getView(R.id.zan_layout);

        // The emoji spannable is built for every row, but it is shown only when the content holds
        // an emoji tag; otherwise the plain formatted text goes to the ordinary view.
        SpannableStringBuilder contentBuilder = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(item.getContent()));
        ImageLoader.loadUserHeader(mContext, item.getUser().getAvatar(), iconHeader);
        helper.setText(R.id.comment_name, item.getUser().getNick_name())
                .setText(R.id.comment_date, item.getPub_time())
                .setText(R.id.zan_num, item.getFingers());
        // Exactly one of content and content_img is visible afterwards, so a recycled row never
        // shows both.
        if (CommonUtils.hasEmojiTag(item.getContent())) {
            content.setVisibility(View.GONE);
            contentImg.setVisibility(View.VISIBLE);
            helper.setText(R.id.content_img, contentBuilder);
        } else {
            content.setVisibility(View.VISIBLE);
            contentImg.setVisibility(View.GONE);
            helper.setText(R.id.content, TextFormatter.format(item.getContent()));
        }
        // Only the string "0" gives the unselected icon and the tip colour; any other value shows
        // the selected icon in the highlight colour. is_finger must be non-null, since equals is
        // called on it.
        if (item.getIs_finger().equals("0")) {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_nor));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.tipTextColor));
        } else {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_sel));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.buttonClickableBgColor));
        }
        // This is reset to visible on every bind because the local-parent branch below hides it.
        // Without the reset, a recycled row would keep its like area hidden for comments that are
        // not local.
        zanLayout.setVisibility(View.VISIBLE);
        // With no parent comment, the parent views are hidden.
        if (item.getFather() != null) {
            // A local comment that replies to a parent gets no like area; apart from that, this
            // branch and the else branch treat the parent identically.
            if (item.isLocal()) {
                zanLayout.setVisibility(View.GONE);
                // An empty parent nickname with non-empty parent content counts as a removed
                // parent. Both parent text views are hidden, and a fixed notice saying the comment
                // was deleted by the administrator for breaking community rules is shown in
                // sendCodeColor.
                if (TextUtils.isEmpty(item.getFather().getNick_name()) && !TextUtils.isEmpty(item.getFather().getContent())) {
                    fatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.VISIBLE);
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除")
                            .setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                } else if (TextUtils.isEmpty(item.getFather().getNick_name()) && TextUtils.isEmpty(item.getFather().getContent())) {
                    // When both the parent nickname and content are empty, nothing about the
                    // parent is shown.
                    fatherContent.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                } else {
                    // Otherwise the parent is quoted as "@nick：content", with the "@nick：" prefix
                    // coloured.
                    String s = "@" + item.getFather().getNick_name() + "：";
                    SpannableStringBuilder fatherContentBuilder = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(s + item.getFather().getContent()));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor));
                    String s1 = "@" + item.getFather().getNick_name() + "：";
                    // s1 has the same text as s, so index is always 0 and the span starts at the
                    // beginning of the builder. For example, nickname "Ann" gives "@Ann：", 5
                    // characters, so the span is [0, 5). This relies on the formatting and emoji
                    // steps keeping the prefix at the start.
                    int index = s.indexOf(s1);
                    fatherContentBuilder.setSpan(foregroundColorSpan, index, index + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The emoji check looks at the parent content alone, not at the prefixed
                    // string, and it decides which of the two parent views gets the same coloured
                    // builder.
                    if (CommonUtils.hasEmojiTag(item.getFather().getContent())) {
                        fatherContent.setVisibility(View.GONE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.VISIBLE);
                        helper.setText(R.id.father_content_img, fatherContentBuilder);
                    } else {
                        fatherContent.setVisibility(View.VISIBLE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.GONE);
                        helper.setText(R.id.father_content, fatherContentBuilder);
                    }
                }
            } else {
                // The same three cases as the local branch above, except that the like area stays
                // visible.
                if (TextUtils.isEmpty(item.getFather().getNick_name()) && !TextUtils.isEmpty(item.getFather().getContent())) {
                    fatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.VISIBLE);
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除")
                            .setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                } else if (TextUtils.isEmpty(item.getFather().getNick_name()) && TextUtils.isEmpty(item.getFather().getContent())) {
                    fatherContent.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                } else {
                    String s = "@" + item.getFather().getNick_name() + "：";
                    SpannableStringBuilder fatherContentBuilder = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(s + item.getFather().getContent()));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor));
                    String s1 = "@" + item.getFather().getNick_name() + "：";
                    int index = s.indexOf(s1);
                    fatherContentBuilder.setSpan(foregroundColorSpan, index, index + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (CommonUtils.hasEmojiTag(item.getFather().getContent())) {
                        fatherContent.setVisibility(View.GONE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.VISIBLE);
                        helper.setText(R.id.father_content_img, fatherContentBuilder);
                    } else {
                        fatherContent.setVisibility(View.VISIBLE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.GONE);
                        helper.setText(R.id.father_content, fatherContentBuilder);
                    }
                }
            }
        } else {
            // With no parent, all three parent views are hidden so a recycled row does not show a
            // stale quote.
            fatherContent.setVisibility(View.GONE);
            violationsFatherContent.setVisibility(View.GONE);
            fatherContentImg.setVisibility(View.GONE);
        }

        // A new listener capturing this item is set on each bind. The position is read when the
        // tap happens, so it reflects any moves since binding.
        itemCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentClickListener != null) {
                    commentClickListener.onCommentClick(v, item, helper.getAdapterPosition());
                }
            }
        });
        // zanNum is passed along so the listener can change the shown count and colour without
        // rebinding the row.
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zanClickListener != null) {
                    zanClickListener.onZanClick(v, zanNum, item, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 评论点击事件
     */
    public interface CommentClickListener {
        /**
         * pos is the holder's adapter position at the time of the tap.
         */
        void onCommentClick(View view, CommentListBean.ListBean bean, int pos);
    }

    /**
     * 点赞点击事件
     */
    public interface ZanClickListener {
        void onZanClick(View view, TextView zan, CommentListBean.ListBean bean, int pos);
    }
}
