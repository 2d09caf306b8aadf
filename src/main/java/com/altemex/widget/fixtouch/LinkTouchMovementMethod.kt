/*
 * Link movement method that offers each touch event first to its LinkTouchDecorHelper and, if the
 * helper does not consume it, only to plain Touch scroll handling instead of the superclass link
 * handling.
 */
package com.altemex.widget.fixtouch

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView

/**
 * 修复Selectable与LinkMovementMethod冲突
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    companion object {
        @Volatile
        private var sInstance: LinkMovementMethod? = null

        /**
         * Double-checked locking: volatile lets the unlocked check see a finished instance, and
         * the inner check stops two threads from each creating one.
         */
        @JvmStatic
        fun getInstance(): LinkMovementMethod {
            if (sInstance == null) {
                synchronized(LinkTouchMovementMethod::class.java) {
                    if (sInstance == null) {
                        sInstance =
                            LinkTouchMovementMethod()
                    }
                }
            }
            return sInstance!!
        }
    }

    private val mHelper: LinkTouchDecorHelper = LinkTouchDecorHelper()

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return mHelper.onTouchEvent(widget, buffer, event) || Touch.onTouchEvent(
            widget,
            buffer,
            event
        )
    }
}
