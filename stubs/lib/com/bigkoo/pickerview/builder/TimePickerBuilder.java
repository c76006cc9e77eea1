/*
 * Replacement for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView, not served
 * by any registry here): only the setters EditInfoActivity calls. setLabel takes the labels for
 * year, month, day, hours, minutes, seconds. Those whose real name the app does not establish keep
 * the obfuscated letters it calls; what each sets here (the library name it may be is a guess):
 *   d(int) = content text size (setContentTextSize?)
 *   j(int) / c(int) = centre / outer text colour (setTextColorCenter / setTextColorOut?)
 *   m(int) / b(int) = wheel / title background (setBgColor / setTitleBgColor?)
 *   b(boolean) = centre label (isCenterLabel?)    d(boolean) = dialog (isDialog?)
 *   a(boolean) = outside tap cancels (setOutSideCancelable?)
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // A null array, or one whose length is not 6, is ignored and the default is kept; the
        // library's builder stores whatever array it is given.
        if (type != null && type.length == 6) {
            options.type = type.clone();
        }
        return this;
    }

    public TimePickerBuilder d(int textSizeSp) {
        options.textSizeContent = textSizeSp;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder j(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder c(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder m(int bgColor) {
        options.bgColorWheel = bgColor;
        return this;
    }

    public TimePickerBuilder b(int bgColorTitle) {
        options.bgColorTitle = bgColorTitle;
        return this;
    }

    /** Labels for year, month, day, hours, minutes, seconds, appended to each value. */
    public TimePickerBuilder setLabel(String... labels) {
        for (int i = 0; i < options.labels.length && labels != null && i < labels.length; i++) {
            options.labels[i] = labels[i];
        }
        return this;
    }

    /**
     * The picker views here never read this flag and append each label to every value; with the
     * flag on, the library shows the label once, beside the centre row.
     */
    public TimePickerBuilder b(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder d(boolean dialog) {
        options.dialog = dialog;
        return this;
    }

    public TimePickerBuilder a(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
