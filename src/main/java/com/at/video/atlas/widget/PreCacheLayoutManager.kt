/*
 * setExtraSpace stores a count of screens, and calculateExtraLayoutSpace turns it into pixels on
 * each layout pass, using the list's current height or width.
 */
package com.at.video.atlas.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that lays out extraSpace screens beyond the visible area, so the next
 * pictures are bound (and start loading) before they scroll in.
 */
class PreCacheLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var extraSpace = 0

    fun setExtraSpace(extraSpace: Int) {
        this.extraSpace = extraSpace
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Zero or a negative value keeps LinearLayoutManager's default extra space.
        if (extraSpace <= 0) return super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // For example, extraSpace 2 on a vertical list 1200 px high gives 2400 px before and 2400
        // px after the visible area.
        val space = extraSpace * if (orientation == VERTICAL) height else width
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }
}
