/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for util.XPopupUtils; b(Context) = getWindowHeight.
 */
package com.lxj.xpopup.i;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class d_2 {
    private d_2() {
    }

    /** Height in pixels of the window area of the default display. */
    public static int b(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }
}
