// Stand-in for TabExpand's BaseText (com.loper7.tab_expand.text), written from the app's callers.
package com.loper7.tab_expand.text

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Styles the tab titles of a TabLayout: text size (sp) and bold for the selected tab and for the
 * others, applied by bind() and kept as the selection changes.
 */
open class BaseText {
    protected var tabLayout: TabLayout? = null

    @set:JvmName("putSelectTextBold")
    protected var selectTextBold = false

    @set:JvmName("putNormalTextBold")
    protected var normalTextBold = false

    private var selectTextSize: Float? = null
    private var normalTextSize: Float? = null

    fun bindTabLayout(tabLayout: TabLayout): BaseText {
        this.tabLayout = tabLayout
        return this
    }

    fun setSelectTextBold(bold: Boolean): BaseText {
        selectTextBold = bold
        return this
    }

    fun setNormalTextBold(bold: Boolean): BaseText {
        normalTextBold = bold
        return this
    }

    fun setSelectTextBold_2(bold: Boolean) = setSelectTextBold(bold)

    fun setNormalTextBold_2(bold: Boolean) = setNormalTextBold(bold)

    fun setSelectTextSize(sp: Float): BaseText {
        selectTextSize = sp
        return this
    }

    fun setNormalTextSize(sp: Float): BaseText {
        normalTextSize = sp
        return this
    }

    /** Gives each tab a TextView title styled for its state; unset sizes keep the tab's own. */
    open fun bind() {
        val layout = tabLayout ?: return
        layout.post {
            for (i in 0 until layout.tabCount) layout.getTabAt(i)?.let { style(it, i == layout.selectedTabPosition) }
        }
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        val title = tab.customView as? TextView ?: TextView(tab.view.context).also {
            it.gravity = Gravity.CENTER
            tabLayout?.tabTextColors?.let { colors -> it.setTextColor(colors) }
            tab.customView = it
        }
        title.text = tab.text
        (if (selected) selectTextSize else normalTextSize)?.let { title.textSize = it }
        title.setTypeface(null, if (if (selected) selectTextBold else normalTextBold) Typeface.BOLD else Typeface.NORMAL)
    }
}
