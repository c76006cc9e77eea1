/*
 * Appends the same device and app query parameters to every outgoing OkHttp request before passing
 * it down the chain.
 */
package com.lanrerio.comic.network;

import androidx.annotation.NonNull;

import com.lanrerio.comic.utils.DeviceUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request oldRequest = chain.request();
        return chain.proceed(addParam(oldRequest));
    }

    /**
     * 为每个请求添加必要参数
     */
    private Request addParam(Request oldRequest) {
        // addQueryParameter appends rather than replaces, so a request already carrying one of
        // these names sends it twice; the values are read from DeviceUtil on every request.
        HttpUrl.Builder httpBuilder = oldRequest.url().newBuilder()
                .addQueryParameter("platform", "android")
                .addQueryParameter("channel", "")
                .addQueryParameter("mid", DeviceUtil.getImei())
                .addQueryParameter("sys", DeviceUtil.getOsVersion())
                .addQueryParameter("vr", DeviceUtil.getVersionName());
        // Building from the old request keeps its headers, method and body; only the URL changes.
        return oldRequest.newBuilder()
                .method(oldRequest.method(), oldRequest.body())
                .url(httpBuilder.build())
                .build();
    }
}
