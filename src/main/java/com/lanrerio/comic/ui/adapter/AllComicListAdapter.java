/*
 * Binds each comic to a cell, using the layout id the caller passes in. The cell shows the title,
 * the cover and a progress line. Tapping the cover logs an event and opens the catalog for the
 * comic's vid.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 所有主题漫画列表数据适配器
 */
public class AllComicListAdapter extends BaseQuickAdapter<AllComicListBean.ListBean,BaseViewHolder> {


    public AllComicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllComicListBean.ListBean item) {
        ImageView view = helper.getView(R.id.image);
        // "1" means still running and shows the latest chapter and volume: chapter 35 of volume 4
        // gives "更新至35话-卷4". Any other value shows the finished label. equals is called on the
        // flag itself, so the flag must not be null.
        if(item.getIs_end().equals("1")){//0:已完结 1：未完结
            helper.setText(R.id.number,"更新至"+item.getNewest_chapter_number()+"话-卷"+item.getNewest_volume_number());
        }else {
            helper.setText(R.id.number,"已完结");
        }
        helper.setText(R.id.title,item.getTitle());
        ImageLoader.loadImageWithDefault(mContext,item.getV_cover(),view);
        // The listener goes on the image only, so taps elsewhere in the cell do nothing.
        view.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0208");
            RouteNavigator.openComicDetail("/ui/catalog",item.getVid());
        });
    }
}
