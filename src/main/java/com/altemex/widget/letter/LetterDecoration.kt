/*
 * Draws a section header band above the first item of each group of positions that share the same
 * text. If suspension is on, it also pins the current group's header to the top, and the next
 * group's header pushes it off. Header gaps, inline headers and the pinned header all come from
 * getText and share the draw method.
 */
package com.altemex.widget.letter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LetterDecoration(private val iLetter: ILetter) : RecyclerView.ItemDecoration() {
    /**
     * The text size is read once, when the decoration is built.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = iLetter.textSize.toFloat() }
    private val mMetrics = Paint.FontMetrics()

    /**
     * A position starts a section when its text is not null and differs from the text before it.
     * With texts A, A, B, positions 0 and 2 qualify.
     */
    private fun isLetter(position: Int): Boolean {
        return when (val text = iLetter.getText(position) ?: return false) {
            (if (position - 1 >= 0) iLetter.getText(position - 1) else null) -> false
            else -> true
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves itemHeight above each section start as the top offset. onDraw paints into this
        // gap.
        if (isLetter(parent.getChildAdapterPosition(view))) outRect[0, iLetter.itemHeight, 0] = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount > 0) {
            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()
            val height = iLetter.itemHeight
            var i = 0
            for (count in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val viewPosition = parent.getChildAdapterPosition(view)
                // Views with no adapter position (-1) are skipped.
                if (viewPosition >= 0 && isLetter(viewPosition)) {
                    val text = iLetter.getText(viewPosition)
                    if (!text.isNullOrEmpty()) draw(c, left, view.top - height.toFloat(), right, view.top.toFloat(), text)
                }
                i++
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (iLetter.isSuspension) {
            val manager = parent.layoutManager ?: return
            // GridLayoutManager must be tested before LinearLayoutManager because it is a subclass
            // of it. For a staggered grid, the first span's entry is used.
            val position = when (manager) {
                is GridLayoutManager -> manager.findFirstVisibleItemPosition()
                is StaggeredGridLayoutManager -> manager.findFirstVisibleItemPositions(IntArray(manager.spanCount))[0]
                is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
                else -> -1
            }
            if (position >= 0) {
                val text = iLetter.getText(position) ?: return
                // This assumes an adapter is set.
                val nextText = if (position + 1 < parent.adapter!!.itemCount) iLetter.getText(position + 1) else null
                val height = iLetter.itemHeight.toFloat()
                val left = parent.paddingLeft.toFloat()
                val top = parent.paddingTop.toFloat()
                val right = (parent.width - parent.paddingRight).toFloat()
                val bottom = height + parent.paddingTop
                var restore = false
                // A holder is looked up only when the next position starts another section, so the
                // push happens only at a boundary.
                val holder = if (nextText != null && nextText != text) parent.findViewHolderForAdapterPosition(position) else null
                if (holder != null) {
                    // Without a laid-out holder for the first visible position the header stays put.
                    val view = holder.itemView
                    // This is the bottom edge of the first visible item. When it is above the
                    // header's height, the next header is pushing in. With a height of 48 and a
                    // bottom of 30, the header shifts by -18, or in fold mode it is clipped to 30
                    // below the top padding.
                    val viewTop = (view.height + view.top).toFloat()
                    if (viewTop < height) {
                        restore = true
                        c.save()
                        if (iLetter.isFoldAnimation) {
                            c.clipRect(left, top, right, top + view.height + view.top)
                        } else {
                            c.translate(0f, viewTop - height)
                        }
                    }
                }
                draw(c, left, top, right, bottom, text)
                // Balances the save made when pushing.
                if (restore) c.restore()
            }
        }
    }

    /**
     * Fills the band with the background color first, then draws the text over it in the text
     * color.
     */
    private fun draw(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, text: String) {
        mPaint.color = iLetter.itemBackColor
        canvas.drawRect(left, top, right, bottom, mPaint)
        mPaint.color = iLetter.textColor
        // 1: centered horizontally, 4: ends at the right edge
        val textX = when (iLetter.horizontalGravity()) {
            1 -> left + (right - left - mPaint.measureText(text)) / 2
            // The padding subtracted here is added back at textLeft, so the text's end lands
            // exactly on right.
            4 -> right - mPaint.measureText(text) - iLetter.textPaddingLeft
            else -> left
        }
        val textLeft = textX + iLetter.textPaddingLeft
        mPaint.getFontMetrics(mMetrics)
        // 0: top, 1: centered vertically, otherwise bottom
        val textY = when (iLetter.verticalGravity()) {
            0 -> top - mMetrics.ascent
            // Places the baseline so the text's center meets the band's center. With top 0, bottom
            // 48, ascent -20 and descent 6, the baseline is 0 + 13 - 6 + 24 = 31, so the text
            // spans 11 to 37.
            1 -> top + (mMetrics.descent - mMetrics.ascent) / 2 - mMetrics.descent + (bottom - top) / 2
            else -> bottom - mMetrics.descent
        }
        // verticalPadding shifts the baseline under every gravity.
        canvas.drawText(text, textLeft, textY + iLetter.verticalPadding(), mPaint)
    }
}
