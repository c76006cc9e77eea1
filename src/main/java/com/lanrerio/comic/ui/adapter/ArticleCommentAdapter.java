/*
 * Binds each comment row: avatar, nickname, time, like count and like state, the comment body and,
 * for replies, a quoted line for the parent comment. The body and the parent quote each go to one
 * of two text views, chosen by whether the text contains emoji tags, and the other view is hidden.
 * Taps on the row and on the like area are passed to optional listeners together with the item and
 * its current position. The adapter itself changes no data.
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
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.EmojiUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.TextFormatter;

/**
 * 评论区适配器
 */
@Deprecated
public class ArticleCommentAdapter extends BaseQuickAdapter<ArticleCommentListBean.ListBean, BaseViewHolder> {

    /**
     * Both listeners are optional; taps on their areas are ignored while they are null.
     */
    private CommentClickListener commentListener;
    private ZanClickListener zanListener;

    public ArticleCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCommentListener(CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setZanListener(ZanClickListener zanListener) {
        this.zanListener = zanListener;
    }



    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentListBean.ListBean item) {
        ImageView commentHeader = helper.getView(R.id.comment_header);
        ImageView zan = helper.getView(R.id.zan);
        TextView zanNum = helper.getView(R.id.zan_num);
        TextView fatherContent = helper.getView(R.id.father_content);
        TextView violationsFatherContent = helper.getView(R.id.violations_father_content);
        TextView fatherContentImg = helper.getView(R.id.father_content_img);
        TextView contentText = helper.getView(R.id.content);
        TextView contentImg = helper.getView(R.id.content_img);
        RelativeLayout itemCommentLayout = helper.getView(R.id.item_comment_layout);
        RelativeLayout zanLayout = helper.getView(R.id.zan_layout);
        // The body is formatted and emoji-expanded once, and the result goes to whichever body
        // view is shown.
        SpannableStringBuilder spannableString = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(item.getContent()));

        // getUser() must be non-null for every item, since its avatar and nickname are read
        // without a check.
        ImageLoader.loadUserHeader(mContext, item.getUser().getAvatar(), commentHeader);
        helper.setText(R.id.comment_name, item.getUser().getNick_name())
                .setText(R.id.comment_date, item.getPub_time())
                .setText(R.id.zan_num, item.getFingers());
        // Emoji-tagged text goes to content_img and plain text to content. Exactly one of the two
        // is visible after each bind, which matters because rows are recycled.
        if (CommonUtils.hasEmojiTag(item.getContent())) {
            contentText.setVisibility(View.GONE);
            contentImg.setVisibility(View.VISIBLE);
            helper.setText(R.id.content_img, spannableString);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentImg.setVisibility(View.GONE);
            helper.setText(R.id.content, spannableString);
        }
        // "0" means not liked and shows the grey icon and count; any other value shows the
        // selected icon and highlight color. equals is called on the flag itself, so it must not
        // be null.
        if (item.getIs_finger().equals("0")) {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_nor));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.tipTextColor));
        } else {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_sel));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.buttonClickableBgColor));
        }

        // Reset to visible on every bind, so a row last used for a local reply, which hides the
        // like area, does not keep it hidden.
        zanLayout.setVisibility(View.VISIBLE);
        if (null == item.getFather()) {//父类为空,说明不是回复，只是评论
            fatherContent.setVisibility(View.GONE);
            violationsFatherContent.setVisibility(View.GONE);
            fatherContentImg.setVisibility(View.GONE);
        } else {//父类不为空，说明是回复
            // Only items flagged as local hide the like area.
            if (item.isLocal() == true) {
                zanLayout.setVisibility(View.GONE);
                // Parent states are chosen by which fields are empty. No nickname but some content
                // is the moderated case, and both empty means no quote. Anything else is a normal
                // quote, so a parent with a nickname but empty content still shows just the
                // "@name：" prefix.
                if (TextUtils.isEmpty(item.getFather().getNick_name()) && !TextUtils.isEmpty(item.getFather().getContent())) {
                    //说明父类的状态异常，属于违反社区管理条例，被管理员删除
                    fatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.VISIBLE);
                    // The notice text and its color are both set on each bind of this case, so a
                    // recycled row cannot keep an older text or color.
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除").setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                } else if (TextUtils.isEmpty(item.getFather().getNick_name()) && TextUtils.isEmpty(item.getFather().getContent())) {
                    //父类评论被删除,或者不存在,不展示引用
                    fatherContent.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                } else {
                    //正常回复逻辑
                    String str = "@" + item.getFather().getNick_name() + "：";
                    // The prefix and parent content are formatted and emoji-expanded together. The
                    // span offsets below assume the prefix comes through formatting unchanged at
                    // the start of the text.
                    SpannableStringBuilder value_show_content = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(str + item.getFather().getContent()));
                    int color = mContext.getColor(R.color.buttonClickableBgColor);
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    String key_show_name = "@" + item.getFather().getNick_name() + "：";
                    // key_show_name is built the same way as str, so indexOf returns 0 and the
                    // span covers the whole prefix. For example, nickname "Mo" gives "@Mo：" and a
                    // span from 0 to 4.
                    int startIndex = str.indexOf(key_show_name);
                    int endIndex = startIndex + key_show_name.length();
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the prefix is
                    // not colored.
                    value_show_content.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //说明回复的内容是图片
                    if (CommonUtils.hasEmojiTag(item.getFather().getContent())) {
                        fatherContent.setVisibility(View.GONE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.VISIBLE);
                        helper.setText(R.id.father_content_img, value_show_content);
                    } else {
                        fatherContent.setVisibility(View.VISIBLE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.GONE);
                        helper.setText(R.id.father_content, value_show_content);
                    }

                }
            } else {
                // Same three parent states as the local branch above, and the like area stays
                // visible.
                if (TextUtils.isEmpty(item.getFather().getNick_name()) && !TextUtils.isEmpty(item.getFather().getContent())) {
                    //说明父类的状态异常，属于违反社区管理条例，被管理员删除
                    fatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.VISIBLE);
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除").setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                } else if (TextUtils.isEmpty(item.getFather().getNick_name()) && TextUtils.isEmpty(item.getFather().getContent())) {
                    //父类评论被删除,或者不存在,不展示引用
                    fatherContent.setVisibility(View.GONE);
                    violationsFatherContent.setVisibility(View.GONE);
                    fatherContentImg.setVisibility(View.GONE);
                } else {
                    //正常回复逻辑
                    String str = "@" + item.getFather().getNick_name() + "：";
                    // Builds the same prefix, emoji expansion and 0-to-prefix-length span as the
                    // local branch.
                    SpannableStringBuilder value_show_content = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(str + item.getFather().getContent()));
                    int color = mContext.getColor(R.color.buttonClickableBgColor);
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    String key_show_name = "@" + item.getFather().getNick_name() + "：";
                    int startIndex = str.indexOf(key_show_name);
                    int endIndex = startIndex + key_show_name.length();
                    value_show_content.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //说明回复的内容是图片
                    if (CommonUtils.hasEmojiTag(item.getFather().getContent())) {
                        fatherContent.setVisibility(View.GONE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.VISIBLE);
                        helper.setText(R.id.father_content_img, value_show_content);
                    } else {
                        fatherContent.setVisibility(View.VISIBLE);
                        violationsFatherContent.setVisibility(View.GONE);
                        fatherContentImg.setVisibility(View.GONE);
                        helper.setText(R.id.father_content, value_show_content);
                    }

                }
            }
        }

        // Row taps report the position read at click time, so it reflects moves since binding.
        itemCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null)
                    commentListener.onCommentClick(v, item, helper.getAdapterPosition());
            }
        });
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count view is passed along with the item, so the listener can change the
                // shown count without a rebind.
                if (zanListener != null)
                    zanListener.onZanClick(v, zanNum, item, helper.getAdapterPosition());
            }
        });
    }


    /**
     * The position comes from getAdapterPosition at click time and can be RecyclerView.NO_POSITION
     * (-1) while the row is being removed.
     */
    public interface CommentClickListener {
        void onCommentClick(View v, ArticleCommentListBean.ListBean articleCommentBean, int position);
    }

    /**
     * Receives the tapped like area, the like-count view, the comment and its current position.
     */
    public interface ZanClickListener {
        void onZanClick(View v, TextView zanNum, ArticleCommentListBean.ListBean articleCommentBean, int position);
    }
}
