/*
 * Replacement for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView, not
 * served by any registry here); the app only passes it as a lambda.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
