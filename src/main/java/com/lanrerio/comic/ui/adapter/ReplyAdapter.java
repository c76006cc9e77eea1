/*
 * Binds each reply notification row. The row shows the sender's avatar with an optional decorative
 * frame, the reply text with a prefix chosen by content_type, and the name, time, quoted title and
 * reply content. It then wires three taps: the reply button hands the item to a ReplyClickListener
 * set through setListener, while the row and the title each open a detail screen through
 * RouteNavigator. The row's target is chosen by jump_type and the title's by comment_mapping_type.
 * All three listeners are rebuilt on every bind, so each one captures the item currently shown in
 * that holder.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReplyListBean;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

public class ReplyAdapter extends BaseQuickAdapter<ReplyListBean.ListBean, BaseViewHolder> {

    /**
     * Optional; while it is null, taps on the reply button are ignored.
     */
    private ReplyClickListener listener;


    public void setListener(ReplyClickListener listener) {
        this.listener = listener;
    }

    public ReplyAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReplyListBean.ListBean item) {
        TextView tvReply = helper.getView(R.id.btn_reply);
        TextView tvContent = helper.getView(R.id.content);
        TextView tvTitle = helper.getView(R.id.original_click_text);
        ImageView imageView = helper.getView(R.id.line);
        // The divider line is hidden only for the row at position 0. It is set visible explicitly
        // for every other row, because a recycled holder keeps the visibility of the row it showed
        // before.
        if (helper.getAdapterPosition() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        String prefix;
        // Picks the quote prefix by content_type. A null content_type throws NullPointerException
        // from the string switch, and any value other than "1", "2" or "3" gets no prefix.
        switch (item.getContent_type()) {
            case "2":
                prefix = "@我的一条：";
                break;
            case "3":
                prefix = "@我的文章：";
                break;
            case "1":
                prefix = "@我的评论：";
                break;
            default:
                prefix = "";
                break;
        }
        ImageView imageHeader = helper.getView(R.id.iv_avatar);
        ImageView imageAvatar = helper.getView(R.id.iv_avatar_frame);
        // The avatar is forced to a 28 dp square and the frame to 1.3 times that width, so the
        // frame overhangs the avatar; for example, an 84 px avatar gives a frame of (int) 109.2 =
        // 109 px.
        ViewGroup.LayoutParams lp = imageHeader.getLayoutParams();
        lp.height = DisplayUtil.dip2px(mContext, 28);
        lp.width = lp.height;
        imageHeader.setLayoutParams(lp);

        ViewGroup.LayoutParams lp1 = imageAvatar.getLayoutParams();
        lp1.width = (int) (1.3 * lp.width);
        lp1.height = lp1.width;
        imageAvatar.setLayoutParams(lp1);
        ImageLoader.loadUserHeader(mContext, item.getFrom_avatar(), imageHeader);
        // INVISIBLE rather than GONE keeps the frame's space in the layout when the sender has no
        // decoration image.
        if (TextUtils.isEmpty(item.getFrom_decorate_img())) {
            imageAvatar.setVisibility(View.INVISIBLE);
        } else {
            imageAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getFrom_decorate_img(), imageAvatar);
        }

        // An unrecognised content_type leaves the prefix empty, so the text is just the content.
        tvContent.setText(String.format("%s%s", prefix, item.getContent()));
        helper.setText(R.id.name, item.getFrom_nick_name())
                .setText(R.id.time, item.getCreate_time())
                .setText(R.id.original_click_text, item.getTitle())
                .setText(R.id.reply_content, item.getReply_content());
        tvReply.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReplyClick(item);
            }
        });

        (helper.getView(R.id.item_layout)).setOnClickListener(v -> {
            // Row tap: jump_type "2" opens the post detail with the journal and mapping ids, "3"
            // opens the daily detail with the mapping id, and "1" opens the comment detail by top
            // comment id. Any other value does nothing, and a null jump_type throws
            // NullPointerException from the string switch at tap time.
            switch (item.getJump_type()) {
                case "2":
                    RouteNavigator.openMappingShown("/ui/postDetail",
                            item.getJournal_id(),
                            item.getComment_mapping_id(),
                            "4", true);
                    break;
                case "3":
                    RouteNavigator.openTypedDetail("/ui/dailyDetail",
                            item.getComment_mapping_id(),
                            "visible");
                    break;
                case "1":
                    RouteNavigator.openDetailById("/ui/commentDetail",
                            item.getTop_comment_id());
                    break;
            }
        });
        tvTitle.setOnClickListener(v -> {
            "2".equals(item.getJump_type());
            // The title tap routes by comment_mapping_type rather than jump_type: "2" opens the
            // daily detail with "gone", "4" opens the same post detail as the row, and "3" opens
            // the vertical reader at the reply's cartoon and chapter. Other values do nothing.
            switch (item.getComment_mapping_type()) {
                case "2":
                    RouteNavigator.openTypedDetail("/ui/dailyDetail",
                            item.getComment_mapping_id(),
                            "gone");
                    break;
                case "4":
                    RouteNavigator.openMappingShown("/ui/postDetail",
                            item.getJournal_id(),
                            item.getComment_mapping_id(),
                            "4", true);
                    break;
                case "3":
                    RouteNavigator.openReaderSecondary("/ui/vertical",
                            item.getFrom_cartoon_id(),
                            item.getFrom_chapter_id(), "",
                            "VISIBLE");
                    break;
            }
        });
    }


    /**
     * Implemented by the hosting screen to act on the reply button; it receives the bound item.
     */
    public interface ReplyClickListener {
        void onReplyClick(ReplyListBean.ListBean item);
    }
}
