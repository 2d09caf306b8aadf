/*
 * Spaces the items of a RecyclerView evenly by setting fixed offsets on every item, whatever its
 * position.
 */
package com.at.video.novel.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.altemex.utils.AppInstance

/**
 * Even gaps between the category shortcuts of the novel home grid.
 */
class NovelDecoration : RecyclerView.ItemDecoration() {
    /**
     * Read once when the decoration is created, from the application's resources.
     */
    private val mGap = AppInstance.getApplication().resources.getDimensionPixelSize(com.at.common.R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the gap, so two neighbours end up one full gap apart; a gap of 16 px
        // gives 8 + 8 between items and 16 below each.
        outRect.set(mGap / 2, 0, mGap / 2, mGap)
    }
}
