package com.lanrerio.comic.utils.glide;

import android.content.Context;

import c.b.a.l;
import c.b.a.m;

import g.z;

import java.io.InputStream;

public class MyGlideModule implements c.b.a.w.a_2 {
    @Override
    public void a(Context context, m builder) {

    }

    @Override
    public void a(Context context, l glide) {
        z.b_2 okHttpBuilder = new z.b_2();
        okHttpBuilder.a(new ProgressInterceptor());

        z httpClient = okHttpBuilder.a();

        glide.a(c.b.a.u.j.d_2.class, InputStream.class, new OkHttpModelLoader.Factory(httpClient));
    }
}
