/*
 * Loads every picture the picker asks for with Glide into the given ImageView, tied to the
 * context's lifecycle; the single instance is created on the first getInstance. Previews load the
 * image whole, while folder covers and grid thumbnails are centre-cropped to fill their cells.
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loading, done with the app's Glide: previews, folder covers and
 * grid thumbnails.
 */
public class PictureImageEngine implements ImageEngine {
    private static PictureImageEngine instance;

    private PictureImageEngine() {
    }

    public static PictureImageEngine getInstance() {
        // The check is repeated inside the lock so two threads arriving together still create only
        // one engine.
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }

    /** A preview picture, whole. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A preview picture; long pictures are shown in the plain image view too. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is hidden and the plain view shown, so exactly one of the two is
        // visible for a long picture.
        if (longImageView != null) {
            longImageView.setVisibility(android.view.View.GONE);
        }
        imageView.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
    }

    /** An album's cover in the folder list. */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to cover the view and cuts off the overflow, so covers of
        // any aspect ratio fill the same box.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** A thumbnail in the picking grid. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
