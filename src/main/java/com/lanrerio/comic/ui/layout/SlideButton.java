/*
 * Wraps the support switch so its owner hears only the new on/off state. The constructor installs
 * one change listener on the switch that forwards each change to whatever OnCheckedListener is set
 * at that moment.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of a settings row: slides or taps between on and off and tells its listener
 * the new state.
 */
public class SlideButton extends SwitchCompat {
    private OnCheckedListener listener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener field is read when the change happens, so the listener can be set or
        // replaced after construction; with none set, the change is dropped.
        setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(isChecked);
            }
        });
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedListener {
        void onCheckedChanged(boolean isCheck);
    }
}
