/*
 * A thin wrapper over one TabLayoutMediator built at construction; attach and detach pass straight
 * through to it.
 */
package com.altemex.widget.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links a TabLayout to a ViewPager2 through Material's [TabLayoutMediator]: one tab per page, named
 * by the strategy; selecting a tab turns the page and turning the page selects the tab. With
 * autoRefresh the tabs are rebuilt whenever the adapter's data changes.
 */
class TabLayoutMediators(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    strategy: TabConfigurationStrategy,
    autoRefresh: Boolean
) {
    /**
     * Material's constructor takes autoRefresh before the strategy. attach needs the ViewPager2 to
     * have its adapter already.
     */
    private val mMediator = TabLayoutMediator(tabLayout, viewPager, autoRefresh, strategy)

    fun attach() = mMediator.attach()

    fun detach() = mMediator.detach()

    /**
     * Extends Material's interface so an instance goes straight to the mediator; implement
     * onConfigureTab(tab, position) to name each tab.
     */
    interface TabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy
}
