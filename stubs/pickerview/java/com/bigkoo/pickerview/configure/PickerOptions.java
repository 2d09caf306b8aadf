// Stand-in for PickerView's PickerOptions (com.bigkoo.pickerview.configure), written from the app's callers.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builders collect for a picker view. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Where the picker is shown; null: the activity's content view. */
    public ViewGroup decorView;
    /** In sp; 0 keeps the wheel's own size. */
    public int textSizeContent;
    public Integer textColorCenter;
    public boolean outSideCancelable = true;
    /** Which of the year, month, day, hour, minute and second wheels are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Text after the value on each of those wheels. */
    public String[] labels;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
