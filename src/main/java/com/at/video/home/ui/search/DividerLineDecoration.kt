/*
 * Reserves mLineHeight pixels under every item in getItemOffsets, then fills that strip with
 * mDrawable in onDraw, inset from each side by the list's padding plus mPaddingHorizontal. Offsets
 * are taken during layout, so a later setLineHeight only shows after the next layout.
 */
package com.at.video.home.ui.search

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表的分割线：每个item下方画一条lineHeight高的线，左右各缩进paddingHorizontal
 */
class DividerLineDecoration : RecyclerView.ItemDecoration() {
    private var mDrawable: Drawable? = null
    private var mPaddingHorizontal = 0
    private var mLineHeight = 1

    fun setDrawable(drawable: Drawable) {
        mDrawable = drawable
    }

    fun setPaddingHorizontal(padding: Int) {
        mPaddingHorizontal = padding
    }

    fun setLineHeight(height: Int) {
        mLineHeight = height
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The strip is reserved even with no drawable set, so items stay spaced while nothing is
        // drawn.
        outRect.set(0, 0, 0, mLineHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = mDrawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line runs from the child's bottom to bottom + mLineHeight, inside the reserved
            // strip, and the last child gets one too.
            val top = child.bottom
            drawable.setBounds(parent.paddingLeft + mPaddingHorizontal, top,
                parent.width - parent.paddingRight - mPaddingHorizontal, top + mLineHeight)
            drawable.draw(c)
        }
    }
}
