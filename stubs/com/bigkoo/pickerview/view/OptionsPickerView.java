// Stand-in for Android-PickerView (not served here): the custom layout (set up by its CustomListener) over a
// NumberPicker of the items' labels; returnData() hands the chosen position to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;
    private final PickerOptions options;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        this.options = options;
        View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        options.customListener.customLayout(custom);
        contentContainer.addView(custom);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        contentContainer.addView(wheel);
    }

    public void setPicker(List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public void returnData() {
        // The stub passes the wheel as the view and has no null check on the listener, while the
        // library passes the clicked view and skips a missing listener.
        options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
    }
}
