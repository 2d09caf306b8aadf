// Stand-in for PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen index of each wheel (0 for a wheel without items). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
