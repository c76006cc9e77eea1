/*
 * Binds each NFT banner entry to a banner page: it loads the entry's image and sends a tap to the
 * NFT detail screen with the entry's id.
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftBannerBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * NFT market banner pages: the banner image; a tap opens the NFT it shows.
 */
public class BannerAdapter extends BaseBannerAdapter<NftBannerBean.BannerEntity> {
    private final Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout, whatever the view type.
        return R.layout.item_nft_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<NftBannerBean.BannerEntity> holder, NftBannerBean.BannerEntity data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.image);
        ImageLoader.loadImage(context, data.getImg(), imageView);
        // The listener captures the entry bound at this position and is replaced on each bind. A
        // recycled page therefore opens the entry it currently shows.
        imageView.setOnClickListener(v -> RouteNavigator.openSpecialById("/ui/nftDetail", data.getId()));
    }
}
