/*
 * Binds one top-level comment row. It shows the avatar with an optional decoration frame, the
 * name, time and like state, the content with a hot icon when flagged, up to two inline replies,
 * and a quoted parent comment. The adapter handles no actions itself: each tap is passed to the
 * CommentActionListener, together with the item and the holder's adapter position read at tap
 * time. The like area disables itself when tapped and is re-enabled at the next bind. setListener
 * must be called before rows are tapped.
 */
package com.lanrerio.comic.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ChildrenBean;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.EmojiUtil;
import com.lanrerio.comic.utils.HotIconSpan;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.TextFormatter;

import java.util.List;

public class CommentHotAdapter extends BaseQuickAdapter<CommentListNewBean, BaseViewHolder> {

    /**
     * Receives every row action. Only the like handler checks it for null.
     */
    private CommentActionListener listener;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListNewBean itemBean) {
        LinearLayout childLayout = helper.getView(R.id.llChild);
        TextView childMore = helper.getView(R.id.childMore);
        ImageView zan = helper.getView(R.id.zan);
        TextView tvContent = helper.getView(R.id.content);
        TextView tvDate = helper.getView(R.id.comment_date);
        TextView tvName = helper.getView(R.id.comment_name);
        ImageView ivMore = helper.getView(R.id.iv_more);


        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView avatarFrame = helper.getView(R.id.iv_avatar_frame);
        ViewGroup.LayoutParams params = ivAvatar.getLayoutParams();
        // The avatar is fixed at 28dp and the frame at 1.3 times that. If dip2px returns 84 px,
        // the frame gets (int)(84 * 1.3) = 109 px, which leaves room around the avatar.
        int width = DisplayUtil.dip2px(mContext, 28);
        params.height = width;
        params.width = width;
        ivAvatar.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = avatarFrame.getLayoutParams();
        int width1 = (int) (width * 1.3);
        params1.height = width1;
        params1.width = width1;
        avatarFrame.setLayoutParams(params1);
        ImageLoader.loadUserHeader(mContext, itemBean.getUser().getAvatar(), ivAvatar);

        // INVISIBLE rather than GONE keeps the frame's space in the layout, so rows with and
        // without decoration line up.
        if (TextUtils.isEmpty(itemBean.getUser().getDecorate_img())) {
            avatarFrame.setVisibility(View.INVISIBLE);
        } else {
            avatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, itemBean.getUser().getDecorate_img(), avatarFrame);
        }

        // One listener serves four views. getAdapterPosition is read when the tap happens, so the
        // position stays correct after items above this row are inserted or removed.
        View.OnClickListener onClickListener = v -> {
            listener.onContentClick(itemBean, helper.getAdapterPosition());
        };
        ivAvatar.setOnClickListener(onClickListener);
        tvContent.setOnClickListener(onClickListener);
        tvDate.setOnClickListener(onClickListener);
        tvName.setOnClickListener(onClickListener);
        helper.setText(R.id.comment_name, itemBean.getUser().getNick_name());
        helper.setText(R.id.comment_date, itemBean.getPub_time());
        helper.setText(R.id.zan_num, itemBean.getFingers());
        String text = TextFormatter.format(itemBean.getContent());
        // Only the exact string "0" gives plain text. Any other value, null included, takes the
        // hot-icon branch.
        if ("0".equals(itemBean.getIs_hot())) {
            tvContent.setText(text);
        } else {
            // 在文字前拼接热标
            SpannableString mSpannableString = new SpannableString("  " + text);
            // 设置内容前的icon
            Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.comment_icon_hot, null);
            // The drawable is given its intrinsic size as bounds, so the span has a size to
            // measure and draw with.
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
            // 创建图标span
            HotIconSpan mImageSpan = new HotIconSpan(mDrawable);
            // 给需要添加的position设置span
            mSpannableString.setSpan(mImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 给TextView添加内容
            tvContent.setText(mSpannableString);
        }

        // A new layout manager and ChildrenAdapter are created on every bind, so a recycled row
        // never keeps the previous comment's replies.
        RecyclerView recyclerView = helper.getView(R.id.childRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter mAdapter = new ChildrenAdapter(R.layout.item_comment_child);
        recyclerView.setAdapter(mAdapter);
        // Suppressing layout makes the nested list ignore scroll calls and defer its layout
        // requests, so it sits as a static block inside the row.
        recyclerView.suppressLayout(true);

        // The children list must be non-null. With 0 children the block is hidden, with 1 or 2 all
        // are shown, and with 3 or more only the first two are shown next to the total-replies
        // label.
        List<ChildrenBean> children = itemBean.getChildren();
        if (children.size() <= 0) {
            childLayout.setVisibility(View.GONE);
        } else {
            childLayout.setVisibility(View.VISIBLE);
            if (children.size() <= 2) {
                childMore.setVisibility(View.GONE);
                mAdapter.replaceData(children);
            } else {
                childMore.setVisibility(View.VISIBLE);
                // The label uses getChildren_count, not children.size(). With 5 children loaded
                // and a count of 12, two replies are shown and the label reads 12.
                childMore.setText(String.format("全部%s条回复", itemBean.getChildren_count()));
                mAdapter.replaceData(children.subList(0, 2));
            }
        }
        helper.getView(R.id.llChild).setOnClickListener(v -> {
            listener.onChildLayoutClick(itemBean, helper.getAdapterPosition());
        });
        // Only "0" counts as not liked. Any other value shows the selected icon and highlight
        // color.
        if ("0".equals(itemBean.getIs_finger())) {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_nor));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.tipTextColor));
        } else {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_sel));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.buttonClickableBgColor));
        }
        LinearLayout zanLayout = helper.getView(R.id.zan_layout);
        // A recycled holder may still have this area disabled from an earlier tap, so it is
        // re-enabled and made visible on every bind.
        zanLayout.setFocusable(true);
        zanLayout.setClickable(true);
        zanLayout.setEnabled(true);
        zanLayout.setVisibility(View.VISIBLE);
        zanLayout.setOnClickListener(v -> {
            if (listener != null) {
                // 点击后先禁用点赞区域，防止重复点赞
                zanLayout.setFocusable(false);
                zanLayout.setClickable(false);
                zanLayout.setEnabled(false);

                // The area stays disabled until this row is bound again, because no code in this
                // adapter re-enables it anywhere else.
                listener.onLikeClick(itemBean, helper.getAdapterPosition());
            }
        });
        ivMore.setOnClickListener(v -> {
            listener.onMoreClick(itemBean, helper.getAdapterPosition(), ivMore);
        });

        // All three parent-text views are cleared first so a recycled holder shows no parent text
        // from another comment. If getFather() is null, they stay empty.
        helper.setText(R.id.violations_father_content, "");
        helper.setText(R.id.father_content, "");
        helper.setText(R.id.father_content_img, "");
        if (itemBean.getFather() != null) {
            // Local comments hide the like area. Apart from that, both branches render the parent
            // the same way.
            if (itemBean.isLocal()) {
                zanLayout.setVisibility(View.GONE);
                // An empty nickname with non-empty content shows the removal notice instead of the
                // quote. The next branch can only be reached when the nickname is non-empty. If
                // both are empty, nothing is shown.
                if (TextUtils.isEmpty(itemBean.getFather().getNick_name()) && !TextUtils.isEmpty(itemBean.getFather().getContent())) {
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除")
                            .setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                } else if (!TextUtils.isEmpty(itemBean.getFather().getNick_name()) || !TextUtils.isEmpty(itemBean.getFather().getContent())) {
                    String subString = "@" + itemBean.getFather().getNick_name() + "：";
                    String str = TextFormatter.format(subString + itemBean.getFather().getContent());
                    SpannableStringBuilder spanEmojiStr = EmojiUtil.buildEmojiSpannable(mContext, str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor));
                    String targetStr = "@" + itemBean.getFather().getNick_name() + "：";
                    // targetStr is built exactly like subString, so index is 0 and the color
                    // covers the prefix. For nickname "Ann" the prefix "@Ann：" spans characters 0
                    // to 5.
                    int index = subString.indexOf(targetStr);
                    spanEmojiStr.setSpan(foregroundColorSpan, index, index + targetStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Whether the parent content has an emoji tag decides which of the two parent
                    // TextViews receives the text.
                    if (CommonUtils.hasEmojiTag(itemBean.getFather().getContent())) {
                        helper.setText(R.id.father_content_img, spanEmojiStr);
                    } else {
                        helper.setText(R.id.father_content, spanEmojiStr);
                    }
                }

            } else {
                if (TextUtils.isEmpty(itemBean.getFather().getNick_name()) && !TextUtils.isEmpty(itemBean.getFather().getContent())) {
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除")
                            .setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                } else if (!TextUtils.isEmpty(itemBean.getFather().getNick_name()) || !TextUtils.isEmpty(itemBean.getFather().getContent())) {
                    String subString = "@" + itemBean.getFather().getNick_name() + "：";
                    String str = TextFormatter.format(subString + itemBean.getFather().getContent());
                    SpannableStringBuilder spanEmojiStr = EmojiUtil.buildEmojiSpannable(mContext, str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor));
                    String targetStr = "@" + itemBean.getFather().getNick_name() + "：";
                    int index = subString.indexOf(targetStr);
                    spanEmojiStr.setSpan(foregroundColorSpan, index, index + targetStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (CommonUtils.hasEmojiTag(itemBean.getFather().getContent())) {
                        helper.setText(R.id.father_content_img, spanEmojiStr);
                    } else {
                        helper.setText(R.id.father_content, spanEmojiStr);
                    }
                }
            }

        }


    }

    /**
     * Callbacks for row actions. Each one receives the item and the adapter position read at the
     * moment of the tap.
     */
    public interface CommentActionListener {
        void onLikeClick(CommentListNewBean itemBean, int position);

        void onMoreClick(CommentListNewBean itemBean, int position, ImageView ivMore);

        void onContentClick(CommentListNewBean itemBean, int position);

        void onChildLayoutClick(CommentListNewBean itemBean, int position);
    }

    public CommentHotAdapter(int layoutResId) {
        super(layoutResId);
    }
}
