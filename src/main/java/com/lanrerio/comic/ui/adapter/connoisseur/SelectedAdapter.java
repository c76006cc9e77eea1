/*
 * Binds each ConnoisseurBean.NewBean to one RecyclerView row: the cover image, title, content
 * formatted from getInformation(), author name, counts, and an avatar with an optional frame, then
 * sets three click targets. The article area and the comment count open "/ui/dailyDetail" with the
 * item id, passing "gone" and "visible" respectively. The share count opens a SharePopup built
 * from the item's share data. Unlike the appreciate list adapter, no row here shows a top layout.
 */
package com.lanrerio.comic.ui.adapter.connoisseur;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ConnoisseurBean;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

public class SelectedAdapter extends BaseQuickAdapter<ConnoisseurBean.NewBean, BaseViewHolder> {
    public SelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnoisseurBean.NewBean item) {
        //获取id
        ImageView imageView = helper.getView(R.id.image);
        //分享按钮
        TextView shareTv = helper.getView(R.id.share_num);
        //评论按钮
        TextView commentTv = helper.getView(R.id.comment_num);

        RelativeLayout artcleLayout = helper.getView(R.id.article_layout);

        ImageLoader.loadImage(mContext, item.getFocus_img(), imageView);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, TextFormatter.format(item.getInformation()));
        helper.setText(R.id.nickname, item.getUser_nick_name());
        helper.setText(R.id.follow_num, item.getUser_fans() + "人订阅");
        helper.setText(R.id.comment_num, item.getComment_count());
        helper.setText(R.id.share_num, item.getShare_total());
        // Every row gets the same R.string.new_appreciate label in desc.
        helper.setText(R.id.desc, mContext.getString(R.string.new_appreciate));

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_avatar_frame = helper.getView(R.id.iv_avatar_frame);

        // The avatar becomes an h-pixel square and the frame a square 1.3 times wider, truncated
        // by the int cast; h = 45 gives a 58-pixel frame.
        ViewGroup.LayoutParams params2 = iv_avatar.getLayoutParams();
        int h = DisplayUtil.dip2px(mContext, 30);
        params2.height = h;
        params2.width = h;
        iv_avatar.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = iv_avatar_frame.getLayoutParams();
        params3.width = (int) (1.3 * h);
        params3.height = params3.width;
        iv_avatar_frame.setLayoutParams(params3);

        ImageLoader.loadUserHeader(mContext, item.getUser_avatar(), iv_avatar);
        // INVISIBLE keeps the frame's space so rows stay aligned. VISIBLE must be set again
        // because recycled holders may carry INVISIBLE from a previous item. With no decoration
        // nothing is loaded, and any stale image stays hidden.
        if (TextUtils.isEmpty(item.getDecorate_img())) {
            iv_avatar_frame.setVisibility(View.INVISIBLE);
        } else {
            iv_avatar_frame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getDecorate_img(), iv_avatar_frame);
        }

        // The share values are captured by the share lambda at bind time. This code expects
        // getShare() to return an object.
        String shareTitle = item.getShare().getTitle();
        String shareImg = item.getShare().getImg();
        String shareContent = item.getShare().getContent();
        String shareUrl = item.getShare().getUrl();
        String articleId = item.getId();
        String shareType = "2";

        // Listeners are replaced on each bind, so a recycled view acts on the item now bound to
        // it. Tapping the article passes "gone" and tapping the comment count passes "visible" to
        // the same route.
        artcleLayout.setOnClickListener(v->{
            RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(),"gone");
        });

        shareTv.setOnClickListener(v->{
            new XPopup.Builder(mContext)
                    .asCustom(new SharePopup(mContext,shareTitle,shareImg,shareUrl,shareContent,articleId,shareType))
                    .show();
        });

        commentTv.setOnClickListener(v -> {
            RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(),"visible");
        });
    }
}
