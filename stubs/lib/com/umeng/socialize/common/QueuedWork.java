/*
 * Stand-in for the Umeng share SDK (not served here, and its service cannot be reached): only the
 * members this app calls. The switch that made the SDK run its work on a thread pool; nothing reads it.
 */
package com.umeng.socialize.common;

public class QueuedWork {

    public static boolean isUseThreadPool;

    private QueuedWork() {
    }
}
