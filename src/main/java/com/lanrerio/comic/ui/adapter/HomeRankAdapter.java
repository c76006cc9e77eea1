/*
 * Shows the ranking as three fixed pages, each holding a nested vertical list fed from the full
 * ranking passed to the constructor. Binding page n takes a slice of allItems and records n in the
 * "home_rank_position" preference, which HomeRanKItemAdapter uses to number its rows. It then
 * builds a fresh inner adapter and sets the page width from the screen width.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.storage.prefs.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页排行榜适配器
 */
public class HomeRankAdapter extends BaseQuickAdapter<RankBean.ListBean, BaseViewHolder> {

    private HomeRanKItemAdapter itemAdapter;
    private RelativeLayout rootLayout;
    /**
     * This is the full ranking given at construction. Page content comes only from this list, and
     * the bound item is ignored.
     */
    private List<RankBean.ListBean> allItems;
    /**
     * This scratch list is reused and cleared at the start of every bind, so a page never keeps
     * another page's rows.
     */
    private List<RankBean.ListBean> visibleItems = new ArrayList<>();

    public HomeRankAdapter(int layoutResId, List<RankBean.ListBean> allItems) {
        super(layoutResId);
        this.allItems = allItems;
    }

    @Override
    public int getItemCount() {
        // There are always three pages, whatever the size of allItems or of the adapter's own
        // data.
        return 3;
    }

    @Override
    protected void convert(final @NonNull BaseViewHolder baseViewHolder, final RankBean.ListBean item) {

        visibleItems.clear();
        // Position 0 takes indices 0–2, position 1 takes 3–5, and any other position takes 6
        // onward. With 8 items the pages get [0,1,2], [3,4,5] and [6,7]. With 2 items, pages 1 and
        // 2 are empty.
        if (baseViewHolder.getAdapterPosition() == 0) {
            for (int i = 0; i < allItems.size(); i++) {
                if (i < 3) {
                    visibleItems.add(allItems.get(i));
                }
            }
            // The page index is stored here because HomeRanKItemAdapter reads this key when it
            // binds rows to choose their rank labels.
            SpUtils.put("home_rank_position", 0);
        } else if (baseViewHolder.getAdapterPosition() == 1) {
            for (int i = 0; i < allItems.size(); i++) {
                if (i > 2 && i < 6) {
                    visibleItems.add(allItems.get(i));
                }
            }
            SpUtils.put("home_rank_position", 1);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if (i > 5) {
                    visibleItems.add(allItems.get(i));
                }
            }
            SpUtils.put("home_rank_position", 2);
        }

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind creates a new layout manager and inner adapter. The fields itemAdapter and
        // rootLayout keep only the page bound most recently.
        itemAdapter = new HomeRanKItemAdapter(R.layout.iten_home_rank_comic);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.replaceData(visibleItems);

        // The width is applied to each page as it is bound. The cast needs the root
        // layout's params to be RecyclerView.LayoutParams. A 1080px screen at density 3 gives 1080
        // - 210 = 870px.
        rootLayout = baseViewHolder.getView(R.id.rank_root_layout);
        ViewGroup.MarginLayoutParams itemLayoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
        itemLayoutParams.width = (int) (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 70));
        rootLayout.setLayoutParams(itemLayoutParams);
    }
}
