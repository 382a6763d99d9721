// Stand-in for Android-PickerView (not served here): cancel, title and submit over the platform DatePicker;
// submit hands the chosen day (at 00:00) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.configure.PickerOptions;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = barText(bar, options.textContentCancel, options.textColorCancel, 0);
        TextView title = barText(bar, options.textContentTitle, options.textColorTitle, 1);
        title.setTextSize(options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(bar, options.textContentConfirm, options.textColorConfirm, 0);
        contentContainer.addView(bar);

        datePicker = new DatePicker(context);
        if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        contentContainer.addView(datePicker);

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // The stub calls the listener without a null check, while the library skips the call
            // when no time select listener is set.
            options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
            dismiss();
        });
    }

    private TextView barText(LinearLayout bar, String text, int color, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
