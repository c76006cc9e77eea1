/*
 * Plugs an OkHttp client carrying ProgressInterceptor into Glide, so every GlideUrl load goes
 * through OkHttpModelLoader and its body can report download progress.
 */
package com.lanrerio.comic.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import okhttp3.OkHttpClient;

import java.io.InputStream;

public class MyGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(new ProgressInterceptor());

        OkHttpClient httpClient = okHttpBuilder.build();

        // Replaces Glide's loader for GlideUrl to InputStream, so the factory hands this one
        // shared client to every loader it builds.
        glide.register(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new OkHttpModelLoader.Factory(httpClient));
    }
}
