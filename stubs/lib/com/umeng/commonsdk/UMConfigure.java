/*
 * Stand-in for the Umeng common SDK (not served here, and its service cannot be reached): only the
 * members this app calls. Initialisation connects to nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private UMConfigure() {
    }

    /** Would start the Umeng SDKs with this app key; nothing is started here. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** Would turn the SDK's own logging on or off; there is none here. */
    public static void setLogEnabled(boolean enabled) {
    }
}
