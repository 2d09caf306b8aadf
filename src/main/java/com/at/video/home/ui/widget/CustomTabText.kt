/*
 * Replaces the label of each TabLayout tab with a centred TextView whose size, boldness and colour
 * depend on the tab's position and selected state. Callers fill the per-position lists through the
 * chained setters, then bind builds the labels after layout. It also registers a listener that
 * resizes and re-bolds labels as the selection changes. Colour follows selection on its own
 * through a ColorStateList keyed on the selected state, so the listener only touches size and
 * bold. Every list is indexed by tab position and needs an entry per tab.
 */
package com.at.video.home.ui.widget

import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.text.BaseText
import com.video.module_widget.utils.toArgb

class CustomTabText : BaseText() {
    /**
     * Holds one ColorStateList per tab position. setTabColors appends to it, so a second call adds
     * entries after the existing ones instead of replacing them.
     */
    private var tabColors: ArrayList<ColorStateList> = ArrayList()
    private var tabNormalSizes: List<Float> = ArrayList()
    private var tabSelectedSizes: List<Float> = ArrayList()

    /**
     * 设置多个颜色
     * @param normalColors
     * @param selectedColors
     *
     * new String[]{"#ff0000", "#000000"}, new String[]{"#000000", "#ff0000"}
     */
    fun setTabColors(normalColors: List<String>, selectedColors: List<String>): CustomTabText {
        // Walks the indices of normalColors, so selectedColors must be at least as long.
        normalColors.indices.forEach { i ->
            tabColors.add(
                createColorStateList(
                    normalColors[i].toArgb(),
                    selectedColors[i].toArgb(),
                )
            )
        }
        return this
    }

    /**
     * 设置多个文字大小
     * @param normalSizes
     * 未选中
     *
     */
    fun setTabNormalSizes(normalSizes: List<Float>): CustomTabText {
        tabNormalSizes = normalSizes
        return this
    }

    /**
     * 设置多个文字大小
     * @param selectedSizes
     * 选中
     */
    fun setTabSelectedSizes(selectedSizes: List<Float>): CustomTabText {
        tabSelectedSizes = selectedSizes
        return this
    }

    private fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_enabled),
            )
        // Order matters: a ColorStateList takes the first state set that matches, and a selected
        // tab is usually also enabled, so the selected colour must come first.
        val colors = intArrayOf(selectedColor, defaultColor)
        return ColorStateList(states, colors)
    }

    override fun bind() {
        tabLayout?.post {
            if (tabLayout != null) {
                var textView: TextView
                // Builds a new label for every tab present at this point and overwrites any custom
                // view it already had.
                for (i in 0 until tabLayout!!.tabCount) {
                    val tab = tabLayout!!.getTabAt(i)
                    if (tab == null) continue
                    textView = TextView(tabLayout!!.context)
                    textView.text = tab.text
                    // For example, with the second tab selected, tab 1 gets tabSelectedSizes[1]
                    // and every other tab i gets tabNormalSizes[i].
                    textView.textSize = if (tabLayout!!.selectedTabPosition == i) {
                        tabSelectedSizes[i]
                    } else {
                        tabNormalSizes[i]
                    }
                    if (tabLayout!!.selectedTabPosition == i) {
                        textView.paint?.isFakeBoldText = selectTextBold
                    } else {
                        textView.paint?.isFakeBoldText = normalTextBold
                    }
                    textView.gravity = Gravity.CENTER
                    // Each tab takes its own colour pair by index, so tabColors needs at least
                    // tabCount entries.
                    textView.setTextColor(tabColors.get(i))
                    tab.customView = textView
                }

                // Tabs without a custom view get a label lazily here, so tabs added after bind are
                // styled on their first selection change.
                tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (tab?.customView == null) {
                            if(tab != null) {
                                val textView = TextView(tabLayout!!.context)
                                textView.text = tab.text
                                textView.textSize =
                                    tabNormalSizes[tabLayout!!.selectedTabPosition]
                                textView.paint?.isFakeBoldText = normalTextBold
                                textView.gravity = Gravity.CENTER
                                textView.setTextColor(
                                    tabColors.get(tabLayout!!.selectedTabPosition)
                                )
                                tab.customView = textView
                            }
                        } else {
                            (tab.customView as? TextView)?.run {
                                // Colour is left alone because the ColorStateList already switches
                                // when the tab leaves the selected state.
                                textSize = tabNormalSizes[tabLayout!!.selectedTabPosition]
                                paint?.isFakeBoldText = normalTextBold
                            }
                        }
                    }

                    // Mirrors onTabUnselected but applies the selected size and selectTextBold.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab?.customView == null) {
                            if( tab != null) {
                                val textView = TextView(tabLayout!!.context)
                                textView.text = tab.text
                                textView.textSize =
                                    tabSelectedSizes[tabLayout!!.selectedTabPosition]
                                textView.paint?.isFakeBoldText = selectTextBold
                                textView.gravity = Gravity.CENTER
                                textView.setTextColor(
                                    tabColors.get(tabLayout!!.selectedTabPosition)
                                )
                                tab.customView = textView
                            }
                        } else {
                            (tab.customView as? TextView)?.run {
                                textSize = tabSelectedSizes[tabLayout!!.selectedTabPosition]
                                paint?.isFakeBoldText = selectTextBold
                            }

                        }
                    }

                    // A reselected tab is styled exactly like a newly selected one, which restores
                    // its label if it was cleared.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        if (tab?.customView == null) {
                            if(tab != null) {
                                val textView = TextView(tabLayout!!.context)
                                textView.text = tab.text
                                textView.textSize = tabSelectedSizes[tabLayout!!.selectedTabPosition]
                                textView.paint?.isFakeBoldText = selectTextBold
                                textView.gravity = Gravity.CENTER
                                textView.setTextColor(tabColors.get(tabLayout!!.selectedTabPosition))
                                tab.customView = textView
                            }
                        } else {
                            (tab.customView as? TextView)?.run {
                                textSize = tabSelectedSizes[tabLayout!!.selectedTabPosition]
                                paint?.isFakeBoldText = selectTextBold
                            }
                        }
                    }
                })
            }
        }
    }
}
