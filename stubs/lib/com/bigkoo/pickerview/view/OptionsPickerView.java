/*
 * Replacement for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served by
 * any registry here): two linked wheels. returnData() reports the selection to the
 * OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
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
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : (item == null ? null : item.toString());
            out[i] = text == null ? "" : text;
        }
        return out;
    }

    public void returnData() {
        int o1 = wheel1 != null ? wheel1.getValue() : 0;
        int o2 = wheel2 != null ? wheel2.getValue() : 0;
        if (options.optionsSelectListener != null) {
            // The third index is always 0 and the view is null here; the library reports its third
            // wheel's index and the clicked view.
            options.optionsSelectListener.onOptionsSelect(o1, o2, 0, null);
        }
    }
}
