/*
 * Replacement for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served by
 * any registry here) under the obfuscated name g.b_2: two linked wheels.
 *   a(List, List<List>) = setPicker(options1Items, options2Items)
 *   m() = returnData (reports the selection to the OnOptionsSelectListener)
 *   l() / b() = show / dismiss (BasePickerView)
 */
package com.bigkoo.pickerview.g;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.c.PickerOptions;

import java.util.List;

public class b_2 extends BasePickerView {

    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public b_2(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        this.options1Items = options1;
        this.options2Items = options2;
        if (wheel1 == null) {
            wheel1 = newWheel();
            wheel2 = newWheel();
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal, 0));
        }
        setValues(wheel1, texts(options1), 0);
        fillSecond(0, 0);
    }

    public void a(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2);
    }

    private void fillSecond(int first, int selected) {
        List<?> second = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        setValues(wheel2, texts(second), selected);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            String text = item instanceof c.c.b.a_2 ? ((c.c.b.a_2) item).getPickerViewText()
                    : (item == null ? null : item.toString());
            out[i] = text == null ? "" : text;
        }
        return out;
    }

    public void returnData() {
        int o1 = wheel1 != null ? wheel1.getValue() : 0;
        int o2 = wheel2 != null ? wheel2.getValue() : 0;
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(o1, o2, 0, null);
        }
    }

    public void m() {
        returnData();
    }
}
