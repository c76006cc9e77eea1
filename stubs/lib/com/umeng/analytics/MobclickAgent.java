/*
 * Stand-in for the Umeng analytics SDK (not served here, and its service cannot be reached): only the
 * members this app calls. Events and page visits are neither sent nor stored.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** Would count a custom event; records nothing here. */
    public static void onEvent(Context context, String eventId) {
    }

    /** Would start a session for this activity; records nothing here. */
    public static void onResume(Context context) {
    }

    /** Would end the session of this activity; records nothing here. */
    public static void onPause(Context context) {
    }

    /** Would start timing a page; records nothing here. */
    public static void onPageStart(String viewName) {
    }

    /** Would end timing a page; records nothing here. */
    public static void onPageEnd(String viewName) {
    }
}
