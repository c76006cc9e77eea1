/*
 * Shows reader pages, one image per row, and sizes each row to its image. Each bind first hands
 * the URL and the progress view to ImageLoadListener, then loads the image with a Glide listener.
 * On success the listener stretches the image to the view width at its aspect ratio. On failure it
 * shows a reload layout and a toast. The reload button repeats both steps. setLoadListener needs
 * to be called before the first bind, because convert calls the listener without a null check.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReaderBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.glide.CMProgressView;
import com.lanrerio.comic.utils.glide.ProgressInterceptor;

public class ComicReaderAdapter extends BaseQuickAdapter<ReaderBean.ListBean, BaseViewHolder> {


    private ImageLoadListener loadListener;

    public ComicReaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReaderBean.ListBean item) {
        RelativeLayout reloadLayout = helper.getView(R.id.reload_layout);
        // Hidden at the start of each bind, because a recycled holder may still show a failed
        // page's reload layout.
        reloadLayout.setVisibility(View.GONE);
        Button reloadButton = helper.getView(R.id.reload_button);
        ImageView itemPic = helper.getView(R.id.item_pic);

        CMProgressView progressView = helper.getView(R.id.progressView);
        final String imageUrl = item.getImg();

        // Registered before the load starts. Both Glide callbacks later remove the progress
        // listener by the same URL.
        loadListener.onLoad(imageUrl, progressView);

        // Both callbacks return false, so Glide still places the result into the target itself.
        RequestListener listener = new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                ProgressInterceptor.removeListener(imageUrl);
                progressView.setVisibility(View.GONE);
                if(itemPic == null){
                    reloadLayout.setVisibility(View.GONE);
                    return false;
                }

                // FIT_XY stretches the bitmap to the bounds computed below.
                if (itemPic.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    itemPic.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                // Falls back to the item's height string when the drawable reports 0, and to 0
                // when that string is empty.
                int imgHeight = resource.getIntrinsicHeight();

                if (imgHeight == 0) {
                    imgHeight = TextUtils.isEmpty(item.getHeight()) ? 0 : Integer.parseInt(item.getHeight());
                }

                ViewGroup.LayoutParams lps = itemPic.getLayoutParams();
                // When the view has not been laid out yet its width is 0. In that case the item's
                // width minus horizontal padding is used instead.
                int width = itemPic.getWidth() - itemPic.getPaddingLeft() - itemPic.getPaddingRight();

                if (width == 0) {
                    width = TextUtils.isEmpty(item.getWidth()) ? 0 : Integer.parseInt(item.getWidth()) - itemPic.getPaddingLeft() - itemPic.getPaddingRight();
                }

                // Keeps the aspect ratio. For a 1080 px content width and an 800 by 2400 image,
                // height is round(2400 × 1080 / 800), which is 3240 px, and vertical padding is
                // added on top.
                int height = Math.round(imgHeight * ((float) width / resource.getIntrinsicWidth()));
                lps.height = height + itemPic.getPaddingTop() + itemPic.getPaddingBottom();

                itemPic.setLayoutParams(lps);
                reloadLayout.setVisibility(View.GONE);
                itemPic.setVisibility(View.VISIBLE);

                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                ProgressInterceptor.removeListener(imageUrl);
                progressView.setVisibility(View.GONE);
                itemPic.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
                // The message uses a 1-based page number, so position 0 reads as page 1.
                ToastUtil.showToast(mContext,"第"+(helper.getAdapterPosition()+1)+"张图片下载失败了");
                return false;
            }
        };

        ImageLoader.loadImageWithListener(mContext, imageUrl, itemPic, listener);

        // Retry hides the overlay, registers progress again and reloads with the same Glide
        // listener.
        reloadButton.setOnClickListener(v -> {
            reloadLayout.setVisibility(View.GONE);
            itemPic.setVisibility(View.VISIBLE);
            loadListener.onLoad(imageUrl, progressView);
            ImageLoader.loadImageWithListener(mContext, imageUrl, itemPic, listener);
        });
    }

    public void setLoadListener(ImageLoadListener listener) {
        this.loadListener = listener;
    }


    /**
     * Lets the host attach download-progress tracking to the progress view for a URL.
     */
    public interface ImageLoadListener {
        void onLoad(String url, CMProgressView progressView);
    }
}
