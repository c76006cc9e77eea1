/*
 * Replacement for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, not served by
 * any registry here) under the obfuscated name e.a_2: a(view) = customLayout(view), called with the
 * inflated custom layout so the app can wire its own buttons.
 */
package com.bigkoo.pickerview.e;

import android.view.View;

public interface a_2 {
    void a(View v);
}
