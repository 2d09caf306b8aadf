/*
 * Spaces grid items evenly using span data read from the GridLayoutManager on each call:
 * partial-row cells split padding so edge and inner gaps match, and full-row items get three-sided
 * padding.
 */
package com.at.video.home.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.altemex.utils.AppInstance

/**
 * 等分RecyclerView间隔的ItemDecoration
 */
class IntervalDecoration : RecyclerView.ItemDecoration() {

    /**
     * Padding in pixels, read once from the app resources when the decoration is created.
     */
    private val mPadding: Int =
        AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPos = parent.getChildAdapterPosition(view) //当前位置
        try {
            val gridLayoutManager = parent.layoutManager as GridLayoutManager
            val adapter = parent.adapter
            var itemCount = adapter!!.itemCount
            val spanSizeLookup = gridLayoutManager.spanSizeLookup
            val spanCount = gridLayoutManager.spanCount //整个网格，列数
            val column = spanSizeLookup.getSpanIndex(adapterPos, spanCount) //所在列
            val row = spanSizeLookup.getSpanGroupIndex(adapterPos, spanCount) //所在行
            val isFullSpan = spanSizeLookup.getSpanSize(adapterPos) == spanCount //是否占满一行
            if (isFullSpan) {
                if (adapterPos == 0) {
                    outRect[0, 0, 0] = 0
                } else {
                    // Turns the count into the last index, so only the final item gets bottom
                    // padding.
                    itemCount--
                    var bottom = 0
                    if (adapterPos == itemCount) {
                        bottom = mPadding //最后一行的全占用的样式，可根据需求调整
                    }
                    outRect.set(mPadding, mPadding, mPadding, bottom)
                }
            } else {
                // Each cell's share is padding*(spanCount+1)/spanCount; for example, padding 48
                // with two columns gives a share of 72, so column 0 gets left 48 and right 24, and
                // column 1 gets left 24 and right 48, making both edges and the middle gap 48.
                outRect.left = mPadding * (column + 1) - column * (mPadding * (spanCount + 1) / spanCount)
                outRect.top = mPadding
                outRect.right = (mPadding * (spanCount + 1) / spanCount) * (column + 1) - mPadding * (column + 1)
            }
        } catch (e: Exception) {
            //ignore
        }
    }
}
