/*
 * Binds each NFT on the home list: cover, author avatar, title, release name, price, a row of tags
 * from the comma-separated subtitle, and a sale-state label with an icon. Rows for items not yet
 * on sale run an NftCountDownTimer. The timer is stored as a tag on the label view, so the next
 * bind of the same recycled view can cancel it before reuse. Tapping a row opens the NFT detail by
 * id, whatever its sale state.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftHomeListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NftCountDownTimer;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * @ClassName: NftHomeListAdapter
 * @Package: com.lanrerio.comic.ui.adapter
 * @Description: NFT首页列表
 */
public class NftHomeListAdapter extends BaseQuickAdapter<NftHomeListBean.ListEntity, BaseViewHolder> {

    /**
     * These fields point at the views of the row bound last; addTagView depends on explainLayout
     * having been set by convert.
     */
    private AppCompatImageView nftImage, iconType, iconHeader;
    private AppCompatTextView buyType;
    private ConstraintLayout itemLayout;
    private LinearLayout explainLayout;
    /**
     * This holds only the latest row's split subtitle and is not read outside convert.
     */
    private String[] subTitles;

    public NftHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, NftHomeListBean.ListEntity item) {
        itemLayout = helper.getView(R.id.item_layout);
        iconHeader = helper.getView(R.id.icon_header);
        explainLayout = helper.getView(R.id.explain_layout);
        nftImage = helper.getView(R.id.nft_image);
        iconType = helper.getView(R.id.icon_type);
        buyType = helper.getView(R.id.buy_type);

        ImageLoader.loadImage(mContext, item.getApp_cover(), nftImage);
        ImageLoader.loadUserHeader(mContext, item.getAuthor_pic(), iconHeader);
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.name, item.getRelease());
        helper.setText(R.id.price, "￥" + item.getPrice());

        // For example, "new,limited" gives two tags and a subtitle with no comma gives one. An
        // empty subtitle gives one empty tag, because split then returns a single empty string.
        subTitles = item.getSub_title().split(",");
        // The layout is cleared first because a recycled row still holds the tags of its previous
        // item.
        explainLayout.removeAllViews();
        for (String subTitle : subTitles) {
            addTagView(subTitle);
        }

        // A recycled row may still carry the countdown of the item it showed before.
        Object oldTimer = buyType.getTag(R.id.buy_type);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // The tag is cleared even when no timer is started, so only a row in state "0" ever holds
        // a timer.
        buyType.setTag(R.id.buy_type, null);

        // States other than "0" to "3" leave the icon and label as the recycled view had them.
        switch (item.getSale_status()) {
            case "0":  //待售，倒计时
                iconType.setImageResource(R.drawable.icon_nft_item_list_buy);
                // sale_time_diff is in seconds and is turned into milliseconds with a one-second
                // tick, so "90" gives 90000 ms; it must parse as a long. convert sets no label
                // text in this case; the timer is given both the icon and the label view.
                NftCountDownTimer timer = new NftCountDownTimer(mContext, iconType, buyType,
                        Long.parseLong(item.getSale_time_diff()) * 1000, 1000);
                buyType.setTag(R.id.buy_type, timer);
                timer.start();
                buyType.setTextColor(mContext.getColor(R.color.firstTagTextColor));
                break;
            case "1": //购买中
                iconType.setImageResource(R.drawable.icon_nft_item_list_buying);
                buyType.setText("购买中");
                buyType.setTextColor(mContext.getColor(R.color.nftInfoAuthorNameColor));
                break;
            case "2": //售罄
                iconType.setImageResource(R.drawable.icon_nft_item_list_buy_over);
                buyType.setText("已售罄");
                buyType.setTextColor(mContext.getColor(R.color.nftInfoAuthorNameColor));
                break;
            case "3": //敬请期待
                iconType.setImageResource(R.drawable.icon_nft_item_list_buy);
                buyType.setText("敬请期待 " + item.getSale_time_format());
                buyType.setTextColor(mContext.getColor(R.color.firstTagTextColor));
                break;
        }

        itemLayout.setOnClickListener(view -> RouteNavigator.openSpecialById("/ui/nftDetail", item.getId()));
    }


    /**
     * Adds one tag to explainLayout, which is the layout of the row bound most recently, so this
     * is meant to be called from convert. Inflating with a null parent means the tag layout root's
     * own layout_ attributes are not applied.
     */
    public void addTagView(String subTitle) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_list_tag, null);
        AppCompatTextView tag = view.findViewById(R.id.tag);
        tag.setText(subTitle);
        explainLayout.addView(view);
    }

}
