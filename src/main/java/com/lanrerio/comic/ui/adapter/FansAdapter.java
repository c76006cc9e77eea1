/*
 * Binds follower rows: the follower's name and time, a 45dp avatar, and a decoration frame at 1.3
 * times the avatar size that is loaded only when a decoration image is present.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.FansListBean;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;

public class FansAdapter extends BaseQuickAdapter<FansListBean.ListBean,BaseViewHolder> {

    public FansAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, FansListBean.ListBean item) {
        helper.setText(R.id.name, item.getFrom_nick_name())
                .setText(R.id.time,item.getCreate_time());
        ImageView iv = helper.getView(R.id.iv_avatar);
        ImageView avatarFrame = helper.getView(R.id.iv_avatar_frame);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // Both sizes are recomputed on every bind. If dip2px returns 135 px, the frame becomes
        // (int)(135 * 1.3) = 175 px.
        int width = DisplayUtil.dip2px(mContext, 45);
        params.height = width;
        params.width = width;
        iv.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = avatarFrame.getLayoutParams();
        int width1 = (int) (width * 1.3);
        params1.height = width1;
        params1.width = width1;
        avatarFrame.setLayoutParams(params1);

        ImageLoader.loadUserHeader(mContext,item.getFrom_avatar(),iv);

        // INVISIBLE keeps the frame's space, so avatar alignment does not depend on whether a
        // decoration exists.
        if (TextUtils.isEmpty(item.getDecorate_img())) {
            avatarFrame.setVisibility(View.INVISIBLE);
        } else {
            avatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getDecorate_img(), avatarFrame);
        }
    }
}
