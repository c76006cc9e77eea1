/*
 * Binds each ReaderBean.ListBean page to a zoomable PhotoView, loading its image URL through
 * ImageLoader with a Glide RequestListener. Before every load the ProgressListener receives the
 * URL and the row's CMProgressView. On success the progress view hides and the PhotoView height is
 * set to keep the image's aspect ratio at the view's width. On failure a reload layout replaces
 * the image, and its button repeats the progress-then-load sequence. setProgressListener must be
 * set before binding, since convert calls it without a null check; the tap listener is optional.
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

public class ComicReaderHorAdapter extends BaseQuickAdapter<ReaderBean.ListBean, BaseViewHolder> {
    /**
     * Optional; taps are ignored while it is null.
     */
    private TapListener tapListener;
    /**
     * Must be set before the first bind; convert and the reload button call it unconditionally.
     */
    private ProgressListener progressListener;

    public ComicReaderHorAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReaderBean.ListBean itemData) {
        PhotoView imageView = holder.getView(R.id.item_pic);
        RelativeLayout reloadLayout = holder.getView(R.id.reload_layout);
        // Hidden on every bind so a recycled holder does not keep the failure layout of its
        // previous item.
        reloadLayout.setVisibility(View.GONE);
        Button reloadBtn = holder.getView(R.id.reload_button);
        CMProgressView progressView = holder.getView(R.id.progressView);
        final String imageUrl = itemData.getImg();
        // Pairs this URL with the row's progress view before the request begins.
        progressListener.showProgress(imageUrl, progressView);
        // Shared by the initial load and every retry, so both paths end in the same callbacks.
        RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
            // Failure path: the progress entry for the URL is removed and the reload layout takes
            // the image's place.
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                ProgressInterceptor.removeListener(imageUrl);
                progressView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // Returning false keeps Glide's default failure handling.
                return false;
            }

            // Success path: the view is resized to the image's proportions before it is shown.
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                ProgressInterceptor.removeListener(imageUrl);
                progressView.setVisibility(View.GONE);
                if (imageView == null) {
                    reloadLayout.setVisibility(View.GONE);
                    return false;
                }

                // Stretching is correct only because the height computed below already matches the
                // image's ratio.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                int vHeight = resource.getIntrinsicHeight();
                int vWidth = resource.getIntrinsicWidth();
                int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                ViewGroup.LayoutParams p = imageView.getLayoutParams();
                // Example: a 720x2000 image in a 1080 px wide view without padding gives 2000 *
                // 1.5 = 3000 px, plus vertical padding.
                p.height = Math.round(vHeight * (viewWidth / (float) vWidth)) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(p);

                reloadLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Returning false lets Glide set the drawable on the target itself.
                return false;
            }
        };
        ImageLoader.loadImageWithListenerAll(mContext, imageUrl, imageView, listener);

        // Retry shows the image view again, re-registers progress and reloads the same URL with
        // the same listener.
        reloadBtn.setOnClickListener(v -> {
            reloadLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            progressListener.showProgress(imageUrl, progressView);
            ImageLoader.loadImageWithListenerAll(mContext, imageUrl, imageView, listener);
        });

        // Coordinates from PhotoView are forwarded unchanged.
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
