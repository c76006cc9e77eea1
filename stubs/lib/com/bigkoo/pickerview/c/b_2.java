/*
 * Replacement for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView, not served
 * by any registry here) under the obfuscated name c.b_2: only the setters EditInfoActivity calls,
 * by their letters.
 *   a(layoutRes, CustomListener) = setLayoutRes   a(boolean[]) = setType
 *   d(int) = setContentTextSize                   c(boolean) = setCyclic
 *   a(float) = setLineSpacingMultiplier           j(int) / c(int) = setTextColorCenter / setTextColorOut
 *   m(int) / b(int) = setBgColor / setTitleBgColor a(String...) = setLabel
 *   b(boolean) = isCenterLabel (guess)            d(boolean) = isDialog (guess)
 *   a(boolean) = setOutSideCancelable             a(ViewGroup) = setDecorView   a() = build
 */
package com.bigkoo.pickerview.c;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.e.OnTimeSelectListener;
import com.bigkoo.pickerview.g.c_2;

public class b_2 {

    private final PickerOptions options;

    public b_2(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public b_2 a(int layoutRes, com.bigkoo.pickerview.e.a_2 customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    public b_2 a(boolean[] type) {
        if (type != null && type.length == 6) {
            options.type = type.clone();
        }
        return this;
    }

    public b_2 d(int textSizeSp) {
        options.textSizeContent = textSizeSp;
        return this;
    }

    public b_2 c(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public b_2 a(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public b_2 j(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public b_2 c(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public b_2 m(int bgColor) {
        options.bgColorWheel = bgColor;
        return this;
    }

    public b_2 b(int bgColorTitle) {
        options.bgColorTitle = bgColorTitle;
        return this;
    }

    /** Labels for year, month, day, hours, minutes, seconds, appended to each value. */
    public b_2 a(String... labels) {
        for (int i = 0; i < options.labels.length && labels != null && i < labels.length; i++) {
            options.labels[i] = labels[i];
        }
        return this;
    }

    public b_2 b(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public b_2 d(boolean dialog) {
        options.dialog = dialog;
        return this;
    }

    public b_2 a(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public b_2 a(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public c_2 a() {
        return new c_2(options);
    }
}
