/*
 * Binds the user's own appreciation articles; each card's look and tap target depend on status and
 * is_online. Status "0" shows the audit icon and hides the counts, message and more button. Any
 * status other than "0" or "1" is treated as rejected and shows the reason. Status "1" shows a
 * preview or published state depending on is_online. The more button reports the item, its
 * position and the icon view to an AppreciateMoreListener, and the card opens an edit, detail or
 * preview screen through RouteNavigator.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.UserAppreciateListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

public class UserAppreciateListAdapter extends BaseQuickAdapter<UserAppreciateListBean.ListBean, BaseViewHolder> {

    private AppreciateMoreListener listener;

    public UserAppreciateListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(AppreciateMoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserAppreciateListBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageView moreIv = helper.getView(R.id.iv_more);
        TextView tvMsg = helper.getView(R.id.msg);
        TextView tvComment = helper.getView(R.id.comment_num);
        TextView tvShare = helper.getView(R.id.share_num);
        LinearLayout bottomLayout = helper.getView(R.id.bottom_layout);
        CardView cardLayout = helper.getView(R.id.card_layout);
        RelativeLayout msgLayout = helper.getView(R.id.msg_layout);
        // Comment and share counts are set for every item but are visible only in the published
        // state.
        ImageLoader.loadImage(mContext, item.getFocus_img(), imageView);
        helper.setText(R.id.title, TextFormatter.format(item.getTitle()))
                .setText(R.id.content, TextFormatter.format(item.getContent()))
                .setText(R.id.comment_num, item.getComment_count())
                .setText(R.id.share_num, item.getShare_count());
        //审核中
        if (item.getStatus().equals("0")) {
            helper.setImageResource(R.id.icon_status, R.drawable.icon_writer_audit);
            // bottom_layout, msg, the more button and msg_layout get an explicit visibility in
            // each of the three branches, since a recycled holder would otherwise keep the
            // previous card's state.
            bottomLayout.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            moreIv.setVisibility(View.GONE);
            msgLayout.setVisibility(View.GONE);
        }
        //不通过
        else if (!item.getStatus().equals("1")) {
            moreIv.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.icon_status, R.drawable.icon_writer_no);
            tvMsg.setVisibility(View.VISIBLE);
            helper.setText(R.id.msg,item.getReason());
            // The reason text is always set, but its container is shown only when the reason is
            // non-empty.
            if(TextUtils.isEmpty(item.getReason())){
                msgLayout.setVisibility(View.GONE);
            }else {
                msgLayout.setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);

        }//通过
        else {
            bottomLayout.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);
            msgLayout.setVisibility(View.GONE);
            //预览中
            if (item.getIs_online().equals("0")) {
                // Only is_online "0" counts as preview here; any other value, even one that is not
                // "1", gets the published icon, counts and more button.
                helper.setImageResource(R.id.icon_status, R.drawable.icon_writer_pre);
                moreIv.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);

            }//上架
            else {
                helper.setImageResource(R.id.icon_status, R.drawable.icon_writer_upload);
                moreIv.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
            }
        }
        // The listener is called without a null check, so it must be set before the more button is
        // tapped; the position is read at tap time.
        moreIv.setOnClickListener(v -> listener.onMoreClick(item, helper.getAdapterPosition(), moreIv));
        // Rejected items open the editor in edit mode with the item id. For all other items the
        // target is decided at tap time: status "1" with is_online "1" opens the detail and logs
        // event A0408. Everything else, including items under review and status "1" with is_online
        // "2", opens the preview screen.
        if (!item.getStatus().equals("0") && !item.getStatus().equals("1")) {
            cardLayout.setOnClickListener(v -> RouteNavigator.openTypeAndIdAlt("/ui/appreciationEdit2", "edit", item.getId()));
        } else {
            cardLayout.setOnClickListener(v -> {
                if (item.getStatus().equals("1") && item.getIs_online().equals("1")) {
                    RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(), "gone");
                    MobclickAgent.onEvent(mContext, "A0408");
                } else {
                    RouteNavigator.openCartoonFocus("/ui/dailyDetailPreview", item.getId(),
                            "1", "2",
                            "", "",
                            "",
                            "");
                }
            });
        }
    }

    public interface AppreciateMoreListener {
        void onMoreClick(UserAppreciateListBean.ListBean item,int pos,ImageView imageView);
    }
}
