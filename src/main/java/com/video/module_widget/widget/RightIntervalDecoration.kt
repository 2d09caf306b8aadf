/*
 * Sets only the right offset of each item from one dimension read at construction, and leaves the
 * other sides as RecyclerView passed them.
 */
package com.video.module_widget.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.altemex.utils.AppInstance
import com.at.common.R

/**
 * A gap on the right of every item but the last, for a horizontal row.
 */
class RightIntervalDecoration : RecyclerView.ItemDecoration() {
    private val mPadding: Int = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 4 items, last is 3, so items 0 to 2 get the gap and item 3 gets none, keeping the
        // row flush at its end.
        outRect.right = if (parent.getChildAdapterPosition(view) == last) 0 else mPadding
    }
}
