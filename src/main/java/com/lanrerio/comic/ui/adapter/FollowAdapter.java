/*
 * Binds one row of the followed-users list: a 50dp avatar with an optional decoration frame, the
 * nickname, fan and collection counts, a badge when the user has an identity name, and a follow
 * button that always shows the subscribed state. Button taps go to the listener from
 * setItemClickListener, together with the bean and the row's position. Avatar taps open the user's
 * page directly through the router.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 关注适配器
 */
public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {

    /**
     * This may stay null, and button taps are then dropped without effect.
     */
    private OnFollowItemClickListener itemClickListener;

    public void setItemClickListener(OnFollowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final FollowBean.ListBean bean) {
        ImageView header = baseViewHolder.getView(R.id.iv_avatar);
        ImageView lockedFrame = baseViewHolder.getView(R.id.iv_avatar_frame);

        // At density 3 the avatar becomes 150px square and the frame (int)(150 × 1.3) = 195px.
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        layoutParams.height = (int) DisplayUtil.dip2px(mContext, 50);
        layoutParams.width = (int) DisplayUtil.dip2px(mContext, 50);
        header.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams lockedFrameParams = lockedFrame.getLayoutParams();
        lockedFrameParams.height = (int) (layoutParams.height * 1.3);
        lockedFrameParams.width = (int) (layoutParams.width * 1.3);
        lockedFrame.setLayoutParams(lockedFrameParams);

        ImageLoader.loadUserHeader(mContext, bean.getUser_avatar(), header);
        // INVISIBLE keeps the frame's space, so avatars line up whether or not a decoration
        // exists.
        if (TextUtils.isEmpty(bean.getDecorate_img())) {
            lockedFrame.setVisibility(View.INVISIBLE);
        } else {
            lockedFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, bean.getDecorate_img(), lockedFrame);
        }

        ImageView vipImageView = baseViewHolder.getView(R.id.vip);
        Button followButton = baseViewHolder.getView(R.id.follow_button);

        baseViewHolder.setText(R.id.name, bean.getUser_nick_name())
                .setText(R.id.follow_num, bean.getUser_fans() + "人订阅")
                .setText(R.id.comment_num, bean.getAppreciate_count() + "篇鉴赏集")
                .setText(R.id.follow_button, "已订阅");

        // The badge shows only for a non-empty identify_name. A null or "" value uses GONE, so the
        // badge takes no space.
        if (!TextUtils.isEmpty(bean.getIdentify_name())) {
            vipImageView.setVisibility(View.VISIBLE);
        } else {
            vipImageView.setVisibility(View.GONE);
        }

        // Every bound row is marked as added and drawn with the unclickable background and the
        // fourth text colour, matching the fixed "已订阅" label set above. What a tap then does is
        // left entirely to the listener.
        bean.setAdd(true);
        followButton.setBackground(mContext.getDrawable(R.drawable.button_unclickable_shape_bg));
        followButton.setTextColor(mContext.getColor(R.color.FourthTextColor));

        followButton.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after items above are inserted or removed.
                itemClickListener.onFollowButtonClick(v, bean, baseViewHolder.getAdapterPosition());
            }
        });

        header.setOnClickListener(v -> {
            RouteNavigator.openItemById("/ui/connoisseur", bean.getTo_uid());
        });
    }

    /**
     * This is implemented by the screen that owns the list to handle follow-button taps.
     */
    public interface OnFollowItemClickListener {
        void onFollowButtonClick(View view, FollowBean.ListBean bean, int position);
    }
}
