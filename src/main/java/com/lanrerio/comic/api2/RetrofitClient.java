/*
 * Builds the app's single Retrofit on first use and hands out service proxies from it. getInstance
 * is synchronized so two threads cannot build two clients. The constructor reads the base URL
 * through EApplication.mContext, which must therefore be set before the first call.
 */
package com.lanrerio.comic.api2;

import com.lanrerio.comic.R;
import com.lanrerio.comic.application.EApplication;
import com.lanrerio.comic.network.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The base URL is the base_url setting in res/values; every request
 * carries the device parameters of HeaderInterceptor.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // Connect, read and write each wait at most 20 seconds; a slower request fails with an
        // exception that carries no '@'.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(EApplication.mContext.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Each call makes a new proxy of the interface; its methods can return Observables because of
     * the RxJava adapter, and bodies are parsed by the default Gson.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
