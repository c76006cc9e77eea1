/*
 * Supplies HorizontalRecyclerView's looping card list with recommended comics. Each card loads its
 * image, and a tap logs an analytics event and opens the comic's catalog route by its cartoon_vid.
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.ui.layout.HorizontalRecyclerView;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

public class RecommendCardAdapter extends HorizontalRecyclerView.LoopAdapter<CardViewHolder> {

    /**
     * Held by reference; the pos given to onBindViewHolder2 indexes this list directly.
     */
    private List<RecommendPositionBean.ListBean.ChildrenBean> items2;
    private Context context;
    public RecommendCardAdapter(Context context,List<RecommendPositionBean.ListBean.ChildrenBean> items) {
        this.context = context;
        this.items2 = items;
    }

    @Override
    public void onBindViewHolder2(CardViewHolder holder, int pos) {

        CardView cardView = holder.itemView.findViewById(R.id.card_layout);
        // Each card is squashed to 93% of its height on bind.
        cardView.setScaleY(0.93f);
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageLoader.loadImageWithDefault(context, items2.get(pos).getImg_url(), ivImg);
        // The listener captures pos, so a tap opens the entry that was bound at that moment.
        ivImg.setOnClickListener(v1 -> {
            MobclickAgent.onEvent(context,"A0204");
            RouteNavigator.openComicDetail("/ui/catalog"
                    ,items2.get(pos).getCartoon_vid());
        });

    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false so the RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_one_child, parent, false);
        return new CardViewHolder(v);
    }


}
