/*
 * Spaces the items of a horizontal RecyclerView through their offsets, using one dimension read
 * once when the decoration is built.
 */
package com.video.module_widget.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.altemex.utils.AppInstance
import com.at.common.R

/**
 * Even gaps for a horizontal list: every item has a gap on its left, the last also on its right.
 */
class HorizontalIntervalDecoration : RecyclerView.ItemDecoration() {
    private val mPadding: Int = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 3 items, last is 2. Items 0 and 1 get (pad, 0, 0, 0) and item 2 gets (pad, 0, pad,
        // 0), so the end gap matches the start gap.
        outRect.set(mPadding, 0, if (position == last) mPadding else 0, 0)
    }
}
