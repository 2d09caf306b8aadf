package com.at.video.atlas.ui.classify

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.altemex.utils.AppInstance

/**
 * 筛选结果网格的间隔：占满一行的条目（条件、广告、间隔线）不留间隔，图集格子列间距等分
 */
class ClassifyDecoration : RecyclerView.ItemDecoration() {
    private val mPadding: Int =
        AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = manager.spanCount
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || manager.spanSizeLookup.getSpanSize(position) == spanCount) return
        val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
        outRect.left = mPadding * (spanCount - column) / spanCount
        outRect.right = mPadding * (column + 1) / spanCount
        outRect.top = mPadding
    }
}
