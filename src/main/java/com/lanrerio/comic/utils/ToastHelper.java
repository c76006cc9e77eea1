/*
 * Shows a short toast and posts its cancel on the main looper after durationMs. Cancelling can
 * only end the toast earlier, so a duration longer than LENGTH_SHORT still ends when the toast
 * itself does; each show posts its own cancel.
 */
package com.lanrerio.comic.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast over an activity that is cancelled after the given number of milliseconds.
 */
public class ToastHelper {
    private final Toast toast;
    private final long durationMs;

    private ToastHelper(Toast toast, long durationMs) {
        this.toast = toast;
        this.durationMs = durationMs;
    }

    public static ToastHelper createForActivity(Activity activity, String message, long durationMs) {
        return new ToastHelper(Toast.makeText(activity, message, Toast.LENGTH_SHORT), durationMs);
    }

    public void show() {
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMs);
    }
}
