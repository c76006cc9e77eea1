/*
 * Replacement for com.bigkoo.pickerview.builder.OptionsPickerBuilder (Android-PickerView, not
 * served by any registry here) under the obfuscated name c.a_2: only the setters EditInfoActivity
 * calls, by their letters.
 *   a(layoutRes, CustomListener) = setLayoutRes    k(int)  = setDividerColor (guess)
 *   d(int)  = setContentTextSize                  b(String) / a(String) = setSubmitText / setCancelText
 *   a(float) = setLineSpacingMultiplier           j(int) / c(int) = setTextColorCenter / setTextColorOut
 *   a(boolean) = setOutSideCancelable             m(int) = setBgColor
 *   a(ViewGroup) = setDecorView                   a() = build
 */
package com.bigkoo.pickerview.c;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.e.OnOptionsSelectListener;
import com.bigkoo.pickerview.g.b_2;

public class a_2 {

    private final PickerOptions options;

    public a_2(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public a_2 a(int layoutRes, com.bigkoo.pickerview.e.a_2 customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    public a_2 k(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public a_2 d(int textSizeSp) {
        options.textSizeContent = textSizeSp;
        return this;
    }

    public a_2 b(String textSubmit) {
        options.textSubmit = textSubmit;
        return this;
    }

    public a_2 a(String textCancel) {
        options.textCancel = textCancel;
        return this;
    }

    public a_2 a(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public a_2 j(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public a_2 c(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public a_2 a(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public a_2 m(int bgColor) {
        options.bgColorWheel = bgColor;
        return this;
    }

    public a_2 a(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public b_2 a() {
        return new b_2(options);
    }
}
