/*
 * Stand-in for the Umeng push SDK (not served here, and its service cannot be reached): only the
 * members this app calls. Tags live on the push server, which this device never registered with, so
 * every tag operation answers failure (on the main thread, after the call returns).
 */
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addTags(TCallBack callBack, String... tags) {
        fail(callBack);
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        fail(callBack);
    }

    private void fail(final TCallBack callBack) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(false, new ITagManager.Result("fail", "push service not available: device not registered"));
            }
        });
    }
}
