/*
 * Each page's PagerData supplies both the route used by createFragment and the stable id the state
 * adapter uses to match fragments to positions.
 */
package com.at.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.altemex.router.api.launcher.Router

/**
 * ViewPager2 adapter whose pages are fragments made by route through the Router.
 */
class FragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    private val mPages = mutableListOf<PagerData>()

    /**
     * Appends the page and notifies only the new last position, so a third page is inserted at
     * index 2.
     */
    fun add(data: PagerData) {
        mPages.add(data)
        notifyItemInserted(mPages.size - 1)
    }

    override fun getItemCount(): Int = mPages.size

    override fun getItemId(position: Int): Long = mPages[position].id

    /**
     * Paired with getItemId, as the state adapter needs. Ids must differ between pages, because
     * fragments and their saved state are keyed by them.
     */
    override fun containsItem(itemId: Long): Boolean = mPages.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment {
        val page = mPages[position]
        val postcard = Router.getInstance().build(page.path)
        page.param?.let { postcard.with(it) }
        // navigation() must return a Fragment for the route, or this cast throws.
        return postcard.navigation() as Fragment
    }
}
