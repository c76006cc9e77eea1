/*
 * Replacement for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served by any
 * registry here): one wheel for each field switched on by setType (year 1900..2100, month, day
 * (follows year and month), hours, minutes, seconds), starting at now. returnData() reports the
 * date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        date.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                wheels[i] = newWheel();
            }
        }
        if (wheels[0] != null) {
            setValues(wheels[0], range(START_YEAR, END_YEAR, 0), date.get(Calendar.YEAR) - START_YEAR);
        }
        if (wheels[1] != null) {
            setValues(wheels[1], range(1, 12, 1), date.get(Calendar.MONTH));
        }
        fillDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        if (wheels[3] != null) {
            setValues(wheels[3], range(0, 23, 3), date.get(Calendar.HOUR_OF_DAY));
        }
        if (wheels[4] != null) {
            setValues(wheels[4], range(0, 59, 4), date.get(Calendar.MINUTE));
        }
        if (wheels[5] != null) {
            setValues(wheels[5], range(0, 59, 5), date.get(Calendar.SECOND));
        }
        NumberPicker.OnValueChangeListener dayFollower = (picker, oldVal, newVal) ->
                fillDays(wheels[2] != null ? wheels[2].getValue() : 0);
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(dayFollower);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(dayFollower);
    }

    private String[] range(int from, int to, int labelIndex) {
        String label = options.labels[labelIndex] == null ? "" : options.labels[labelIndex];
        String[] out = new String[to - from + 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (from + i) + label;
        }
        return out;
    }

    /** Day wheel: as many days as the chosen month has. */
    private void fillDays(int selected) {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) c.set(Calendar.YEAR, START_YEAR + wheels[0].getValue());
        if (wheels[1] != null) c.set(Calendar.MONTH, wheels[1].getValue());
        setValues(wheels[2], range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 2), selected);
    }

    public void returnData() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) c.set(Calendar.YEAR, START_YEAR + wheels[0].getValue());
        if (wheels[1] != null) c.set(Calendar.MONTH, wheels[1].getValue());
        int day = wheels[2] != null ? wheels[2].getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (wheels[i] != null) c.set(FIELDS[i], wheels[i].getValue());
        }
        if (options.timeSelectListener != null) {
            // The view argument is null here; the library passes the clicked view.
            options.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
