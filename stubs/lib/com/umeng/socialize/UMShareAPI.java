/*
 * Stand-in for the Umeng share SDK (not served here, and its service cannot be reached): only the
 * members this app calls. No sign-in platform app (WeChat, QQ, Weibo) is installed here, so
 * getPlatformInfo answers onStart and then onError with a "not installed" error, unless a test has
 * called answerNextPlatformInfoForTest, which makes the next request answer onComplete with the given
 * data. Answers after onStart come on the main thread, after the call returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    /** Set by a test: the user data the next getPlatformInfo answers with. */
    private static Map<String, String> nextPlatformInfo;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Test hook: the next getPlatformInfo (any platform) answers onComplete with this data (e.g.
     * "openid", "access_token") instead of the "not installed" error. Only a test calls this.
     */
    public static synchronized void answerNextPlatformInfoForTest(Map<String, String> data) {
        nextPlatformInfo = new HashMap<>(data);
    }

    private static synchronized Map<String, String> takeNextPlatformInfo() {
        Map<String, String> data = nextPlatformInfo;
        nextPlatformInfo = null;
        return data;
    }

    /** Signs in with the platform's app and answers the user's profile. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> data = takeNextPlatformInfo();
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new Throwable(notInstalled(platform)));
                }
            }
        });
    }

    /** Forgets the sign-in kept for this platform; none is kept here, so this always completes. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /** Would hand a platform app's answer to the pending request; no platform app runs here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static String notInstalled(SHARE_MEDIA platform) {
        String app;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                app = "WeChat";
                break;
            case QQ:
            case QZONE:
                app = "QQ";
                break;
            default:
                app = "Weibo";
                break;
        }
        return app + " is not installed (" + platform + ")";
    }
}
