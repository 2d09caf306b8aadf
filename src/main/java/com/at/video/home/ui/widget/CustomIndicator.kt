/*
 * Draws a filled rounded-rectangle indicator for a TabLayout, sized from the inherited width and
 * height. Callers chain setIndicatorColors and setAngle_2, then bind applies everything once the
 * TabLayout has laid out. When no width is given, the indicator follows the width of each selected
 * tab and takes that tab's colour.
 */
package com.at.video.home.ui.widget

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.Gravity
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.ext.toPx
import com.loper7.tab_expand.indicator.BaseIndicator

class CustomIndicator : BaseIndicator() {
    protected var angle = 0
    /**
     * Holds one colour per tab position, read on every selection while the indicator tracks tab
     * width. It must be set before any selection, or the lateinit access throws, and it needs an
     * entry for each tab.
     */
    private lateinit var indicatorColors: List<Int>
    fun setIndicatorColors(indicator: List<Int>): CustomIndicator {
        indicatorColors = indicator
        return this
    }

    fun setAngle_2(angle: Int): CustomIndicator {
        this.angle = angle
        return this
    }

    override fun bind() {
        // Deferred with post so that the TabLayout and its tab views already have measured sizes.
        tabLayout?.post {
            //矩形
            val drawable = ShapeDrawable()
            if (height == MATCH) height = tabLayout?.height!!
            // Without an explicit angle the radius is half the height, which gives a pill shape:
            // height 40 gives radius 20. With no height at all the radius falls back to 100.
            if (angle <= 0) angle = if (height == 0) 100 else height / 2
            val cornerRadius = floatArrayOf(
                angle.toFloat(),
                angle.toFloat(),
                angle.toFloat(),
                angle.toFloat(),
                angle.toFloat(),
                angle.toFloat(),
                angle.toFloat(),
                angle.toFloat()
            )
            drawable.shape = RoundRectShape(cornerRadius, null, null)
            drawable.paint.style = Paint.Style.FILL
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(drawable))
            // Per-layer size and gravity exist only from API 23, so on older devices the layer
            // keeps no explicit size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layerDrawable.setLayerHeight(0, height)
                layerDrawable.setLayerWidth(0, width)
                layerDrawable.setLayerGravity(0, Gravity.CENTER)
            }
            // With neither size set, the bare shape is used. Because it is not a LayerDrawable,
            // this also skips the width-tracking branch below.
            if (width == 0 && height == 0) {
                tabLayout?.setSelectedTabIndicator(drawable)
            } else {
                tabLayout?.setSelectedTabIndicator(layerDrawable)
            }
            if (height == 0) {
                tabLayout?.setSelectedTabIndicatorHeight(3.toPx())
            } else {
                tabLayout?.setSelectedTabIndicatorHeight(height)
            }
            // With a height but no width, the layer starts at the first tab's width.
            if (width <= 0) {
                if (tabLayout?.getTabSelectedIndicator() is LayerDrawable) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val layerDrawableTemp = tabLayout?.tabSelectedIndicator as LayerDrawable
                        layerDrawableTemp.setLayerWidth(
                            0, tabLayout?.getTabAt(0)!!
                                .view.width
                        )
                    }
                    // Keeps the indicator as wide as the selected tab and recolours it from
                    // indicatorColors at the selected position.
                    tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            if (tab != null) {
                                setColor(indicatorColors.get(tabLayout!!.selectedTabPosition))
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    val layerDrawableTemp =
                                        tabLayout?.tabSelectedIndicator as LayerDrawable
                                    layerDrawableTemp.setLayerWidth(0, tab.view.width)
                                }
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {}
                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                    })
                }
            }
        }
    }
}
