/*
 * Adapts OkHttp to Glide's model-loader contract. The Factory holds one client, every loader it
 * builds shares that client, and each load gets a fresh OkHttpStreamFetcher for the requested
 * GlideUrl.
 */
package com.lanrerio.comic.utils.glide;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import okhttp3.OkHttpClient;

import java.io.InputStream;

public class OkHttpModelLoader implements ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {

    public static class Factory implements ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
        private OkHttpClient client;

        /**
         * Leaves the client null, so on first build getClient creates a plain OkHttpClient without
         * ProgressInterceptor.
         */
        public Factory() {
        }

        /**
         * Constructor for a new Factory that runs requests using the given client.
         */
        public Factory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Synchronized so that concurrent builds on the no-argument path create and keep a single
         * client instead of two.
         */
        private synchronized OkHttpClient getClient() {
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }

        @Override
        public ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(Context context, com.bumptech.glide.load.model.GenericLoaderFactory multiFactory) {
            // The client is created at most once and then reused.
            return new OkHttpModelLoader(getClient());
        }

        @Override public void teardown() {
            // Do nothing.
        }
    }

    private OkHttpClient client;

    public OkHttpModelLoader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Width and height are ignored, so the full resource is always fetched. The fetcher is new on
     * each call because it holds per-request stream state.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> getResourceFetcher(com.bumptech.glide.load.model.GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }
}
