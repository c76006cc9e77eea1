/*
 * Replacement for com.dovar.dtoast.DToast (not served by any registry here): hands on to
 * android.widget.Toast with the given custom view. make(context) returns the DToast itself, where
 * the library returns its IToast; the chain reads the same.
 *   setDuration(ms): up to 2000 ms is LENGTH_SHORT, else LONG
 */
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DToast {

    private final Context context;
    private View view;
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private int durationMs = 2000;
    private Toast toast;

    private DToast(Context context) {
        this.context = context;
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    public DToast setView(View view) {
        this.view = view;
        return this;
    }

    /** Sets text on the TextView with that id inside the custom view. */
    public DToast setText(int id, String text) {
        if (view != null) {
            View target = view.findViewById(id);
            if (target instanceof TextView) {
                ((TextView) target).setText(text);
            }
        }
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public DToast setDuration(int durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void show() {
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
