/*
 * Adapter that shows recommendation cards in a HorizontalRecyclerView through its LoopAdapter
 * base. onCreateViewHolder and onBindViewHolder2 hand off to createCardHolder and bindCard, which
 * inflate a card row, load its image and set a click that logs an analytics event and routes to
 * the item's catalog screen. The item list is kept as the reference passed to the constructor.
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.ui.layout.HorizontalRecyclerView;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

public class CardRecyclerAdapter extends HorizontalRecyclerView.LoopAdapter{
    private Context context;
    private List<RecommendPositionBean.ListBean.ChildrenBean> items2 ;

    public CardRecyclerAdapter(Context context, List<RecommendPositionBean.ListBean.ChildrenBean> items2) {
        this.context = context;
        this.items2 = items2;
    }

    public CardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_one_child, parent, false);
        return new CardViewHolder(view);
    }

    public void bindCard(CardViewHolder holder, final int position) {
        CardView cardView = holder.itemView.findViewById(R.id.card_layout);
        // Set on every bind, so a recycled card always ends up at 93% of its height.
        cardView.setScaleY(0.93f);

        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageLoader.loadImageWithPlaceholder(context,items2.get(position).getImg_url(),imageView);
        // The click reads items2 at the position captured at bind time, not at the holder's
        // current adapter position.
        imageView.setOnClickListener(view -> openCatalog(position,view));
    }

    private void openCatalog(int position, View view){
        MobclickAgent.onEvent(context, "A0204");
        // The route gets only the item's cartoon vid; no other item data is passed on.
        RouteNavigator.openComicDetail("/ui/catalog",items2.get(position).getCartoon_vid());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only ever returns a CardViewHolder.
        bindCard((CardViewHolder) holder, position);
    }
}
