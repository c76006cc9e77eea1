/*
 * Binds one card from today's shared recommendations: an image, the title, an info line and the
 * tags joined into one line. Tapping the card logs two analytics events and opens the catalog
 * screen for the card's cartoon_vid. All values come from HomeRecommendBean, and no state is kept
 * between rows.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.HomeRecommendBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 首页今日分享图文列表适配器
 */
public class HomeTodayAdapter extends BaseQuickAdapter<HomeRecommendBean, BaseViewHolder> {

    public HomeTodayAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The lint check is suppressed because the tag text is built by string concatenation before
     * being passed to setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final HomeRecommendBean bean) {
        ImageView img = baseViewHolder.getView(R.id.iv_img);
        TextView name = baseViewHolder.getView(R.id.tv_name);
        TextView msg = baseViewHolder.getView(R.id.msg);
        TextView tags = baseViewHolder.getView(R.id.tags);

        ImageLoader.loadImageDirect(mContext, bean.getImg_url(), img);

        name.setText(bean.getTitle());
        // The title goes to the name view and cartoon_info to the msg view. A null from either
        // getter leaves that view empty rather than keeping old text.
        msg.setText(bean.getCartoon_info());
        // Tags are joined with "·", so ["A", "B", "C"] gives "A·B·C". Only 1 to 5 tags are
        // written. An empty list or more than five clears the text, and a null list throws.
        switch (bean.getCartoon_tags().size()) {
            case 1:
                tags.setText(bean.getCartoon_tags().get(0));
                break;
            case 2:
                tags.setText(bean.getCartoon_tags().get(0) + "·" + bean.getCartoon_tags().get(1));
                break;
            case 3:
                tags.setText(bean.getCartoon_tags().get(0) + "·" + bean.getCartoon_tags().get(1) + "·" + bean.getCartoon_tags().get(2));
                break;
            case 4:
                tags.setText(bean.getCartoon_tags().get(0) + "·" + bean.getCartoon_tags().get(1) + "·" + bean.getCartoon_tags().get(2) + "·" + bean.getCartoon_tags().get(3));
                break;
            case 5:
                tags.setText(bean.getCartoon_tags().get(0) + "·" + bean.getCartoon_tags().get(1) + "·" + bean.getCartoon_tags().get(2) + "·" + bean.getCartoon_tags().get(3) + "·" + bean.getCartoon_tags().get(4));
                break;
            default:
                tags.setText("");
                break;
        }

        // The first event id identifies this list, and the second is the one logged by every home
        // adapter here. Routing uses the bean's cartoon_vid.
        baseViewHolder.getView(R.id.parent_layout).setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0120");
            MobclickAgent.onEvent(mContext, "A0126");
            RouteNavigator.openComicDetail("/ui/catalog", bean.getCartoon_vid());
        });
    }
}
