/*
 * Callback that receives whole download percentages from ProgressResponseBody.
 */
package com.lanrerio.comic.utils.glide;

/**
 * description : 加载进度监听
 */
public interface ProgressListener {
    void onProgress(int progress);
}
