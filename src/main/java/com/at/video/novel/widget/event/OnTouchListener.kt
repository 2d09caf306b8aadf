/*
 * Callbacks the page view makes while handling touches and page turns.
 */
package com.at.video.novel.widget.event

/**
 * Touches on the page view: onTouch decides whether the page takes the touch at all.
 */
interface OnTouchListener {
    fun onTouch(): Boolean
    fun center()
    fun prePage()
    fun nextPage()
    fun cancel()
}
