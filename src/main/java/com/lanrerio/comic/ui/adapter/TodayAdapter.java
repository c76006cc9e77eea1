/*
 * Feeds a RecyclerView with comic cards, each built from one TodayBean.ListBean: cover, title,
 * subtitle, info text and a row of tag views. onCreateViewHolder picks one of two card layouts,
 * and onBindViewHolder fills the reused holder. Binding also sets a click that opens
 * ComicCatalogActivity, with a shared-element transition on the cover image.
 */
package com.lanrerio.comic.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.ui.activity.ComicCatalogActivity;
import com.lanrerio.comic.ui.layout.TodayTagView;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;

import java.util.List;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.CardViewHolder> {


    private Activity activity;
    /**
     * Holds only the most recently inflated card. Each inflateCard call overwrites it, so it does
     * not tell which view a given holder uses.
     */
    private View cardView;
    /**
     * The caller's list is kept by reference. getItemCount and bindCard read it at call time, so
     * its size must match the positions RecyclerView asks for.
     */
    private List<TodayBean.ListBean> items;


    public TodayAdapter(Activity activity, List<TodayBean.ListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCard(parent, viewType);

    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        bindCard(holder, position);
    }


    /**
     * viewType is ignored and the layout depends only on DisplayUtil.isProportion: true inflates
     * item_today_card, false inflates item_today_card_proportion. Both layouts must contain every
     * id that CardViewHolder looks up.
     */
    public CardViewHolder inflateCard(ViewGroup parent, int viewType) {
        if (DisplayUtil.isProportion(activity)) {
            cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_card, parent, false);
        } else {
            cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_card_proportion, parent, false);
        }
        return new CardViewHolder(cardView);
    }

    public void bindCard(CardViewHolder holder, int position) {
        final TodayBean.ListBean bean = items.get(position);
        ImageLoader.loadImageWithDefault(activity, bean.getImg(), holder.coverImage);
        holder.title.setText(bean.getTitle());
        holder.subTitle.setText(bean.getSub_title());
        holder.info.setText(bean.getCartoon_information());
        //清空标签布局中的标签
        holder.tagLayout.removeAllViews();
        // Clearing first matters because holders are reused: without it, a reused card would keep
        // its earlier tags and add the new ones after them. Each tag gets its position, so three
        // tags are built with indexes 0, 1 and 2.
        for (int tagIndex = 0; tagIndex < bean.getCartoon_tags().size(); tagIndex++) {
            TodayTagView tagView = new TodayTagView(activity, bean.getCartoon_tags().get(tagIndex), tagIndex);
            //调用addView，将标签数据添加进去
            holder.tagLayout.addView(tagView);
        }
        //点击卡片以共享元素动画跳转到 ComicCatalogActivity 页面，传入图片地址和漫画 id
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared element is matched by the cover's current transition name, so the
                // target screen's image needs the same name for the animation to connect.
                Pair<View, String> pair = new Pair<>(holder.coverImage, ViewCompat.getTransitionName(holder.coverImage));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair);
                // bean is the final local captured at this bind, and each bind replaces the
                // listener, so a click always opens the item the holder was last bound to.
                Intent intent = new Intent(activity, ComicCatalogActivity.class)
                        .putExtra("img", bean.getImg())
                        .putExtra("id", bean.getCartoon_vid());
                ActivityCompat.startActivity(activity, intent, options.toBundle());

            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the card's child views once per inflated card, so binding does not repeat
     * findViewById calls.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardLayout;
        LinearLayout tagLayout;
        ImageView coverImage;
        RelativeLayout readButton;
        TextView title;
        TextView subTitle;
        TextView info;

        public CardViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.item_pic);
            title = view.findViewById(R.id.comic_title);
            subTitle = view.findViewById(R.id.comic_sub_title);
            info = view.findViewById(R.id.comic_info);
            readButton = view.findViewById(R.id.btn_read_comic);
            tagLayout = view.findViewById(R.id.tag_layout);
            cardLayout = view.findViewById(R.id.card_layout);
        }
    }
}
