/*
 * Replacement for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView, not
 * served by any registry here); the app only passes it as a lambda.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
