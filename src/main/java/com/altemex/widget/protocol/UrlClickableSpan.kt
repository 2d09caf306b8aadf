/*
 * A URL span that sends its url to an OnUrlClickListener instead of opening it, and ignores
 * pressed-state changes.
 */
package com.altemex.widget.protocol

import android.text.style.URLSpan
import android.view.View
import com.altemex.widget.fixtouch.ITouchableSpan

class UrlClickableSpan(
    private val url: String,
    private val listener: OnUrlClickListener
) : URLSpan(url), ITouchableSpan {

    /**
     * Hands the stored url to the listener and does not call URLSpan's default handling.
     */
    override fun onClick(widget: View) {
        listener.onClick(url)
    }

    override fun setPressed(pressed: Boolean) {
        //ignore
    }

}
