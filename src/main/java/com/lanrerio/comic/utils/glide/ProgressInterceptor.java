package com.lanrerio.comic.utils.glide;

import g.c0;
import g.e0;
import g.f0;
import g.w;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 拦截器，返回值ProgressResponseBody，其中有监听器
 */
public class ProgressInterceptor implements w {

    //保存所有注册过的ProgressListener
    static final Map<String, ProgressListener> listeners = new HashMap<>();
    /**
     * 清空注册的监听器引用
     */
    public static void clearListeners(){
        listeners.clear();
    }

    @Override public e0
    intercept(w.a_2 chain) throws IOException {
        c0 request = chain.S();
        e0 originalResponse = chain.a(request);
        String key = request.h().toString();
        f0 body =  originalResponse.a();
        // 替换返回值body为ProgressResponseBody
        return originalResponse.l()
                .a(new ProgressResponseBody(key,body))
                .a();
    }

    public static void addListener(String key,ProgressListener listener) {
        listeners.put(key,listener);
    }

    public static void removeListener(String key) {
        listeners.remove(key);
    }

}
