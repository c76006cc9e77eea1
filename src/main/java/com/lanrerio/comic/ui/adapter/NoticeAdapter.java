/*
 * Binds each notice row with its title, online time, formatted subtitle and an optional picture. A
 * tap goes to one of two web screens depending on web_url.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

/**
 * @Description: 通知列表适配器
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean.ListBean, BaseViewHolder> {

    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.ListBean item) {
        ImageView itemPic = helper.getView(R.id.item_pic);
        ConstraintLayout picLayout = helper.getView(R.id.pic_layout);
        LinearLayout itemLayout = helper.getView(R.id.item_layout);
        LinearLayout view = helper.getView(R.id.view);
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getOnline_time())
                .setText(R.id.subtitle, TextFormatter.format(item.getSub_title()));
        // With no app_img, both the picture area and the view with id view are hidden; otherwise
        // both are shown and the image is loaded, so a recycled row always gets the right state.
        if (TextUtils.isEmpty(item.getApp_img())) {
            picLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            picLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getApp_img(), itemPic);
        }
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty web_url opens /ui/web with that url and the notice id, while a
                // non-empty one opens /ui/splashWeb with the url alone. The check runs at tap time
                // on the item captured at bind.
                if (TextUtils.isEmpty(item.getWeb_url())) {
                    RouteNavigator.openWebPage("/ui/web", item.getWeb_url(), item.getId());
                } else {
                    RouteNavigator.openAddress("/ui/splashWeb", item.getWeb_url());
                }
            }
        });
    }
}
