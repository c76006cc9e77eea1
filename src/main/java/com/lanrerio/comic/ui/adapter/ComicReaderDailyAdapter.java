/*
 * Binds each ReaderBean.JapanListBean page to a zoomable PhotoView, loading its image URL through
 * ImageLoader with a Glide RequestListener. Before every load the ProgressListener receives the
 * URL and the row's CMProgressView. On success the progress view hides and the PhotoView is
 * resized to keep the picture's aspect ratio at the view's width. On failure a reload layout
 * replaces the image, and its button repeats the same progress-then-load sequence.
 * setProgressListener must be called before any row binds, because convert uses that listener
 * without a null check; the tap listener is optional.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReaderBean;
import com.lanrerio.comic.ui.layout.photoview.PhotoView;
import com.lanrerio.comic.utils.glide.CMProgressView;
import com.lanrerio.comic.utils.glide.ProgressInterceptor;
import com.lanrerio.comic.utils.ImageLoader;

public class ComicReaderDailyAdapter extends BaseQuickAdapter<ReaderBean.JapanListBean, BaseViewHolder> {
    /**
     * Optional; photo taps are dropped while this is null.
     */
    private TapListener tapListener;
    /**
     * Required before binding; convert and the reload button call it unconditionally.
     */
    private ProgressListener progressListener;

    public ComicReaderDailyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReaderBean.JapanListBean itemData) {
        PhotoView imageView = holder.getView(R.id.item_pic);
        RelativeLayout reloadLayout = holder.getView(R.id.reload_layout);
        // Reset on every bind because a recycled holder may still show the failure state of the
        // item it last displayed.
        reloadLayout.setVisibility(View.GONE);
        Button reloadBtn = holder.getView(R.id.reload_button);
        CMProgressView progressView = holder.getView(R.id.progressView);
        final String imageUrl = itemData.getImg();
        // Called before the load starts, so the URL is paired with this row's progress view before
        // any data arrives.
        progressListener.showProgress(imageUrl, progressView);
        // One listener instance serves both the first load and every retry from the reload button,
        // so both paths end in the same callbacks.
        RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
            // Failure path: the progress entry for this URL is removed, and the image is swapped
            // for the reload layout.
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                ProgressInterceptor.removeListener(imageUrl);
                progressView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // Returning false leaves Glide's own failure handling in place.
                return false;
            }

            // Success path: the view height is scaled from the drawable's intrinsic size.
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                ProgressInterceptor.removeListener(imageUrl);
                progressView.setVisibility(View.GONE);
                if (imageView == null) {
                    reloadLayout.setVisibility(View.GONE);
                    return false;
                }

                // FIT_XY is safe here because the height set below already matches the picture's
                // proportions, so stretching to fill does not distort it.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                int vHeight = resource.getIntrinsicHeight();
                int vWidth = resource.getIntrinsicWidth();
                int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                ViewGroup.LayoutParams p = imageView.getLayoutParams();
                // Example: a 800x1200 image in a view 1080 px wide with no padding gives 1200 *
                // (1080 / 800) = 1620 px, plus top and bottom padding.
                p.height = Math.round(vHeight * (viewWidth / (float) vWidth)) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(p);

                reloadLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Returning false lets Glide put the drawable into the target itself.
                return false;
            }
        };
        ImageLoader.loadImageWithListenerAll(mContext, imageUrl, imageView, listener);

        // Retry restores the image view, re-registers progress for the same URL and reloads with
        // the same listener.
        reloadBtn.setOnClickListener(v -> {
            reloadLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            progressListener.showProgress(imageUrl, progressView);
            ImageLoader.loadImageWithListenerAll(mContext, imageUrl, imageView, listener);
        });

        // The x and y values from PhotoView are passed through unchanged.
        imageView.setOnPhotoTapListener((view, x, y) -> {
            if (tapListener != null) {
                tapListener.onPhotoTap(x, y);
            }
        });
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Implemented by the host to connect a URL's download progress to a row's CMProgressView.
     */
    public interface ProgressListener {
        void showProgress(String imageUrl, CMProgressView progressView);
    }

    public interface TapListener {
        void onPhotoTap(float x, float y);
    }
}
