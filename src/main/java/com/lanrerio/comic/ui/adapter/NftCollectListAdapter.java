/*
 * Binds a collected NFT row: rounded cover, title, serial number, price with a ¥ prefix, order
 * number, time, chain hash, and a state label driven by status. Status "0" shows "issuing" and
 * hides the hash row. Status "1" shows "issued", shows the hash row, and makes a tap open the
 * collection detail by collection id.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftCollectListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * @ClassName: NftCollectListAdapter
 * @Package: com.lanrerio.comic.ui.adapter
 * @Description: 作品集列表Adapter
 */
public class NftCollectListAdapter extends BaseQuickAdapter<NftCollectListBean.ListEntity, BaseViewHolder> {

    /**
     * These hold the views of the row bound most recently; they are reassigned at the start of
     * every convert call and used only within it.
     */
    private AppCompatImageView coverImage;
    private RelativeLayout hashLayout, itemLayout;

    public NftCollectListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NftCollectListBean.ListEntity item) {
        coverImage = helper.getView(R.id.image);
        itemLayout = helper.getView(R.id.item_layout);
        hashLayout = helper.getView(R.id.hash_layout);

        ImageLoader.loadRoundedImageWithDefault(mContext, item.getCollection_app_cover(), 6, coverImage);
        helper.setText(R.id.title, item.getCollection_title());
        helper.setText(R.id.notice, item.getSerial_number());
        helper.setText(R.id.price, "¥" + item.getPrice());
        helper.setText(R.id.order, item.getOut_trade_no());
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.hash, item.getAntchain_hash());
        // Only "0" and "1" are handled; any other status leaves the state text and hash visibility
        // as the recycled view had them.
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.state, "发放中");
                hashLayout.setVisibility(View.GONE);
                break;
            case "1":
                helper.setText(R.id.state, "已发放");
                hashLayout.setVisibility(View.VISIBLE);
                break;
        }
        itemLayout.setOnClickListener(view -> {
            // The status is checked at tap time, so tapping a row that is still being issued does
            // nothing.
            if ("1".equals(item.getStatus())) {
                RouteNavigator.openSearchById("/ui/nftCollectDetail", item.getCollection_id());
            }
        });
    }
}
