/*
 * Registers the album module's screens with the router, one RouterMeta per destination: whether it
 * is an activity or a fragment, its class, the path callers navigate by, and an int. Several class
 * names here also occur in the home module, and the "/atlas/" prefix keeps their paths apart from
 * the "/home/" ones.
 */
package com.at.video.atlas.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.atlas.ui.atlas.AtlasActivity
import com.at.video.atlas.ui.classify.ClassifyActivity
import com.at.video.atlas.ui.detail.DetailActivity
import com.at.video.atlas.ui.more.AtlasMoreActivity
import com.at.video.atlas.ui.search.SearchActivity
import com.at.video.atlas.ui.search.history.SearchHistoryFragment
import com.at.video.atlas.ui.search.result.SearchResultFragment

/**
 * The routes of the picture albums; the detail (collect, like, buy with gold, reading progress)
 * needs a logged-in user.
 */
class AtlasRouteTable : IRouteTable {
    /**
     * Every route passes 0 as its last argument except DetailActivity, which passes 10086.
     */
    override fun routes() = listOf(
        RouterMeta(ACTIVITY, AtlasActivity::class.java, "/atlas/AtlasActivity", 0),
        RouterMeta(ACTIVITY, ClassifyActivity::class.java, "/atlas/ClassifyActivity", 0),
        RouterMeta(ACTIVITY, AtlasMoreActivity::class.java, "/atlas/AtlasMoreActivity", 0),
        RouterMeta(ACTIVITY, DetailActivity::class.java, "/atlas/DetailActivity", 10086),
        RouterMeta(ACTIVITY, SearchActivity::class.java, "/atlas/SearchActivity", 0),
        RouterMeta(FRAGMENT, SearchHistoryFragment::class.java, "/atlas/SearchHistoryFragment", 0),
        RouterMeta(FRAGMENT, SearchResultFragment::class.java, "/atlas/SearchResultFragment", 0),
    )
}
