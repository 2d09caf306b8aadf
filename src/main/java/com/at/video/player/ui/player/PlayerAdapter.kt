/*
 * Lays out binder-based list items on a grid, giving view types 1 to 4 the full row and any other
 * type a single span.
 */
package com.at.video.player.ui.player

import androidx.recyclerview.widget.GridLayoutManager

import com.at.video.player.R
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

class PlayerAdapter(list: MutableList<Any>? = null) : BaseBinderAdapter(list), GridSpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        return when (viewType) {
            1, 2, 3, 4 -> {
                // full row width
                gridLayoutManager.getSpanCount()
            }

            else -> 1
        }
    }

    init {
        // The adapter serves as its own span lookup, so getSpanSize decides every item's width.
        setGridSpanSizeLookup(this)
        addChildClickViewIds(R.id.tv_synopsis)
    }
}
