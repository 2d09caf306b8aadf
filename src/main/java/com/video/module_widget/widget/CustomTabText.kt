/*
 * Replaces each TabLayout tab's content with a centered TextView whose size, boldness and color
 * follow selection. The setters return the same instance for chaining and must run before bind,
 * which reads tabColors, tabNormalSizes and tabSelectedSizes. bind defers its work with post and
 * styles every existing tab. It then adds a listener that resizes and re-bolds a tab's view on
 * select, unselect and reselect, creating the view if a tab has none. All three lists must be
 * non-empty when bind runs.
 */
package com.video.module_widget.widget

import android.content.res.ColorStateList
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.loper7.tab_expand.indicator.BaseIndicator
import com.loper7.tab_expand.text.BaseText

class CustomTabText : BaseText() {
    /**
     * Filled by setTabColors, which appends, so each call adds to the entries already present.
     */
    var tabColors = ArrayList<ColorStateList>()
    /**
     * Sizes are applied through TextView.textSize, which reads them in sp.
     */
    var tabNormalSizes = listOf<Float>()
    var tabSelectedSizes = listOf<Float>()

    /**
     * BaseIndicator.MATCH leaves each TextView's width unset; any other value is a fixed pixel
     * width.
     */
    var tabWidth = BaseIndicator.MATCH

    fun setTabColors(
        normalColors: List<Int>,
        selectedColors: List<Int>,
    ): CustomTabText {
        // Pairs normalColors[i] with selectedColors[i], so selectedColors needs at least as many
        // entries as normalColors.
        for (i in 0 until normalColors.size) {
            tabColors.add(createColorStateList(normalColors[i], selectedColors[i]))
        }
        return this
    }

    fun setTabNormalSizes(normalSizes: List<Float>): CustomTabText {
        this.tabNormalSizes = normalSizes
        return this
    }

    fun setTabSelectedSizes(selectedSizes: List<Float>): CustomTabText {
        this.tabSelectedSizes = selectedSizes
        return this
    }

    fun setWidth(mWidth: Int): CustomTabText {
        tabWidth = mWidth
        return this
    }

    /**
     * Selected must come before enabled because the first matching state wins: a selected tab gets
     * selectedColor and the others get defaultColor. Unlike StyleUtils.createColorStateList, this
     * keys on state_selected rather than state_checked.
     */
    private fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            selectedColor, defaultColor
        )
        return ColorStateList(states, colors)
    }

    override fun bind() {
        val tabLayout = tabLayout ?: return
        // The work runs later on the UI thread through post, so it styles the tabs present at that
        // time rather than at the call.
        tabLayout.post {
            // Read again because the field may change before the posted block runs; if it is null
            // by then, nothing is done.
            val tabLayout = this@CustomTabText.tabLayout ?: return@post
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i) ?: continue
                val textView = TextView(tabLayout.context)
                if (tabWidth != BaseIndicator.MATCH) {
                    textView.width = tabWidth
                }
                textView.text = tab.text
                // Lists of one entry apply to all tabs, and longer lists need an entry per tab.
                // With one selected size tabSelectedSizes[0] is used here, as in the listeners
                // below.
                val selectSize = if (tabSelectedSizes.size > 1) tabSelectedSizes[i] else tabSelectedSizes[0]
                val normalSize = if (tabNormalSizes.size > 1) tabNormalSizes[i] else tabNormalSizes[0]
                // For example, with sizes [14f] and [18f] and tab 2 selected, tab 2 gets 18f and
                // every other tab gets 14f.
                textView.textSize = if (tabLayout.selectedTabPosition == i) selectSize else normalSize

                if (tabLayout.selectedTabPosition == i) {
                    textView.paint?.isFakeBoldText = selectTextBold
                    Log.e("tag", selectTextBold.toString())
                } else {
                    textView.paint?.isFakeBoldText = normalTextBold
                }
                textView.gravity = Gravity.CENTER
                textView.setTextColor(if (tabColors.size > 1) tabColors[i] else tabColors[0])
                // The listener below relies on this view: a tab that has a TextView is restyled in
                // place, and one with no custom view is given a new one.
                tab.customView = textView
            }

            // Sizes, and colors for new views, are looked up by tabLayout.selectedTabPosition at
            // callback time, not by the tab's own index; with one-entry lists the index makes no
            // difference.
            tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    val view = tab?.customView as? TextView
                    if (view != null) {
                        view.textSize =
                            if (tabSelectedSizes.size > 1) tabSelectedSizes[tabLayout.selectedTabPosition] else tabSelectedSizes[0]
                        view.paint?.isFakeBoldText = selectTextBold
                    } else {
                        // Creates a view only when the tab has none; a tab whose custom view is
                        // not a TextView is left as it is.
                        if (tab != null && tab.customView == null) {
                            val textView = TextView(tabLayout.context)
                            if (tabWidth != BaseIndicator.MATCH) {
                                textView.width = tabWidth
                            }
                            textView.text = tab.text
                            textView.textSize =
                                if (tabSelectedSizes.size > 1) tabSelectedSizes[tabLayout.selectedTabPosition] else tabSelectedSizes[0]
                            textView.paint?.isFakeBoldText = selectTextBold
                            textView.gravity = Gravity.CENTER
                            textView.setTextColor(if (tabColors.size > 1) tabColors[tabLayout.selectedTabPosition] else tabColors[0])
                            tab.customView = textView
                        }
                    }
                }

                // Mirrors onTabSelected, using the normal size and normalTextBold.
                override fun onTabUnselected(tab: Tab?) {
                    val view = tab?.customView as? TextView
                    if (view != null) {
                        view.textSize =
                            if (tabNormalSizes.size > 1) tabNormalSizes[tabLayout.selectedTabPosition] else tabNormalSizes[0]
                        view.paint?.isFakeBoldText = normalTextBold
                    } else {
                        if (tab != null && tab.customView == null) {
                            val textView = TextView(tabLayout.context)
                            if (tabWidth != BaseIndicator.MATCH) {
                                textView.width = tabWidth
                            }
                            textView.text = tab.text
                            textView.textSize =
                                if (tabNormalSizes.size > 1) tabNormalSizes[tabLayout.selectedTabPosition] else tabNormalSizes[0]
                            textView.paint?.isFakeBoldText = normalTextBold
                            textView.gravity = Gravity.CENTER
                            textView.setTextColor(if (tabColors.size > 1) tabColors[tabLayout.selectedTabPosition] else tabColors[0])
                            tab.customView = textView
                        }
                    }
                }

                // Reselecting reapplies the selected size and bold, the same as onTabSelected.
                override fun onTabReselected(tab: Tab?) {
                    val view = tab?.customView as? TextView
                    if (view != null) {
                        view.textSize =
                            if (tabSelectedSizes.size > 1) tabSelectedSizes[tabLayout.selectedTabPosition] else tabSelectedSizes[0]
                        view.paint?.isFakeBoldText = selectTextBold
                    } else {
                        if (tab != null && tab.customView == null) {
                            val textView = TextView(tabLayout.context)
                            if (tabWidth != BaseIndicator.MATCH) {
                                textView.width = tabWidth
                            }
                            textView.text = tab.text
                            textView.textSize =
                                if (tabSelectedSizes.size > 1) tabSelectedSizes[tabLayout.selectedTabPosition] else tabSelectedSizes[0]
                            textView.paint?.isFakeBoldText = selectTextBold
                            textView.gravity = Gravity.CENTER
                            textView.setTextColor(if (tabColors.size > 1) tabColors[tabLayout.selectedTabPosition] else tabColors[0])
                            tab.customView = textView
                        }
                    }
                }
            })
        }
    }
}
