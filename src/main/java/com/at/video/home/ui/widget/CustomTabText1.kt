/*
 * Styles a TabLayout's tabs as centered TextViews whose size, fake-bold flag and color depend on
 * whether the tab is selected. The setters are chained before or after attaching, and bind later
 * reads the stored values once the layout has run its posted work. bind first gives every existing
 * tab a matching TextView, then adds a listener that resizes and re-bolds tabs as the selection
 * moves. The color follows the view's selected state through tabColors, so the listener changes
 * only size and boldness.
 */
package com.at.video.home.ui.widget

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.text.BaseText
import com.video.module_widget.utils.toArgb

class CustomTabText1 : BaseText() {
    /**
     * Black for every state until setTabColor replaces it.
     */
    private var tabColors: ColorStateList = ColorStateList.valueOf(Color.BLACK)
    /**
     * Sizes go to TextView.textSize, so they are read as sp: by default 12 for normal tabs and 16
     * for the selected one.
     */
    private var tabNormalSize = 12f
    private var tabSelectedSize = 16f

    /**
     * Returns this so the setters can be chained; tabs that bind has already styled keep their old
     * color list.
     */
    fun setTabColor(normalColor: String, selectedColor: String): CustomTabText1 {
        tabColors = createColorStateList(normalColor.toArgb(), selectedColor.toArgb())
        return this
    }

    fun setTabNormalSizes(normalSize: Float): CustomTabText1 {
        tabNormalSize = normalSize
        return this
    }


    fun setTabSelectedSizes(selectedSize: Float): CustomTabText1 {
        tabSelectedSize = selectedSize
        return this
    }

    /**
     * 创建字体颜色 selected
     * @param defaultColor Int
     * @param selectedColor Int
     * @return ColorStateList
     */
    private fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
        // Colors are paired with states by index, so the selected color must sit at index 0 to
        // match the state_selected entry.
        val colorArray = intArrayOf(selectedColor, defaultColor)
        val states = arrayOfNulls<IntArray>(2)
        // The selected entry comes first because a ColorStateList uses the first spec the view's
        // state satisfies; a selected, enabled tab would otherwise match state_enabled and show
        // the default color.
        states[0] = intArrayOf(android.R.attr.state_selected)
        states[1] = intArrayOf(android.R.attr.state_enabled)
        return ColorStateList(states, colorArray)
    }

    /**
     * Runs inside post so the tabs already exist, and re-reads tabLayout there because it may have
     * become null by then.
     */
    override fun bind() {
        tabLayout?.post {
            val currentTabLayout = tabLayout
            currentTabLayout ?: return@post
            Log.e("tablayout", currentTabLayout.tabCount.toString())
            // Example: with selectedTabPosition 2 and default sizes, tab 2 gets 16 sp with
            // selectTextBold and all other tabs get 12 sp with normalTextBold.
            for (tabIndex in 0 until currentTabLayout.tabCount) {
                val tab = currentTabLayout.getTabAt(tabIndex) ?: continue
                val customView = tab.customView
                // A tab without a custom view gets a new TextView copied from its text; a custom
                // view of any other type is left untouched.
                if (customView == null) {
                    val textView = TextView(currentTabLayout.context).apply {
                        text = tab.text
                        textSize = if (currentTabLayout.selectedTabPosition == tabIndex) {
                            tabSelectedSize
                        } else {
                            tabNormalSize
                        }
                        if (currentTabLayout.selectedTabPosition == tabIndex) {
                            paint.isFakeBoldText = selectTextBold
                        } else {
                            paint.isFakeBoldText = normalTextBold

                        }
                        gravity = Gravity.CENTER
                        setTextColor(tabColors)
                    }
                    tab.customView = textView
                } else if (customView is TextView) {
                    customView.text = tab.text
                    customView.textSize = if (currentTabLayout.selectedTabPosition == tabIndex) {
                        tabSelectedSize
                    } else {
                        tabNormalSize
                    }
                    if (currentTabLayout.selectedTabPosition == tabIndex) {
                        customView.paint.isFakeBoldText = selectTextBold
                    } else {
                        customView.paint.isFakeBoldText = normalTextBold
                    }
                    customView.gravity = Gravity.CENTER
                    customView.setTextColor(tabColors)
                }
            }

            // The listener captures currentTabLayout so that new TextViews use its context.
            currentTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A tab that gains focus without a custom view receives a fresh selected-style
                    // TextView, so later callbacks find a TextView.
                    val custom = tab?.customView
                    if (custom == null) {
                        tab?.let {
                            val textView = TextView(currentTabLayout.context).apply {
                                text = it.text
                                textSize = tabSelectedSize
                                paint.isFakeBoldText = selectTextBold
                                gravity = Gravity.CENTER
                                setTextColor(tabColors)
                            }
                            it.customView = textView
                        }
                    } else if (custom is TextView) {
                        custom.textSize = tabSelectedSize
                        custom.paint.isFakeBoldText = selectTextBold
                    }
                }

                // This mirrors onTabSelected with the normal size and normalTextBold.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val custom = tab?.customView
                    if (custom == null) {
                        tab?.let {
                            val textView = TextView(currentTabLayout.context).apply {
                                text = it.text
                                textSize = tabNormalSize
                                paint.isFakeBoldText = normalTextBold
                                gravity = Gravity.CENTER
                                setTextColor(tabColors)
                            }
                            it.customView = textView
                        }
                    } else if (custom is TextView) {
                        custom.textSize = tabNormalSize
                        custom.paint.isFakeBoldText = normalTextBold
                    }
                }

                // Reselecting reapplies the selected size and boldness, just as onTabSelected
                // does.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val custom = tab?.customView
                    if (custom == null) {
                        tab?.let {
                            val textView = TextView(currentTabLayout.context).apply {
                                text = it.text
                                textSize = tabSelectedSize
                                paint.isFakeBoldText = selectTextBold
                                gravity = Gravity.CENTER
                                setTextColor(tabColors)
                            }
                            it.customView = textView
                        }
                    } else if (custom is TextView) {
                        custom.textSize = tabSelectedSize
                        custom.paint.isFakeBoldText = selectTextBold
                    }
                }
            })
        }
    }
}
