package com.at.video.service.ui.service.order

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the work order list: a 12dp margin on the sides and above each card, and below the
 * last one.
 */
class OrderDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_12)
        val last = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(space, space, space, if (last) space else 0)
    }
}
