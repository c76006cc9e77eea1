/*
 * Binds each article to a feed row with its cover, formatted title and body, author nickname,
 * subscriber count, comment and share counts, and the author's avatar with an optional decorative
 * frame. Click handling is split by area. The article body and the comment count both open the
 * article detail and differ only in the third argument. The author area opens the author page by
 * user id. The share count opens a share popup built from the item's share data.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

/**
 * 资讯列表适配器
 */
public class AppreciateAdapter extends BaseQuickAdapter<AppreciateBean.ListBean, BaseViewHolder> {

    public AppreciateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppreciateBean.ListBean item) {
        ImageView view = helper.getView(R.id.image);
        TextView shareNum = helper.getView(R.id.share_num);
        TextView commentNum = helper.getView(R.id.comment_num);
        RelativeLayout articleLayout = helper.getView(R.id.article_layout);
        RelativeLayout userLayout = helper.getView(R.id.user_layout);
        ImageLoader.loadImage(mContext, item.getFocus_img(),view);
        helper.setText(R.id.title, TextFormatter.format(item.getTitle()));
        helper.setText(R.id.content, TextFormatter.format(item.getContent()));
        helper.setText(R.id.nickname, item.getUser_nick_name());
        // The subscriber count is shown with a fixed suffix, so a count of "8" reads "8人订阅".
        helper.setText(R.id.follow_num, item.getUser_fans() + "人订阅");
        helper.setText(R.id.comment_num, item.getComment_count());
        helper.setText(R.id.share_num, item.getShare_total());
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_avatar_frame = helper.getView(R.id.iv_avatar_frame);

        //设置布局
        ViewGroup.LayoutParams params_header = iv_avatar.getLayoutParams();
        // The avatar is forced to a 30dp square on every bind, whatever size the layout declares.
        int temp2 = DisplayUtil.dip2px(mContext,30.0F);
        params_header.height = temp2;
        params_header.width = temp2;
        iv_avatar.setLayoutParams(params_header);

        ViewGroup.LayoutParams params_avatar_frame = iv_avatar_frame.getLayoutParams();
        // The frame is 1.3 times the avatar so that it surrounds it. At 3x density the 90px avatar
        // gives a 117px frame, and the int cast truncates any fraction.
        int temp_avatar_frame=(int) (params_header.height * 1.3);//修改相框宽高
        params_avatar_frame.width=params_avatar_frame.height=temp_avatar_frame;
        iv_avatar_frame.setLayoutParams(params_avatar_frame);

        ImageLoader.loadUserHeader(mContext, item.getUser_avatar(),iv_avatar);
        // INVISIBLE, not GONE, keeps the frame's space reserved, so rows with and without a frame
        // line up. Both branches set visibility because recycled rows may carry the previous
        // state.
        if(TextUtils.isEmpty(item.getDecorate_img())){
            iv_avatar_frame.setVisibility(View.INVISIBLE);
        }else {
            iv_avatar_frame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getDecorate_img(),iv_avatar_frame);
        }
        articleLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0302");
            // Passes "gone" for the same article id to which the comment-count tap below passes
            // "visible"; that argument is the only difference between the two taps.
            RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(),
                    "gone");
        });
        userLayout.setOnClickListener(v -> {
            // The author page is keyed by the item's user id.
            RouteNavigator.openItemById("/ui/connoisseur",  item.getUser_id());
        });


        shareNum.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0304");
            // Title, image, url and content all come from getShare() of the item captured at bind
            // time. The article id and the type "2" are passed along with them.
            new XPopup.Builder(mContext).asCustom(
                    new SharePopup(mContext
                            , item.getShare().getTitle()
                            , item.getShare().getImg(), item.getShare().getUrl()
                            , item.getShare().getContent(), item.getId(), "2")).show();

        });
        commentNum.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0303");
            RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(),
                    "visible");
        });
    }
}
