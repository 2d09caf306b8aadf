/*
 * Spaces a grid so every gap between columns is the same width and each row has a gap above it;
 * layout managers other than a grid get no offsets.
 */
package com.at.video.player.ui.work.television

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.altemex.utils.AppInstance

/**
 * 作品网格的间隔：列间距等分，每行上方留间隔
 */
class WorkDecoration : RecyclerView.ItemDecoration() {
    private val mPadding: Int =
        AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = manager.spanCount
        val column = manager.spanSizeLookup.getSpanIndex(parent.getChildAdapterPosition(view), spanCount)
        // Example: with 3 columns and mPadding 24, columns 0, 1 and 2 get left 24, 16, 8 and right
        // 8, 16, 24, so each inner gap totals 24.
        outRect.left = mPadding * (spanCount - column) / spanCount
        outRect.right = mPadding * (column + 1) / spanCount
        outRect.top = mPadding
    }
}
