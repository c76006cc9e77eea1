/*
 * Wraps every response body in a ProgressResponseBody so that reads report progress. Listeners
 * live in a static map keyed by request URL, so callers add one before the load starts and remove
 * it afterwards.
 */
package com.lanrerio.comic.utils.glide;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 拦截器，返回值ProgressResponseBody，其中有监听器
 */
public class ProgressInterceptor implements Interceptor {

    //保存所有注册过的ProgressListener
    static final Map<String, ProgressListener> listeners = new HashMap<>();
    /**
     * 清空注册的监听器引用
     */
    public static void clearListeners(){
        listeners.clear();
    }

    @Override public Response
    intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        // The key is the request URL as given to the chain, so a listener must be registered under
        // that exact string. The body looks the listener up once, when the response arrives.
        String key = request.url().toString();
        ResponseBody body =  originalResponse.body();
        // 替换返回值body为ProgressResponseBody
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(key,body))
                .build();
    }

    public static void addListener(String key,ProgressListener listener) {
        listeners.put(key,listener);
    }

    public static void removeListener(String key) {
        listeners.remove(key);
    }

}
