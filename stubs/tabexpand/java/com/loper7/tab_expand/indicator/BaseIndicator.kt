// Stand-in for TabExpand's BaseIndicator (com.loper7.tab_expand.indicator), written from the app's callers.
package com.loper7.tab_expand.indicator

import com.google.android.material.tabs.TabLayout

/**
 * Styles the selected-tab indicator of a TabLayout: size (px, or MATCH for the tab's own size) and
 * colour are set first, bind() applies them.
 */
abstract class BaseIndicator {
    protected var tabLayout: TabLayout? = null

    @set:JvmName("putWidth")
    var width = 0

    @set:JvmName("putHeight")
    var height = 0

    /** The indicator colour; null keeps the TabLayout's own. */
    protected var indicatorColor: Int? = null

    fun bindTabLayout(tabLayout: TabLayout): BaseIndicator {
        this.tabLayout = tabLayout
        return this
    }

    fun setWidth(width: Int): BaseIndicator {
        this.width = width
        return this
    }

    fun setHeight(height: Int): BaseIndicator {
        this.height = height
        return this
    }

    fun setWidth_2(width: Int) = setWidth(width)

    fun setHeight_2(height: Int) = setHeight(height)

    /** Takes effect at once on a bound TabLayout, so it can change the colour after bind. */
    fun setColor(color: Int): BaseIndicator {
        indicatorColor = color
        tabLayout?.setSelectedTabIndicatorColor(color)
        return this
    }

    abstract fun bind()

    companion object {
        const val MATCH = -1
    }
}
