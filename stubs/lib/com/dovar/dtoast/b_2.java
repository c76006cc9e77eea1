/*
 * Replacement for com.dovar.dtoast.DToast (not served by any registry here) under the obfuscated
 * name b_2: hands on to android.widget.Toast with the given custom view.
 *   a(Context) = make     a(View) = setView    a(id, text) = setText
 *   a(gravity, x, y) = setGravity    c(ms) = setDuration (up to 2000 ms: LENGTH_SHORT, else LONG)
 *   b() = show
 */
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class b_2 {

    private final Context context;
    private View view;
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private int durationMs = 2000;
    private Toast toast;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public b_2 a(View view) {
        this.view = view;
        return this;
    }

    /** Sets text on the TextView with that id inside the custom view. */
    public b_2 a(int id, String text) {
        if (view != null) {
            View target = view.findViewById(id);
            if (target instanceof TextView) {
                ((TextView) target).setText(text);
            }
        }
        return this;
    }

    public b_2 a(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public b_2 c(int durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void b() {
        toast = new Toast(context);
        if (view != null) {
            toast.setView(view);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.setDuration(durationMs <= 2000 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
