package com.altemex.widget.fixtouch

import android.text.Selection
import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView

/**
 * Finds the [ITouchableSpan] under the finger, keeps it pressed while the finger stays on it and
 * clicks it on release. A TextView that is an [ISpanTouchFix] is told whether a span took the touch.
 */
class LinkTouchDecorHelper {
    private var mPressedSpan: ITouchableSpan? = null

    fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        var hit = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPressedSpan = getTouchedSpan(textView, spannable, event)?.also {
                    it.setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                    hit = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Sliding off the span releases it, so lifting the finger elsewhere clicks nothing.
                if (mPressedSpan != null && getTouchedSpan(textView, spannable, event) != mPressedSpan) release(spannable)
                hit = mPressedSpan != null
            }
            MotionEvent.ACTION_UP -> {
                mPressedSpan?.let {
                    it.setPressed(false)
                    it.onClick(textView)
                    hit = true
                }
                mPressedSpan = null
                Selection.removeSelection(spannable)
            }
            else -> release(spannable)
        }
        (textView as? ISpanTouchFix)?.setTouchSpanHit(hit)
        return hit
    }

    private fun release(spannable: Spannable) {
        mPressedSpan?.setPressed(false)
        mPressedSpan = null
        Selection.removeSelection(spannable)
    }

    private fun getTouchedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ITouchableSpan? {
        val layout = textView.layout ?: return null
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        // A touch beside the text of a line hits no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spannable.getSpans(offset, offset, ITouchableSpan::class.java).firstOrNull()
    }
}
