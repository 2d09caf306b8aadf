/*
 * Span contract: touch code sets its pressed state and delivers clicks.
 */
package com.altemex.widget.fixtouch

import android.view.View

/**
 * 修复span的点击或者长按等冲突
 */
interface ITouchableSpan {
    
    fun setPressed(pressed: Boolean)
    
    fun onClick(widget: View)
}
