/*
 * Stand-in for the Umeng push Meizu channel (agoo; not served here, and the vendor's push service
 * cannot be reached): only the members this app calls. The receiver of Meizu push broadcasts; none
 * arrive here, and any broadcast it gets is ignored.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
