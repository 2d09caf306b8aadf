/*
 * Spaces a horizontal row of tags: there is mPadding before every tag and, after the last one
 * only, mPadding again, so the gaps and both ends come out equal.
 */
package com.at.video.home.ui.home.star

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.altemex.utils.AppInstance

/**
 * 影人分类（横向标签）的间隔：每个标签左侧留间隔，最后一个右侧也留
 */
class StarTypeDecoration : RecyclerView.ItemDecoration() {
    private val mPadding: Int =
        AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = mPadding
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = mPadding
        }
    }
}
