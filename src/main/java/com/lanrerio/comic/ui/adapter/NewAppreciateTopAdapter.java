/*
 * Binds the top strip of album cards and marks the row at selectedPosition as selected, with a
 * triangle, a white background, a shadow and a disabled card. The albumCount string decides what
 * each row shows. Above 6, positions 0–5 are album cards and later positions show a "more" card
 * with the total. Below 6, positions under the count are album cards and the rest show a "collect
 * more" card. Exactly 6 makes every row an album card. An empty albumCount applies only the
 * selection styling. Album card taps go to the optional AppreciateTopClickListener. Read taps and
 * the "more" cards navigate directly.
 */
package com.lanrerio.comic.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 鉴赏Top适配器
 */
public class NewAppreciateTopAdapter extends BaseQuickAdapter<NewAppreciateListBean.ListEntity, BaseViewHolder> {

    /**
     * Optional: every album card tap checks it for null before calling it.
     */
    private AppreciateTopClickListener listener;
    // 选中位置.
    public int selectedPosition = 0;

    /**
     * Total album count as a string; it is parsed again on each bind to choose between album cards
     * and "more" cards by position.
     */
    private String albumCount;

    public void setOnTopItemClickListener(AppreciateTopClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both the total count and the initially selected row are fixed at construction;
     * selectedPosition stays public so the highlight can move when rows are rebound.
     */
    public NewAppreciateTopAdapter(String albumCount, int selectedPosition) {
        super(R.layout.item_appreciate_new);
        this.albumCount = albumCount;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewAppreciateListBean.ListEntity user) {
        AppCompatImageView image = holder.getView(R.id.image);
        AppCompatTextView read = holder.getView(R.id.read);

        ShadowLayout shadow_layout = holder.getView(R.id.appreciate_layout);
        ShadowLayout layout = holder.getView(R.id.more_layout);
        ShadowLayout more_collect_layout = holder.getView(R.id.more_collect_layout);

        CardView cardLayout = holder.getView(R.id.card_layout);
        ImageView trangle = holder.getView(R.id.triangle);
        // 点击当前item，当前item背景颜色为白色，其他item背景颜色为（#F6F6F6）,并且当前item不可点击，其他item可以点击
        RelativeLayout no_click_rl = holder.getView(R.id.no_click_color);
        // The selected card is disabled and not clickable, so tapping it again sends no callback;
        // every other row is reset to enabled with a transparent shadow because holders are
        // recycled.
        if (selectedPosition == holder.getAdapterPosition()) {
            trangle.setVisibility(View.VISIBLE);
            no_click_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shadow_layout.setmShadowColor(mContext.getColor(R.color.colorBlack_6));
            shadow_layout.setClickable(false);
            shadow_layout.setEnabled(false);
        } else {
            trangle.setVisibility(View.GONE);
            no_click_rl.setBackgroundColor(Color.parseColor("#F6F6F6"));
            shadow_layout.setClickable(true);
            shadow_layout.setEnabled(true);
            shadow_layout.setmShadowColor(mContext.getColor(R.color.colorTrans));
        }
        
        // With an empty count, visibility, texts and click handlers are left as the recycled view
        // had them.
        if (!TextUtils.isEmpty(albumCount)) {

            // For example, "10": positions 0–5 show albums and positions from 6 show the "more"
            // layout with the text "共10个漫画内刊".
            if (Integer.parseInt(albumCount) > 6) {
                if (holder.getAdapterPosition() < 6) {
                    shadow_layout.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    more_collect_layout.setVisibility(View.GONE);
                    ImageLoader.loadImage(mContext, user.getH_cover(), image);
                    holder.setText(R.id.title, user.getName());

                    // The subtitle shows the talk count plus fan_name plus "说..." unless
                    // talk_people is "0" or ""; in those cases it shows "还没有人发布...".
                    if (!"0".equals(user.getTalk_people()) && !"".equals(user.getTalk_people())) {

                        holder.setText(R.id.subtitle, user.getTalk_people() + user.getFan_name() + "说...");
                    } else {
                        holder.setText(R.id.subtitle, "还没有人发布...");
                    }

                    // Read opens the comic's catalog using the album's mapping id, not the album
                    // card callback.
                    read.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mContext, "B0104");
                        RouteNavigator.openComicDetail("/ui/catalog", user.getMapping_id());
                    });
                    // The position is read at tap time so it matches the row's current place in
                    // the adapter.
                    shadow_layout.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(v, user, holder.getAdapterPosition());
                        }
                    });
                } else {
                    shadow_layout.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    more_collect_layout.setVisibility(View.GONE);
                    holder.setText(R.id.count, "共" + albumCount + "个漫画内刊");
                    // The tap handler sits on the card inside the "more" layout and opens the
                    // all-appreciations route.
                    cardLayout.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mContext, "B0106");
                        RouteNavigator.openRoute("/ui/allAppreciate");
                    });
                }
            } else if (Integer.parseInt(albumCount) < 6) {
                if (holder.getAdapterPosition() < Integer.parseInt(albumCount)) {

                    shadow_layout.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    more_collect_layout.setVisibility(View.GONE);
                    ImageLoader.loadImage(mContext, user.getH_cover(), image);
                    holder.setText(R.id.title, user.getName());

                    if (!"0".equals(user.getTalk_people()) && !"".equals(user.getTalk_people())) {

                        holder.setText(R.id.subtitle, user.getTalk_people() + user.getFan_name() + "说...");
                    } else {
                        holder.setText(R.id.subtitle, "还没有人发布...");
                    }
                    read.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mContext, "B0104");
                        RouteNavigator.openComicDetail("/ui/catalog", user.getMapping_id());
                    });
                    shadow_layout.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(v, user, holder.getAdapterPosition());
                        }
                    });
                } else {
                    shadow_layout.setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);
                    more_collect_layout.setVisibility(View.VISIBLE);
                    more_collect_layout.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mContext, "A1203");
                        RouteNavigator.openRoute("/ui/all");
                    });
                }
            } else {

                // Reached only when albumCount parses to exactly 6, so every position shows an
                // album card.
                shadow_layout.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                more_collect_layout.setVisibility(View.GONE);
                ImageLoader.loadImage(mContext, user.getH_cover(), image);
                holder.setText(R.id.title, user.getName());

                if (!"0".equals(user.getTalk_people()) && !"".equals(user.getTalk_people())) {

                    holder.setText(R.id.subtitle, user.getTalk_people() + user.getFan_name() + "说...");
                } else {
                    holder.setText(R.id.subtitle, "还没有人发布...");
                }
                read.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mContext, "B0104");
                    RouteNavigator.openComicDetail("/ui/catalog", user.getMapping_id());
                });
                shadow_layout.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(v, user, holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /*——————————————————————————————————点击回调————————————————————————————————————————————*/
    public interface AppreciateTopClickListener {
        /**
         * position is the adapter position when the album card is tapped; view is the tapped
         * shadow layout.
         */
        void onItemClick(View view, NewAppreciateListBean.ListEntity user, int position);
    }


}
