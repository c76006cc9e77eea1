/*
 * Forwards a response body unchanged while counting the bytes read through it and turning them
 * into percentages for the listener. The listener is looked up under the request URL at
 * construction, so one registered after the response arrives is never called.
 */
package com.lanrerio.comic.utils.glide;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Okio;
import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.ForwardingSource;

import java.io.IOException;

/** 自定义一个ResponseBody，在其中回调加载的进度 */
public class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private ResponseBody body;
    private ProgressListener listener;

    public ProgressResponseBody(String key,ResponseBody body) {
        this.body = body;
        listener = ProgressInterceptor.listeners.get(key);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once, so repeated source() calls share one buffered stream and one running byte
        // count.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(new ProgressSource(body.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        int lastPercent;
        long totalBytes = 0L;

        ProgressSource(Source delegate) {
            super(delegate);
        }

        @Override public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            if(listener == null){
                return bytesRead;
            }
            long contentLength = ProgressResponseBody.this.body.contentLength();
            if (bytesRead == -1) { // this source is exhausted
                // At end of stream the total is set to the full length, so the final callback
                // reports 100.
                totalBytes = contentLength;
            } else {
                totalBytes += bytesRead;
            }
            // For example, 500 of 2000 bytes gives 25. The listener is called only when the
            // percent changes, and because lastPercent starts at 0, a 0% reading is never
            // reported.
            int percent = (int) (totalBytes * 100f / contentLength);
            if (ProgressResponseBody.this.listener != null && percent != lastPercent) {
                ProgressResponseBody.this.listener.onProgress(percent);
            }
            if (ProgressResponseBody.this.listener != null && totalBytes == contentLength) {
                // Dropping the listener once the full length is reached stops further callbacks,
                // including a repeat at end of stream.
                ProgressResponseBody.this.listener = null;
            }
            lastPercent = percent;
            return bytesRead;
        }
    }
}
