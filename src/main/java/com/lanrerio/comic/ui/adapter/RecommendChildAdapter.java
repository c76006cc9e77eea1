/*
 * Renders one row of a recommendation sub-list through BaseQuickAdapter. convert fills the title,
 * the cover image and a slash-joined tag line. It then makes the whole row open the comic's
 * catalog route, after logging the same analytics event the recommend cards use.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

/**
 * 推荐子列表
 */
class RecommendChildAdapter extends BaseQuickAdapter<RecommendPositionBean.ListBean.ChildrenBean, BaseViewHolder> {
    /**
     * The row layout is supplied by the caller and must contain the title, image, number and
     * root_View ids.
     */
    public RecommendChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPositionBean.ListBean.ChildrenBean item) {
        helper.setText(R.id.title, item.getRecommend_title());
        ImageView imageView = helper.getView(R.id.image);
        ImageLoader.loadImage(mContext, item.getImg_url(), imageView);
        StringBuilder tagStr = new StringBuilder();
        List<String> tags = item.getTags();
        // Tags are joined with "/" between them, so ["a","b","c"] gives "a/b/c". An empty list
        // clears the text, so a recycled row drops the previous comic's tags.
        if (tags.size() > 0){
            for (int i=0;i<tags.size();i++){
                if (i == 0){
                    tagStr.append(tags.get(i));
                }else {
                    tagStr.append("/"+tags.get(i));
                }
            }
        }
        // setText receives the StringBuilder itself as a CharSequence.
        helper.setText(R.id.number,tagStr);
        LinearLayout root = helper.getView(R.id.root_View);
        // The listener is set on root_View and each bind replaces the previous one, so a recycled
        // row always opens its current item's cartoon_vid.
        root.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext,"A0204");
            RouteNavigator.openComicDetail("/ui/catalog"
                    ,item.getCartoon_vid());

        });
    }
}
