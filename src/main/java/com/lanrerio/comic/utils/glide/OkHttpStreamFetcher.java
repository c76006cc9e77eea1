package com.lanrerio.comic.utils.glide;

import c.b.a.p;

import g.c0;
import g.e0;
import g.f0;
import g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements c.b.a.u.h.c_2<InputStream> {
    private final z client;
    private final c.b.a.u.j.d_2 model;
    private InputStream stream;
    private f0 response;
    private volatile boolean canceled;

    public OkHttpStreamFetcher(z client, c.b.a.u.j.d_2 model) {
        this.client = client;
        this.model = model;
    }

    @Override public void b() {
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

    @Override public InputStream a(p priority) throws Exception {
        c0.a_2 requestBuilder = new c0.a_2().b(model.c());
        for (Map.Entry<String, String> headerEntry : model.b().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.a(key, headerEntry.getValue());
        }
        c0 request = requestBuilder.a();
        if (canceled) {
            return null;
        }
        e0 response = client.a(request).execute();
        this.response = response.a();
        if (!response.i() || this.response == null) {
            throw new IOException("Request failed with code: " + response.e());
        }

        stream = c.b.a.a0.b_2.a(this.response.a(), this.response.d());
        return stream;
    }

    @Override public String a() {
        return model.a();
    }
}
