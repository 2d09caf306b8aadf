// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview.view), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month, day, hour, minute and second wheels (ids year, month, day, hour, min, second in the
 * layout; the options' type says which are shown). returnData() hands the chosen moment, kept
 * within the range, to the listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar chosen = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        if (options.date != null) chosen.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(ids[i]);
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                read();
                fill();
            });
        }
        fill();
    }

    public void returnData() {
        read();
        clamp();
        options.timeSelectListener.onTimeSelect(chosen.getTime(), contentView);
    }

    /** The value shown on wheel i for the chosen moment (months count from 1). */
    private int value(int i) {
        return chosen.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private int first(int i) {
        if (i == 0) return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        return i <= 2 ? 1 : 0;
    }

    private int last(int i) {
        switch (i) {
            case 0: return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case 1: return 12;
            case 2: return chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void fill() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            String label = options.labels != null ? options.labels[i] : "";
            List<String> items = new ArrayList<>();
            // Only the year wheel follows the range in this stub: months always run 1 to 12, days
            // run to the month's end, and an out-of-range choice is pulled back only by clamp in
            // returnData. PickerView's own picker narrows the month and day wheels at the range's
            // first and last year.
            for (int v = first(i); v <= last(i); v++) items.add(v + label);
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(value(i) - first(i));
        }
    }

    /** Takes the wheels' values into the chosen moment; a day past the month's end becomes its last day. */
    private void read() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] != null ? first(i) + wheels[i].getCurrentItem() : value(i);
        }
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(Calendar.YEAR, values[0]);
        chosen.set(Calendar.MONTH, values[1] - 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(values[2], chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) chosen.set(FIELDS[i], values[i]);
    }

    private void clamp() {
        if (options.startDate != null && chosen.before(options.startDate)) chosen.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && chosen.after(options.endDate)) chosen.setTimeInMillis(options.endDate.getTimeInMillis());
    }
}
