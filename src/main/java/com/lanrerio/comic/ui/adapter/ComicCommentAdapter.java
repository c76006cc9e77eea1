/*
 * Binds comment rows. Each row shows the author's avatar and frame, name, time, like count, and
 * the content, with a hot icon in front when is_hot is not "0". It also shows at most one reply in
 * a nested list and, when the comment answers another, a reply-to line. A like tap disables the
 * like area and hands the item and its current position to CommentClickListener. Each bind enables
 * the area again, so it stays disabled until the row is rebound. A tap on the reply area calls
 * onCommentClick.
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
import android.widget.RelativeLayout;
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

public class ComicCommentAdapter extends BaseQuickAdapter<CommentListNewBean, BaseViewHolder> {

    /**
     * onZanClick receives the adapter position read at tap time. onCommentClick fires from the
     * nested reply area.
     */
    public interface CommentClickListener {
        void onZanClick(CommentListNewBean item, int position);
        void onCommentClick(CommentListNewBean item);
    }

    private CommentClickListener listener;

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

    public ComicCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentListNewBean item) {
        LinearLayout llChild = helper.getView(R.id.llChild);
        ImageView mZan = helper.getView(R.id.zan);
        RecyclerView childRecycleView = helper.getView(R.id.childRecycleView);
        TextView content = helper.getView(R.id.content);

        ImageView mIvHeader = helper.getView(R.id.iv_avatar);
        ImageView mIvDecorate = helper.getView(R.id.iv_avatar_frame);

        // The avatar is fixed at 28dp and the frame at 1.3 times that. For example, an 84 px
        // avatar gets a frame of (int) 109.2, which is 109 px.
        ViewGroup.LayoutParams params = mIvHeader.getLayoutParams();
        int size = DisplayUtil.dip2px(mContext,28.0F);
        params.height = size;
        params.width = size;
        mIvHeader.setLayoutParams(params);

        ViewGroup.LayoutParams params_decorate = mIvDecorate.getLayoutParams();
        params_decorate.width = (int)(size * 1.3);
        params_decorate.height = (int)(size * 1.3);
        mIvDecorate.setLayoutParams(params_decorate);

        ImageLoader.loadUserHeader(mContext, item.getUser().getAvatar(), mIvHeader);
        if(TextUtils.isEmpty(item.getUser().getDecorate_img())){
            mIvDecorate.setVisibility(View.INVISIBLE);
        }else {
            mIvDecorate.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getUser().getDecorate_img(), mIvDecorate);
        }
        helper.setText(R.id.comment_name, item.getUser().getNick_name())
                .setText(R.id.comment_date, item.getPub_time())
                .setText(R.id.zan_num, item.getFingers());

        String mContent = TextFormatter.format(item.getContent());
        if("0".equals(item.getIs_hot())){
            content.setText(mContent);
        }else {
            // The first of the two leading spaces is replaced by the icon span from 0 to 1. The
            // second space separates the icon from the text.
            SpannableString spannableString = new SpannableString("  " + mContent);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.comment_icon_hot, null);
            // The drawable is given bounds at its intrinsic size before it goes into the span.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            HotIconSpan imageSpan = new HotIconSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannableString);
        }

        List<ChildrenBean> data = item.getChildren();
        // Caps the nested reply list at one entry.
        int SHOW_SIZE = 1;
        if (data.size() <= 0) {
            llChild.setVisibility(View.GONE);
        } else {
            llChild.setVisibility(View.VISIBLE);
            // A new layout manager and ChildrenAdapter are created on every bind, so no reply list
            // carries over from a recycled row. suppressLayout(true) suppresses layout and scroll
            // calls on the nested list.
            childRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            ChildrenAdapter adapter = new ChildrenAdapter(R.layout.item_comic_comment_child);
            childRecycleView.setAdapter(adapter);
            childRecycleView.suppressLayout(true);

            // With 3 replies, size1 is 1 and subList(0, 1) shows only the first reply. With 1
            // reply, the whole list is passed as it is.
            int size1 = data.size() > SHOW_SIZE ? SHOW_SIZE : data.size();

            if (data.size() <= SHOW_SIZE) {
                adapter.replaceData(data);
            } else {
                List<ChildrenBean> mData = data.subList(0, size1);
                adapter.replaceData(mData);
            }
            llChild.setOnClickListener(v -> {
                listener.onCommentClick(item);
            });
        }

        // An is_finger value of "0" shows the unliked icon and the tip color. Any other value
        // shows the liked icon and the highlight color.
        if ("0".equals(item.getIs_finger())) {
            mZan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_nor));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.tipTextColor));
        } else {
            mZan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_zan_sel));
            helper.setTextColor(R.id.zan_num, mContext.getColor(R.color.buttonClickableBgColor));
        }

        RelativeLayout zanLayout = helper.getView(R.id.zan_layout);

        // Enabled again on every bind, because a like tap leaves it disabled and the holder may be
        // reused.
        zanLayout.setFocusable(true);
        zanLayout.setClickable(true);
        zanLayout.setEnabled(true);
        zanLayout.setVisibility(View.VISIBLE);

        // The area is disabled before the callback, so further taps are ignored until the row is
        // bound again. The position is read when tapped, so it reflects inserts or removals made
        // after binding.
        zanLayout.setOnClickListener(v -> {
            if (listener != null) {
                zanLayout.setFocusable(false);
                zanLayout.setClickable(false);
                zanLayout.setEnabled(false);
                listener.onZanClick(item, helper.getAdapterPosition());
            }
        });

        // 显示回复评论
        helper.setText(R.id.violations_father_content, "")
                .setText(R.id.father_content_img, "")
                .setText(R.id.father_content, "");
        // The three reply views are cleared just above so that a recycled row shows no earlier
        // reply. A local comment also hides the like area. An empty nickname with non-empty
        // content shows the removal notice. If either field is present, "@nick：content" is shown
        // instead.
        if(item.getFather() != null){
            if(item.isLocal()){
                zanLayout.setVisibility(View.GONE);
                if(TextUtils.isEmpty(item.getFather().getNick_name()) && !TextUtils.isEmpty(item.getFather().getContent())){
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除")
                            .setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                }else if(!TextUtils.isEmpty(item.getFather().getNick_name()) || !TextUtils.isEmpty(item.getFather().getContent())){
                    // hotText is built exactly like preName, so index is 0 and the color span
                    // covers the whole "@nick：" prefix. For the nickname "Ann" the span runs from
                    // 0 to 5.
                    String preName = "@" + item.getFather().getNick_name() + "：";
                    SpannableStringBuilder backName = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(preName + item.getFather().getContent()));
                    ForegroundColorSpan hotTextSpan = new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor));
                    String hotText = "@" + item.getFather().getNick_name() + "：";
                    int index = preName.indexOf(hotText);
                    backName.setSpan(hotTextSpan, index, index + hotText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Content that carries an emoji tag goes to the father_content_img view. Plain
                    // content goes to father_content.
                    if(CommonUtils.hasEmojiTag(item.getFather().getContent())){
                        helper.setText(R.id.father_content_img, backName);
                    }else{
                        helper.setText(R.id.father_content, backName);
                    }
                }
            }else{
                // Same rules as the local branch, but the like area stays visible.
                if(TextUtils.isEmpty(item.getFather().getNick_name()) && !TextUtils.isEmpty(item.getFather().getContent())){
                    helper.setText(R.id.violations_father_content, "该评论因违反社区管理条例，被管理员删除")
                            .setTextColor(R.id.violations_father_content, mContext.getColor(R.color.sendCodeColor));
                }else if(!TextUtils.isEmpty(item.getFather().getNick_name()) || !TextUtils.isEmpty(item.getFather().getContent())){
                    String preName = "@" + item.getFather().getNick_name() + "：";
                    SpannableStringBuilder backName = EmojiUtil.buildEmojiSpannable(mContext, TextFormatter.format(preName + item.getFather().getContent()));
                    ForegroundColorSpan hotTextSpan = new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor));
                    String hotText = "@" + item.getFather().getNick_name() + "：";
                    int index = preName.indexOf(hotText);
                    backName.setSpan(hotTextSpan, index, index + hotText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if(CommonUtils.hasEmojiTag(item.getFather().getContent())){
                        helper.setText(R.id.father_content_img, backName);
                    }else{
                        helper.setText(R.id.father_content, backName);
                    }
                }
            }
        }

    }
}
