// Stand-in for XPopup's KeyboardUtils (com.lxj.xpopup.util), written from the app's callers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Hides the soft keyboard shown for the window's focused view. */
    public static void hideSoftInput(Window window) {
        View view = window.getCurrentFocus();
        if (view == null) view = window.getDecorView();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
