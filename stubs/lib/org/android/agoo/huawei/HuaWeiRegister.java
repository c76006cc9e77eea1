/*
 * Stand-in for the Umeng push Huawei channel (agoo; not served here, and the vendor's push service
 * cannot be reached): only the members this app calls. Registration with the vendor channel does nothing.
 */
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    /** Would register this device with the Huawei push service; nothing is registered here. */
    public static void register(Context context) {
    }
}
