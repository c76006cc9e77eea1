/*
 * Stand-in for the Umeng share SDK (not served here, and its service cannot be reached): only the
 * members this app calls. No platform app is installed here, so share() answers onStart and then
 * onError with a "not installed" error, unless a test has called answerNextShareForTest, which makes
 * the next share answer onResult. Answers after onStart come on the main thread, after the call
 * returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** Set by a test: the next share succeeds. */
    private static boolean nextShareSucceeds;

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next share() answers onResult instead of the "not installed" error. */
    public static synchronized void answerNextShareForTest() {
        nextShareSucceeds = true;
    }

    private static synchronized boolean takeNextShareSucceeds() {
        boolean succeeds = nextShareSucceeds;
        nextShareSucceeds = false;
        return succeeds;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        final boolean succeeds = takeNextShareSucceeds();
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (succeeds) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new Throwable(UMShareAPI.notInstalled(target)));
                }
            }
        });
    }
}
