/*
 * Static helpers that start Glide image requests, save bitmaps to files and decode images from
 * bytes or base64 text. Each loader returns without doing anything when the context is null;
 * otherwise it builds a Glide request tied to that context and puts the result into the given
 * ImageView. The rounded loaders chain CenterCrop with RoundedCornerTransformation, which rounds
 * only the top corners, or with SimpleRoundedCornerTransformation, which rounds all four.
 * downloadImage decodes a URL to a Bitmap and hands it to saveBitmapToDownloads, which keeps one
 * JPEG under the download folder and records its source URL in Hawk under "download_image_url".
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanrerio.comic.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import com.orhanobut.hawk.Hawk;

/**
 * Glide图片加载工具类
 * <p>
 * 提供图片加载、圆角处理、头像加载、图片下载等功能
 * </p>
 */
public class ImageLoader {

    //使用Glide加载图片
    public static void loadImage(Context context, String url, ImageView iv) {
        // Glide.with(context) ties the request to that context's lifecycle. SOURCE keeps only the
        // original downloaded data on disk, so each display decodes and center-crops again from
        // that copy.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).placeholder(new com.why94.glide.drawable.GlidePlaceholderDrawable(context.getResources(), R.drawable.icon_default_pic)).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(iv);
    }

    //使用Glide加载图片，不带默认图
    public static void loadOriginalImage(Context context, String url, ImageView iv) {
        // Same chain as loadImage but with no placeholder, so the view keeps its current content
        // until the load finishes.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(iv);
    }

    //向Glide中加入监听事件
    public static void loadImageWithListener(Context context, String url, ImageView iv, com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> listener) {
        // skipMemoryCache(true) sends every call to the disk cache or the network, and ALL stores
        // both the source and the transformed result. Integer.MIN_VALUE is Glide's SIZE_ORIGINAL
        // value, so the image is decoded at full size rather than at the view's size, and
        // fitCenter then scales it to fit inside the view.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).listener(listener).placeholder(R.drawable.img_default)
                    .skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .dontAnimate().fitCenter().into(iv);
    }

    //直接加载图片，适用于一般情况
    public static void loadImageDirect(Context context, String url, ImageView iv) {
        // No placeholder, transformation or cache option is set, so Glide's defaults apply to
        // every step.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).into(iv);
    }

    /**
     * 使用Glide加载用户头像
     *
     * @param context 上下文对象
     * @param url     头像URL地址
     * @param iv      目标ImageView
     */
    public static void loadUserHeader(final Context context, String url, ImageView iv) {
        // asBitmap makes the result a Bitmap so it can be wrapped in a drawable below. The
        // placeholder and error image are the same icon, so a failed or empty URL still leaves a
        // default avatar in the view.
        if (context != null)
            com.bumptech.glide.Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.user_header_icon)
                    .error(R.drawable.user_header_icon)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(iv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Overriding setResource replaces the default bitmap display: the
                            // bitmap is wrapped in a RoundedBitmapDrawable and setCircular clips
                            // it to a circle before it is set on the view.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv.setImageDrawable(circularBitmapDrawable);
                        }
                    });
    }

    //使用Glide加载带默认图的图片
    public static void loadImageWithDefault(Context context, String url, ImageView iv) {
        // Builds exactly the same request as loadImage.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).placeholder(new com.why94.glide.drawable.GlidePlaceholderDrawable(context.getResources(), R.drawable.icon_default_pic)).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(iv);
    }

    //向Glide中加入监听事件
    public static void loadImageWithListenerAll(Context context, String url, ImageView iv, com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> listener) {
        // Same as loadImageWithListener without the size override, so Glide decodes the image at
        // the view's measured size.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).listener(listener).placeholder(R.drawable.img_default)
                    .skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .dontAnimate().fitCenter().into(iv);
    }

    //圆角图片加载，只保留上方圆角
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // Transformations run in array order: CenterCrop first crops to the target size, then
        // RoundedCornerTransformation rounds the top corners of that cropped bitmap. The radius is
        // in dp and is scaled to pixels by the transformation.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).placeholder(R.drawable.icon_default_small_pic).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornerTransformation(context, radius)}).into(imageView);
    }

    //使用Glide加载带默认图的图片
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        // Same as loadImage without centerCrop, so Glide's default fitting is used.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).placeholder(new com.why94.glide.drawable.GlidePlaceholderDrawable(context.getResources(), R.drawable.icon_default_pic)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
    }

    //加载本地资源图片
    public static void loadResourceImage(Context context, int resourceId, ImageView imageView) {
        // Integer.valueOf boxes the id so Glide's load(Integer) overload reads it as a drawable
        // resource rather than a URL.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(resourceId)).centerCrop().dontAnimate().into(imageView);
    }

    /**
     * Uses the one-argument SimpleRoundedCornerTransformation, whose radius is 0, so the corners
     * are drawn square.
     */
    public static void loadRoundedResourceImage(Context context, int resourceId, ImageView imageView) {
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(resourceId)).centerCrop().transform(new BitmapTransformation[]{new SimpleRoundedCornerTransformation(context)}).dontAnimate().into(imageView);
    }

    /**
     * Passes load callbacks to the listener and caches only the source data; there is no
     * placeholder, so the view keeps its old content while loading.
     */
    public static void loadImageWithListenerSource(Context context, String url, ImageView iv, com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> listener) {
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).listener(listener).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).dontAnimate().into(iv);
    }

    //小圆角图片加载
    public static void loadRoundedSmallImage(Context context, String url, int radius, ImageView imageView) {
        // Same as loadRoundedImage but all four corners are rounded, with radius in dp.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).placeholder(R.drawable.icon_default_small_pic).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new SimpleRoundedCornerTransformation(context, radius)}).into(imageView);
    }

    //带有默认图的圆角图片加载
    public static void loadRoundedImageWithDefault(Context context, String url, int radius, ImageView imageView) {
        // Differs from loadRoundedSmallImage only in the placeholder drawable.
        if (context != null)
            com.bumptech.glide.Glide.with(context).load(url).placeholder(R.drawable.icon_default_pic).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new SimpleRoundedCornerTransformation(context, radius)}).into(imageView);
    }

    /**
     * 下载图片
     *
     * @param context  上下文
     * @param imageUrl 图片地址
     */
    public static void downloadImage(final Context context, final String imageUrl) {
        // SimpleTarget has no view, so the decoded bitmap only reaches onResourceReady and is
        // saved from there. A failed load never calls onResourceReady, so nothing is saved.
        if (context != null)
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            //获取图片Bitmap
                            saveBitmapToDownloads(context, resource, imageUrl);
                        }
                    });
    }

    /**
     * 保存位图到下载目录
     *
     * @param context  上下文
     * @param bmp      位图对象
     * @param imageUrl 图片地址
     */
    public static void saveBitmapToDownloads(Context context, Bitmap bmp
            , String imageUrl) {
        //删除之前下载的文件
        String removePath = FileUtils.getExternalFilesPath(context) + "download/";
        // The whole download folder is deleted first, so at most one downloaded image exists at a
        // time. The later mkdirs recreates the folder before the file is written.
        FileUtils.deleteDir(removePath);
        FileOutputStream fos = null;
        try {
            String dataPath = FileUtils.getExternalFilesPath(context) + "download/";
            File dirFile = new File(dataPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dataPath, "downloadImage.jpg");
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. JPEG stores no alpha channel.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The URL is recorded only after compress, flush and close have all returned. If any
            // of them throws, this put is skipped even though the old folder was already deleted.
            Hawk.put("download_image_url", imageUrl);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将位图以PNG格式保存到指定路径
     *
     * @param bmp  位图对象
     * @param path 文件路径
     */
    public static void saveBitmapToFile(Bitmap bmp, String path) {
        // The parent directory is not created here; if it does not exist, the
        // FileNotFoundException is printed and nothing is written. The finally block closes the
        // stream on every path. PNG is lossless, so the quality argument has no effect.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(path));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 字节数组解码为图片
     *
     * @param base64Data byte[]
     * @return bitmap
     */
    public static Bitmap decodeBytes(byte[] base64Data) {
        // A zero-length array returns null without calling the decoder. Bytes that are not a
        // decodable image also give null, because decodeByteArray returns null.
        if (base64Data.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(base64Data, 0, base64Data.length);
            return bitmap;
        }
        return null;
    }

    //base转bitmap
    public static Bitmap decodeBase64(String base64Data) {
        // The input must contain a comma: only the text between the first and second comma is
        // base64-decoded, as in "prefix,payload". With no comma, index 1 is out of range and an
        // ArrayIndexOutOfBoundsException is thrown. Invalid base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] imageAsBytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
        //解码
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        return bitmap;
    }

}
