/*
 * Performs one blocking OkHttp request for a GlideUrl and hands Glide the body as a stream. Glide
 * calls loadData on a worker thread and may call cancel from another thread. Afterwards it calls
 * cleanup, which closes whatever loadData opened, and getId supplies the cache key for the result.
 */
package com.lanrerio.comic.utils.glide;

import com.bumptech.glide.Priority;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final com.bumptech.glide.load.model.GlideUrl model;
    private InputStream stream;
    private ResponseBody response;
    /**
     * Volatile because cancel runs on a different thread from loadData.
     */
    private volatile boolean canceled;

    public OkHttpStreamFetcher(OkHttpClient client, com.bumptech.glide.load.model.GlideUrl model) {
        this.client = client;
        this.model = model;
    }

    @Override public void cleanup() {
        try {
            if(stream != null) {
                stream.close();
            }
            if(response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override public void cancel() {
        canceled = true;
    }

    @Override public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());
        // Copies each header carried by the GlideUrl onto the request.
        for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // The flag is read only here, before the call starts, so a cancel after this point lets
        // the request run to the end. Returning null tells Glide there is no data.
        if (canceled) {
            return null;
        }
        Response response = client.newCall(request).execute();
        // The body is stored before the status check so that cleanup can still close it when the
        // request fails and the exception below is thrown.
        this.response = response.body();
        if (!response.isSuccessful() || this.response == null) {
            throw new IOException("Request failed with code: " + response.code());
        }

        stream = com.bumptech.glide.util.ContentLengthInputStream.obtain(this.response.byteStream(), this.response.contentLength());
        return stream;
    }

    @Override public String getId() {
        return model.getCacheKey();
    }
}
