/*
 * Binds each NFT order row: rounded cover, collection title, release text, price with a ¥ prefix,
 * and a status label whose text and colour come from the order status string. Tapping a row opens
 * the order detail by order id for every status.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftOrderListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * @ClassName: NftOrderListAdapter
 * @Package: com.lanrerio.comic.ui.adapter
 */
public class NftOrderListAdapter extends BaseQuickAdapter<NftOrderListBean.ListEntity, BaseViewHolder> {

    /**
     * These are the views of the row bound last and are reassigned on each convert.
     */
    private AppCompatImageView coverImage;
    private RelativeLayout itemLayout;

    public NftOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NftOrderListBean.ListEntity item) {
        coverImage = helper.getView(R.id.image);
        itemLayout = helper.getView(R.id.item_layout);
        ImageLoader.loadRoundedImageWithDefault(mContext, item.getCollection_app_cover(), 6, coverImage);
        helper.setText(R.id.title, item.getCollection_title());
        helper.setText(R.id.notice, item.getCollection_release());
        helper.setText(R.id.price, "¥" + item.getPrice());
        // SUCCESS shows "trade succeeded" and WAITING shows "go to pay". PENDING and CLOSED both
        // show "cancelled" in the same colour. Any other status leaves the label as the recycled
        // view had it. equals is called on the constants, so a null status simply matches nothing.
        if ("SUCCESS".equals(item.getStatus())) {
            helper.setText(R.id.style, "交易成功");
            helper.setTextColor(R.id.style, mContext.getColor(R.color.nftPriceColor));
        } else if ("PENDING".equals(item.getStatus())) {
            helper.setText(R.id.style, "已取消");
            helper.setTextColor(R.id.style, mContext.getColor(R.color.nftInfoExplainTextColor));
        } else if ("WAITING".equals(item.getStatus())) {
            helper.setText(R.id.style, "去支付");
            helper.setTextColor(R.id.style, mContext.getColor(R.color.firstTagTextColor));
        } else if ("CLOSED".equals(item.getStatus())) {
            helper.setText(R.id.style, "已取消");
            helper.setTextColor(R.id.style, mContext.getColor(R.color.nftInfoExplainTextColor));
        }
        itemLayout.setOnClickListener(view -> RouteNavigator.openOrderDetail("/ui/nftOrderDetail", item.getOrder_id()));
    }
}
