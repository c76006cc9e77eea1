/*
 * Replacement for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, not served by
 * any registry here): customLayout(view) is called with the inflated custom layout so the app can
 * wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
