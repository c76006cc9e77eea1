/*
 * Stand-in for the Umeng push Xiaomi channel (agoo; not served here, and the vendor's push service
 * cannot be reached): only the members this app calls. Registration with the vendor channel does nothing.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * register ignores context, appId and appKey and returns at once in this stub, whereas the real
 * agoo Xiaomi channel uses them to register with Xiaomi push.
 */
public class MiPushRegistar {

    private MiPushRegistar() {
    }

    /** Would register this device with the Xiaomi push service; nothing is registered here. */
    public static void register(Context context, String appId, String appKey) {
    }
}
