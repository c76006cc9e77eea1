/*
 * Stand-in for the Umeng push OPPO channel (agoo; not served here, and the vendor's push service
 * cannot be reached): only the members this app calls. Registration with the vendor channel does nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

/**
 * register ignores context, appKey and appSecret and returns at once in this stub, whereas the
 * real agoo OPPO channel uses them to register with OPPO push.
 */
public class OppoRegister {

    private OppoRegister() {
    }

    /** Would register this device with the OPPO push service; nothing is registered here. */
    public static void register(Context context, String appKey, String appSecret) {
    }
}
