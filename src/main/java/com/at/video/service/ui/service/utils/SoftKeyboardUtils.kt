/*
 * Hides the soft keyboard for a given view.
 */
package com.at.video.service.ui.service.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {
    /**
     * 描述：关闭键盘事件
     */
    fun closeKeyboard(view: View){
        // If the input method service lookup yields null, nothing is done.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        view.clearFocus()
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
