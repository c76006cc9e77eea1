/*
 * Binds article cards from recommendation children: cover, title and formatted summary. Tapping
 * the card logs an analytics event and opens the daily-detail route with the item's mapping id. A
 * linked-comic block appears only when cartoon info with an id is present, showing its title,
 * recommendation rate, image and tags, and tapping it opens the comic catalog route.
 */
package com.lanrerio.comic.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CartoonInfo;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

import java.util.List;

public class FindArticleAdapter extends BaseQuickAdapter<RecommendPositionBean.ListBean.ChildrenBean, BaseViewHolder> {

    public FindArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPositionBean.ListBean.ChildrenBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageLoader.loadImage(mContext, item.getImg_url(), image);
        helper.setText(R.id.title, item.getRecommend_title())
                .setText(R.id.content, TextFormatter.format(item.getContent_view()));

        CardView layout = helper.getView(R.id.card_layout);
        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow. The color "#33000000" is black at alpha 0x33, roughly 20% opacity.
        if(Build.VERSION.SDK_INT>=28){
            layout.setOutlineSpotShadowColor(Color.parseColor("#33000000"));
        }
        layout.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0205");
            RouteNavigator.openTypedDetail("/ui/dailyDetail",
                    item.getMapping_id(), "gone");
        });
        RelativeLayout comicLayout = helper.getView(R.id.comic_layout);
        CartoonInfo cartoonInfo = item.getCartoon_info();
        // The block is shown only when the info is non-null and its id is non-empty. Otherwise it
        // is set to GONE, so a recycled row cannot show another item's comic.
        if (cartoonInfo != null && !TextUtils.isEmpty(cartoonInfo.getId())) {
            comicLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.comic_name, cartoonInfo.getTitle())
                    .setText(R.id.comic_author, "推荐" + cartoonInfo.getRecommend_rate());
            ImageView icon = helper.getView(R.id.comic_icon);
            ImageLoader.loadImage(mContext, cartoonInfo.getImg(), icon);
            TextView comic_tag = helper.getView(R.id.comic_tag);
            // The tags list must be non-null. Each tag is followed by two spaces, so ["A", "B"]
            // becomes "A  B  ", including trailing spaces. An empty list leaves the tag text
            // blank.
            List<String> tags = cartoonInfo.getTags();
            StringBuilder sb = new StringBuilder();
            if (tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    sb.append(tags.get(i) + "  ");
                }
            }
            comic_tag.setText(sb.toString());
            comicLayout.setOnClickListener(v ->
                    RouteNavigator.openComicDetail("/ui/catalog", cartoonInfo.getCartoon_vid()));
        } else {
            comicLayout.setVisibility(View.GONE);
        }
    }
}
