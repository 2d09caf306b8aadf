// Stand-in for PickerView's CustomListener (com.bigkoo.pickerview.listener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's inflated custom layout, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
