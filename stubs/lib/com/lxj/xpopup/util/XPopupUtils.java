/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Height in pixels of the window area of the default display. */
    public static int getWindowHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }
}
