/*
 * Feeds a banner pager with rank pages, each holding a vertical list of ranked comics cut from the
 * full list by page position. bindData rebuilds the shared rankItems buffer on every bind and
 * attaches a fresh HomeRanKItemAdapter to the page's RecyclerView. It also records the bound page
 * index in shared preferences under "home_rank_position".
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.storage.prefs.SpUtils;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeRankPagerAdapter extends BaseBannerAdapter<RankBean.ListBean> {
    private Context context;
    private List<RankBean.ListBean> allItems;//总数据源
    /**
     * Shared scratch list, cleared and refilled on every bind.
     */
    private List<RankBean.ListBean> rankItems = new ArrayList<>();//分页ViewPager条目数据源
    private HomeRanKItemAdapter adapter;

    public HomeRankPagerAdapter(Context context,List<RankBean.ListBean> items) {
        this.context = context;
        this.allItems = items;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_rank_pager;
    }

    @Override
    protected void bindData(BaseViewHolder<RankBean.ListBean> holder, RankBean.ListBean data, int position, int pageSize) {
        rankItems.clear();
        //排行榜viewPager页
        if (position ==0 ){
            for (int i=0;i<allItems.size();i++){
                if (i <3){
                    rankItems.add(allItems.get(i));
                }
            }
            SpUtils.put("home_rank_position",0);
        }else if (position == 1){
            for (int i=0;i<allItems.size();i++){
                if (i >2 && i<6){
                    rankItems.add(allItems.get(i));
                }
            }
            SpUtils.put("home_rank_position",1);
        }else if (position == 2){
            for (int i=0;i<allItems.size();i++){
                if (i >5){
                    rankItems.add(allItems.get(i));
                }
            }
            SpUtils.put("home_rank_position",2);
        }
        RecyclerView recycler = holder.findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeRanKItemAdapter(R.layout.iten_home_rank_comic);
        recycler.setAdapter(adapter);
        adapter.replaceData(rankItems);
    }
}
