/*
 * Binds one like-notification row: an avatar with an optional decoration frame, the sender's name,
 * a title, the time, the content and a caption chosen by like type, then wires two click targets.
 * A tap on the whole row routes by jump_type. A tap on the title text routes separately by
 * comment_mapping_type, so one row can open two different screens. Every value comes from the
 * bound bean, and rows share nothing but the adapter's context.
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
import com.lanrerio.comic.data.entity.FingerListBean;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 赞的适配器
 */
public class FingerAdapter extends BaseQuickAdapter<FingerListBean.ListBean, BaseViewHolder> {

    public FingerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final FingerListBean.ListBean bean) {
        ImageView line = baseViewHolder.getView(R.id.line);
        TextView originalClickText = baseViewHolder.getView(R.id.original_click_text);

        // Only adapter position 0 hides the view with id line, and every other row shows it. Both
        // branches are needed because holders are recycled, and a reused first-row holder would
        // otherwise keep the line hidden.
        if (baseViewHolder.getAdapterPosition() == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        ImageView header = baseViewHolder.getView(R.id.iv_avatar);
        ImageView lockedFrame = baseViewHolder.getView(R.id.iv_avatar_frame);

        // The avatar is forced to a 28dp square on every bind, and the frame below is sized from
        // the pixel value this produces.
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        layoutParams.height = (int) DisplayUtil.dip2px(mContext, 28);
        layoutParams.width = (int) DisplayUtil.dip2px(mContext, 28);
        header.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams lockedFrameParams = lockedFrame.getLayoutParams();
        // The frame is 1.3 times the avatar's pixel size, truncated to an int. At density 3 the
        // avatar is 84px and the frame is (int)(84 × 1.3) = 109px.
        lockedFrameParams.height = (int) (layoutParams.height * 1.3);
        lockedFrameParams.width = (int) (layoutParams.width * 1.3);
        lockedFrame.setLayoutParams(lockedFrameParams);

        ImageLoader.loadUserHeader(mContext, bean.getFrom_avatar(), header);
        if (TextUtils.isEmpty(bean.getDecorate_img())) {
            // INVISIBLE rather than GONE keeps the frame's space, so rows with and without a
            // decoration lay out alike.
            lockedFrame.setVisibility(View.INVISIBLE);
        } else {
            lockedFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, bean.getDecorate_img(), lockedFrame);
        }

        baseViewHolder.setText(R.id.name, bean.getFrom_nick_name())
                .setText(R.id.original_click_text, bean.getTitle())
                .setText(R.id.time, bean.getCreate_time());

        TextView commentContent = baseViewHolder.getView(R.id.content);

        commentContent.setVisibility(View.VISIBLE);
        commentContent.setText(bean.getContent());

        TextView fingerText = baseViewHolder.getView(R.id.finger_text);
        // Only types "2" and "4" set the caption, and any other type leaves it unchanged. Because
        // this is a switch on a String, a null type throws NullPointerException.
        switch (bean.getType()) {
            case "2":
                fingerText.setText("赞了你的评论");
                break;
            case "4":
                fingerText.setText("赞了你的一条");
                break;
        }

        baseViewHolder.getView(R.id.item_layout).setOnClickListener(v -> {
            // Jump type "2" opens the post detail, passing comment_mapping_id when type is also
            // "2" and mapping_id otherwise. Type "3" opens the daily detail with "visible", "1"
            // opens the comment detail by top_comment_id, and any other value ignores the tap.
            switch (bean.getJump_type()) {
                case "2":
                    if ("2".equals(bean.getType())) {
                        RouteNavigator.openMappingShown("/ui/postDetail", bean.getJournal_id(), bean.getComment_mapping_id(), "4", true);
                    } else {
                        RouteNavigator.openMappingShown("/ui/postDetail", bean.getJournal_id(), bean.getMapping_id(), "4", true);
                    }
                    break;
                case "3":
                    RouteNavigator.openTypedDetail("/ui/dailyDetail", bean.getComment_mapping_id(), "visible");
                    break;
                case "1":
                    RouteNavigator.openDetailById("/ui/commentDetail", bean.getTop_comment_id());
                    break;
            }
        });

        originalClickText.setOnClickListener(v -> {
            // A title tap with "2" opens the daily detail with "gone" and "4" opens the post
            // detail by comment_mapping_id. With "3" it opens the vertical reader with the cartoon
            // and chapter ids, and any other value does nothing.
            switch (bean.getComment_mapping_type()) {
                case "2":
                    RouteNavigator.openTypedDetail("/ui/dailyDetail", bean.getComment_mapping_id(), "gone");
                    break;
                case "4":
                    RouteNavigator.openMappingShown("/ui/postDetail", bean.getJournal_id(), bean.getComment_mapping_id(), "4", true);
                    break;
                case "3":
                    RouteNavigator.openReaderSecondary("/ui/vertical", bean.getFrom_cartoon_id(), bean.getFrom_chapter_id(), "", "VISIBLE");
                    break;
            }
        });
    }
}
