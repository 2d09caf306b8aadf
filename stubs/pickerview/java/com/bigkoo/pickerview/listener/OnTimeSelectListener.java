// Stand-in for PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
