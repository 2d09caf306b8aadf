// Stand-in for TabExpand's LinearIndicator (com.loper7.tab_expand.indicator), written from the app's callers.
package com.loper7.tab_expand.indicator

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import com.google.android.material.tabs.TabLayout

/** A rectangle indicator with rounded corners (angle, px) under or behind the selected tab. */
class LinearIndicator : BaseIndicator() {
    private var angle = 0

    fun setAngle(angle: Int): LinearIndicator {
        this.angle = angle
        return this
    }

    override fun bind() {
        val layout = tabLayout ?: return
        // posted so that the tab layout has its size when MATCH is resolved
        layout.post {
            val shape = GradientDrawable().apply { cornerRadius = angle.toFloat() }
            layout.isTabIndicatorFullWidth = width == MATCH
            if (width > 0) {
                val layer = LayerDrawable(arrayOf(shape))
                layer.setLayerWidth(0, width)
                layer.setLayerGravity(0, Gravity.CENTER_HORIZONTAL or Gravity.FILL_VERTICAL)
                layout.setSelectedTabIndicator(layer)
            } else {
                layout.setSelectedTabIndicator(shape)
            }
            if (height == MATCH) {
                layout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
            } else {
                layout.setSelectedTabIndicatorHeight(height)
            }
            indicatorColor?.let { layout.setSelectedTabIndicatorColor(it) }
        }
    }
}
