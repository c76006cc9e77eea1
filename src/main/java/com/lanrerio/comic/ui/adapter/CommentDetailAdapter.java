/*
 * Binds reply comments (ChildrenBean) for a comment detail list: a 28dp avatar with an optional
 * decoration frame, the name, date and like count, the content and the like icon state. Replies to
 * another user get a "回复@name：" prefix in FifthTextColor ahead of the content. Content is dimmed
 * when status is "2" or is_delete is "1". Click handlers are cleared on every bind and reattached
 * only for rows whose status is "1", and clicks are routed to the CommentActionListener.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ChildrenBean;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.TextFormatter;
import com.lanrerio.comic.utils.ImageLoader;

public class CommentDetailAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
    /**
     * Receives content, like and more clicks; the content and more handlers call it without a null
     * check, so it must be set before the user can click.
     */
    private CommentActionListener actionListener;

    public CommentDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildrenBean childrenBean) {
        ImageView img_zan = holder.getView(R.id.zan);
        TextView tvContent = holder.getView(R.id.content);
        TextView tvName = holder.getView(R.id.comment_name);
        TextView tvDate = holder.getView(R.id.comment_date);
        ImageView btnMore = holder.getView(R.id.iv_more);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageView ivAvatarFrame = holder.getView(R.id.iv_avatar_frame);

        // 头像统一设为 28dp
        ViewGroup.LayoutParams avatarLp = ivAvatar.getLayoutParams();
        // The frame size below is derived from this pixel value; e.g. if dip2px returns 84, the
        // frame gets (int) (84 * 1.3) = 109 px.
        int avatarSize = DisplayUtil.dip2px(mContext, 28);
        avatarLp.height = avatarSize;
        avatarLp.width = avatarSize;
        ivAvatar.setLayoutParams(avatarLp);

        // 头像框尺寸为头像的 1.3 倍
        ViewGroup.LayoutParams frameLp = ivAvatarFrame.getLayoutParams();
        frameLp.width = frameLp.height = (int) (avatarSize * 1.3);
        ivAvatarFrame.setLayoutParams(frameLp);

        ImageLoader.loadUserHeader(mContext, childrenBean.getUser().getAvatar(), ivAvatar);

        // 如果有头像框，加载到 ivAvatarFrame 上
        if (TextUtils.isEmpty(childrenBean.getUser().getDecorate_img())) {
            // INVISIBLE rather than GONE keeps the frame's space, so the avatar stays where it is
            // whether or not a frame exists.
            ivAvatarFrame.setVisibility(View.INVISIBLE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, childrenBean.getUser().getDecorate_img(), ivAvatarFrame);
        }
        holder.setText(R.id.comment_name, childrenBean.getUser().getNick_name())
                .setText(R.id.comment_date, childrenBean.getPub_time())
                .setText(R.id.zan_num, childrenBean.getFingers());

        // With no parent nickname the content is shown alone, colored directly on the TextView.
        if (TextUtils.isEmpty(childrenBean.getFather_nick_name())) {
            tvContent.setText(TextFormatter.format(childrenBean.getContent()));
            // Normal color only when status is not "2" and is_delete is not "1"; either value dims
            // the text.
            if (!"2".equals(childrenBean.getStatus()) && !"1".equals(childrenBean.getIs_delete())) {
                tvContent.setTextColor(tvContent.getResources().getColor(R.color.FirstTextColor));
            } else {
                tvContent.setTextColor(tvContent.getResources().getColor(R.color.FifthTextColor));
            }
        } else {
            // Example: a parent nickname "Ann" gives a 7-character prefix, so the content starts
            // at index 7.
            String replyTo = "回复@" + childrenBean.getFather_nick_name() + "：";
            SpannableStringBuilder replyToBuilder = new SpannableStringBuilder(replyTo);
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(mContext.getColor(R.color.FifthTextColor));
            // SPAN_EXCLUSIVE_INCLUSIVE makes this span grow over text appended at its end, so the
            // content appended next also falls under it until a content span is set over that
            // range.
            replyToBuilder.setSpan(foregroundSpan, 0, replyTo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            replyToBuilder.append(TextFormatter.format(childrenBean.getContent()));
            if (!"2".equals(childrenBean.getStatus()) && !"1".equals(childrenBean.getIs_delete())) {
                ForegroundColorSpan contentSpan = new ForegroundColorSpan(mContext.getColor(R.color.FirstTextColor));
                // Covers only the appended content, from the end of the prefix to the end of the
                // builder.
                replyToBuilder.setSpan(contentSpan, replyTo.length(), replyToBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                ForegroundColorSpan contentSpan = new ForegroundColorSpan(mContext.getColor(R.color.FifthTextColor));
                replyToBuilder.setSpan(contentSpan, replyTo.length(), replyToBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(replyToBuilder);
        }

        // 点赞操作
        // 0=未点赞 其他=点赞过了
        if ("0".equals(childrenBean.getIs_finger())) {
            // Only "0" means not liked; any other is_finger value, including null, shows the liked
            // icon.
            img_zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_nor));
            holder.setTextColor(R.id.zan_num, mContext.getColor(R.color.tipTextColor));
        } else {
            img_zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_sel));
            holder.setTextColor(R.id.zan_num, mContext.getColor(R.color.buttonClickableBgColor));
        }

        // 评论状态
        tvContent.setOnClickListener(null);
        // These resets, together with tvContent's just before, remove handlers a recycled row may
        // still carry from an earlier comment.
        ivAvatar.setOnClickListener(null);
        tvName.setOnClickListener(null);
        tvDate.setOnClickListener(null);
        holder.getView(R.id.zan_layout).setOnClickListener(null);
        btnMore.setOnClickListener(null);
        // Status "1" rows can open the more menu; a deleted one keeps the button handler but hides
        // more_layout and gets no content or like clicks.
        if ("1".equals(childrenBean.getStatus())) {
            if ("1".equals(childrenBean.getIs_delete())) {
                holder.getView(R.id.more_layout).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.more_layout).setVisibility(View.VISIBLE);
                // The position is read at click time, so it reflects the row's current place in
                // the list.
                View.OnClickListener onContentClickListener = v -> actionListener.onCommentClick(childrenBean, holder.getAdapterPosition());
                tvContent.setOnClickListener(onContentClickListener);
                ivAvatar.setOnClickListener(onContentClickListener);
                tvName.setOnClickListener(onContentClickListener);
                tvDate.setOnClickListener(onContentClickListener);

                LinearLayout zanLayout = holder.getView(R.id.zan_layout);
                // Re-enabled on each bind because a like click below disables this same view
                // object, and the view can be recycled for another comment.
                zanLayout.setFocusable(true);
                zanLayout.setClickable(true);
                zanLayout.setEnabled(true);
                zanLayout.setOnClickListener(v -> {
                    if (actionListener != null) {
                        // Disabling before calling the listener blocks repeated like requests from
                        // this row until it is bound again.
                        zanLayout.setFocusable(false);
                        zanLayout.setClickable(false);
                        zanLayout.setEnabled(false);
                        actionListener.onZanClick(childrenBean.getId(), childrenBean.getIs_finger(), holder.getAdapterPosition());
                    }
                });
            }
            // Passes the button itself so the host can anchor its menu to it.
            btnMore.setOnClickListener(v -> actionListener.onMoreClick(childrenBean, holder.getAdapterPosition(), btnMore));
        } else {
            holder.getView(R.id.more_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Implemented by the host to act on taps; pos is the adapter position at the time of the
     * click.
     */
    public interface CommentActionListener {
        void onCommentClick(ChildrenBean commentData, int pos);

        void onMoreClick(ChildrenBean commentData, int pos, ImageView btnMore);

        void onZanClick(String commentId, String isFinger, int pos);
    }
}
