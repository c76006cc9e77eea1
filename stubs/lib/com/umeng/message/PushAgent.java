/*
 * Stand-in for the Umeng push SDK (not served here, and its service cannot be reached): only the
 * members this app calls. Registration cannot reach the push service, so register() answers
 * onFailure (on the main thread, after the call returns) and no device token is ever given. No push
 * arrives; a test can act out a tap on a notification with clickNotificationForTest.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

public class PushAgent {

    private static PushAgent instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    /** The one agent of the process; context may be null. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "push service not available");
            }
        });
    }

    /** Would report an app start to the push service; nothing is sent here. */
    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /**
     * Test hook: acts as if the user tapped a notification carrying this message, handing it to the
     * handler last set with setNotificationClickHandler. Only a test calls this.
     */
    public static void clickNotificationForTest(Context context, UMessage message) {
        UmengNotificationClickHandler handler = getInstance(context).notificationClickHandler;
        if (handler != null) {
            handler.launchApp(context, message);
        }
    }
}
