/*
 * Replacement for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView, not served by
 * any registry here): the settings the two builders collect and the picker views read.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean cancelable = true;
    public boolean cyclic;
    public boolean centerLabel = true;
    public boolean dialog;
    /** year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public String textSubmit;
    public String textCancel;
    /** Content text size in sp. */
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.WHITE;

    /**
     * Takes the context directly; the library's PickerOptions constructor takes a build type, and
     * its builders set the context field afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
