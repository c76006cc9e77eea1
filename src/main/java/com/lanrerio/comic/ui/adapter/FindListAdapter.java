/*
 * Binds discovery-page sections by type. Type 1 is a looping horizontal card carousel whose title
 * label follows the snapped card, type 2 is a three-span grid, and type 3 is a vertical list of
 * article cards. Each bind creates a new layout manager and adapter for the section's nested list.
 * The Context passed to the constructor is used for every nested component.
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.ui.layout.HorizontalRecyclerView;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CarouselSnapHelper;

import java.util.List;

public class FindListAdapter extends BaseMultiItemQuickAdapter<RecommendPositionBean.ListBean, BaseViewHolder> {

    private Context context;

    public FindListAdapter(List<RecommendPositionBean.ListBean> data,Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_find_list_two);
        addItemType(2, R.layout.item_find_list_five);
        addItemType(3, R.layout.item_find_list_four);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPositionBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                List<RecommendPositionBean.ListBean.ChildrenBean> childrenBeans = item.getChildren();
                // The child count is captured once so looped carousel positions can be mapped back
                // to real items.
                final int originSize = childrenBeans.size();
                helper.setText(R.id.tvTittle, item.getTitle());
                TextView tvName = helper.getView(R.id.tvName);
                HorizontalRecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // Keeping nested lists out of touch-mode focus stops them from taking focus when
                // the outer list binds them.
                recyclerView.setFocusableInTouchMode(false);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setflingScale(0.3);
                recyclerView.setLayoutManager(manager);
                // The card adapter receives the same children list through both the constructor
                // and setItems.
                HorizontalRecyclerView.LoopAdapter<CardViewHolder> adapter = new RecommendCardAdapter(context, childrenBeans);
                adapter.setItems(childrenBeans);
                recyclerView.setAdapter(adapter);
                CarouselSnapHelper helper1 = new CarouselSnapHelper(context);
                helper1.setBasePosition(originSize);
                helper1.attachToRecyclerView(recyclerView);
                helper1.setBasePosition(originSize);
                helper1.setListener(position -> {
                    // Snapped positions may run past the data size. For example, with 4 children,
                    // position 9 maps to 9 % 4 = 1, the second item's title.
                    final int dataPosition = position % originSize;
                    tvName.setText(childrenBeans.get(dataPosition).getRecommend_title());
                });
                //  更新标记位置 初始化第一个
                if (childrenBeans.size() > 1) {
                    recyclerView.smoothScrollBy(1, 0);
                    tvName.setText(childrenBeans.get(0).getRecommend_title());
                }
                break;
            case 2:
                helper.setText(R.id.tvTittle, item.getTitle());
                RecyclerView recyclerViewSmall = helper.getView(R.id.recycler_view_small);
                recyclerViewSmall.setFocusableInTouchMode(false);
                // The grid uses 3 spans, so the children fill rows of three.
                NoScrollGridLayoutManager managerSmall = new NoScrollGridLayoutManager(context, 3);
                recyclerViewSmall.setLayoutManager(managerSmall);
                BaseQuickAdapter recommendChildAdapter = new RecommendChildAdapter(R.layout.item_find_list_five_child);
                recyclerViewSmall.setAdapter(recommendChildAdapter);
                recommendChildAdapter.replaceData(item.getChildren());
                break;
            case 3:
                helper.setText(R.id.tvTittle, item.getTitle());
                RecyclerView recycler = helper.getView(R.id.recyclerView);
                recycler.setFocusableInTouchMode(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recycler.setLayoutManager(layoutManager);
                // The article section reuses FindArticleAdapter, so each child is bound as an
                // article card with its own click routing.
                BaseQuickAdapter findArticleAdapter = new FindArticleAdapter(R.layout.item_find_article);
                recycler.setAdapter(findArticleAdapter);
                findArticleAdapter.replaceData(item.getChildren());
                break;
        }
    }
}
