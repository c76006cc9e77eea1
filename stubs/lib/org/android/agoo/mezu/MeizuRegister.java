/*
 * Stand-in for the Umeng push Meizu channel (agoo; not served here, and the vendor's push service
 * cannot be reached): only the members this app calls. Registration with the vendor channel does nothing.
 */
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    private MeizuRegister() {
    }

    /** Would register this device with the Meizu push service; nothing is registered here. */
    public static void register(Context context, String appId, String appKey) {
    }
}
