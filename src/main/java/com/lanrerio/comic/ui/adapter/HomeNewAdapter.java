/*
 * Binds each item's cover image and title. Tapping the parent layout logs two analytics events and
 * opens the catalog screen for the item's vid.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 首页图文列表适配器
 */
public class HomeNewAdapter extends BaseQuickAdapter<AllComicListBean.ListBean, BaseViewHolder> {

    public HomeNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final AllComicListBean.ListBean bean) {
        ImageView img = baseViewHolder.getView(R.id.iv_img);
        TextView name = baseViewHolder.getView(R.id.tv_name);

        ImageLoader.loadImageDirect(mContext, bean.getV_cover(), img);
        name.setText(bean.getTitle());

        // Of the two events logged here, the first is specific to this list, while the second is
        // logged by the other home adapters as well.
        baseViewHolder.getView(R.id.parent_layout).setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0121");
            MobclickAgent.onEvent(mContext, "A0126");
            RouteNavigator.openComicDetail("/ui/catalog", bean.getVid());
        });
    }
}
