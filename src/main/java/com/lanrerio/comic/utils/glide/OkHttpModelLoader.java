package com.lanrerio.comic.utils.glide;

import android.content.Context;

import c.b.a.u.j.l;
import c.b.a.u.j.m;

import g.z;

import java.io.InputStream;

public class OkHttpModelLoader implements l<c.b.a.u.j.d_2, InputStream> {

    public static class Factory implements m<c.b.a.u.j.d_2, InputStream> {
        private z client;

        public Factory() {
        }

        /**
         * Constructor for a new Factory that runs requests using the given client.
         */
        public Factory(z client) {
            this.client = client;
        }

        private synchronized z getClient() {
            if (client == null) {
                client = new z();
            }
            return client;
        }

        @Override
        public l<c.b.a.u.j.d_2, InputStream> a(Context context, c.b.a.u.j.c_2 multiFactory) {
            // The client is created at most once and then reused.
            return new OkHttpModelLoader(getClient());
        }

        @Override public void a() {
            // Do nothing.
        }
    }

    private z client;

    public OkHttpModelLoader(z client) {
        this.client = client;
    }

    @Override
    public c.b.a.u.h.c_2<InputStream> a(c.b.a.u.j.d_2 model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }
}
