package com.lanrerio.comic.utils.glide;

import g.f0;
import g.x;

import h.a0;
import h.m;
import h.o;
import h.o0;
import h.s;

import java.io.IOException;

/** 自定义一个ResponseBody，在其中回调加载的进度 */
public class ProgressResponseBody extends f0 {
    private o bufferedSource;
    private f0 body;
    private ProgressListener listener;

    public ProgressResponseBody(String key,f0 body) {
        this.body = body;
        listener = ProgressInterceptor.listeners.get(key);
    }

    @Override
    public x e() {
        return body.e();
    }

    @Override
    public long d() {
        return body.d();
    }

    @Override
    public o f() {
        if (null == bufferedSource) {
            bufferedSource = a0.a(new ProgressSource(body.f()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends s {
        int lastPercent;
        long totalBytes = 0L;

        ProgressSource(o0 delegate) {
            super(delegate);
        }

        @Override public long c(m sink, long byteCount) throws IOException {
            long bytesRead = super.c(sink, byteCount);
            if(listener == null){
                return bytesRead;
            }
            long contentLength = ProgressResponseBody.this.body.d();
            if (bytesRead == -1) { // this source is exhausted
                totalBytes = contentLength;
            } else {
                totalBytes += bytesRead;
            }
            int percent = (int) (totalBytes * 100f / contentLength);
            if (ProgressResponseBody.this.listener != null && percent != lastPercent) {
                ProgressResponseBody.this.listener.onProgress(percent);
            }
            if (ProgressResponseBody.this.listener != null && totalBytes == contentLength) {
                ProgressResponseBody.this.listener = null;
            }
            lastPercent = percent;
            return bytesRead;
        }
    }
}
