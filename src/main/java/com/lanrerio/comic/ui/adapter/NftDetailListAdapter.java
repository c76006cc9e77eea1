/*
 * Shows each description image of an NFT detail at full width and, once Glide delivers the
 * picture, resizes the image view's height to match its aspect ratio. Load failures are reported
 * with a toast naming the image by its 1-based position.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftDetailBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.ToastUtil;

/**
 * @ClassName: NftDetailListAdapter
 * @Package: com.lanrerio.comic.ui.adapter
 * @Description: NFT详细信息列表详情
 */
public class NftDetailListAdapter extends BaseQuickAdapter<NftDetailBean.DescriptionEntity, BaseViewHolder> {

    public NftDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NftDetailBean.DescriptionEntity item) {
        final AppCompatImageView itemPic = helper.getView(R.id.item_pic);

        // A new listener is made for each bind so that it captures this row's image view and
        // holder.
        RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // FIT_XY stretches the drawable to the view bounds, so the height set below is
                // what keeps the picture undistorted.
                if (itemPic.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    itemPic.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                // The height follows from the content width. A view 1080 px wide with no padding
                // and a 540x800 image gives a scale of 2.0 and a content height of 1600 px, and
                // the padding is then added back for the final layout height. This needs the view
                // to have its measured width already.
                int vw = itemPic.getWidth() - itemPic.getPaddingLeft() - itemPic.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale);
                ViewGroup.LayoutParams params = itemPic.getLayoutParams();
                params.height = vh + itemPic.getPaddingTop() + itemPic.getPaddingBottom();
                itemPic.setLayoutParams(params);
                // Returning false lets Glide go on and put the drawable into the target as usual.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Adapter position 2 gives the message for image 3; the text says that image
                // failed to download.
                ToastUtil.showToast(mContext, "第" + (helper.getAdapterPosition() + 1) + "张图片下载失败了");
                return false;
            }
        };

        ImageLoader.loadImageWithListener(mContext, item.getUrl(), itemPic, requestListener);
    }

}
