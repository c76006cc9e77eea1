/*
 * Binds appreciation posts to cells. Each cell shows the author's avatar with an optional frame,
 * the title, formatted content, nickname, comment count and share count. Tapping the body opens
 * the post detail, and tapping the author area opens that user's page.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

public class ComicAppreciateAdapter extends BaseQuickAdapter<AppreciateBean.ListBean, BaseViewHolder> {

    public ComicAppreciateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppreciateBean.ListBean item) {
        LinearLayout clickLayout = helper.getView(R.id.click_layout);
        RelativeLayout userLayout = helper.getView(R.id.user_layout);

        ImageView mIvHeader = helper.getView(R.id.iv_avatar);
        ImageView mIvDecorate = helper.getView(R.id.iv_avatar_frame);

        // The avatar is fixed at 16dp and the frame at 1.3 times that. For example, a 48 px avatar
        // gets a frame of (int) 62.4, which is 62 px.
        ViewGroup.LayoutParams params = mIvHeader.getLayoutParams();
        int size = DisplayUtil.dip2px(mContext,16.0F);
        params.height = size;
        params.width = size;
        mIvHeader.setLayoutParams(params);

        ViewGroup.LayoutParams params_decorate = mIvDecorate.getLayoutParams();
        params_decorate.width = (int)(size * 1.3);
        params_decorate.height = (int)(size * 1.3);
        mIvDecorate.setLayoutParams(params_decorate);

        ImageLoader.loadUserHeader(mContext, item.getUser_avatar(), mIvHeader);
        // When there is no frame image, INVISIBLE is used rather than GONE, so the frame keeps its
        // space in the layout.
        if(TextUtils.isEmpty(item.getDecorate_img())){
            mIvDecorate.setVisibility(View.INVISIBLE);
        }else {
            mIvDecorate.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getDecorate_img(), mIvDecorate);
        }
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.info, TextFormatter.format(item.getContent()))
                .setText(R.id.nickname, item.getUser_nick_name())
                .setText(R.id.comment_num, item.getComment_count())
                .setText(R.id.share_num,item.getShare_total());

        // The analytics event is logged before navigating. The post id and the literal "gone" are
        // passed to the detail route.
        clickLayout.setOnClickListener(view -> {
            MobclickAgent.onEvent(mContext, "A0506");
            RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(),"gone");
        });

        userLayout.setOnClickListener(view -> RouteNavigator.openItemById("/ui/connoisseur", item.getUser_id()));

    }
}
