/*
 * Registers the home module's destinations with the router: the home tab pages and the search
 * panes as fragments, and search, classify and more as activities. The "/home/" prefix keeps these
 * paths apart from the album module's routes for classes with the same simple names, such as
 * SearchActivity and ClassifyActivity.
 */
package com.at.video.home.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.home.ui.classify.ClassifyActivity
import com.at.video.home.ui.home.HomeFragment
import com.at.video.home.ui.home.album.AlbumFragment
import com.at.video.home.ui.home.dynamic.DynamicFragment
import com.at.video.home.ui.home.most.MostFragment
import com.at.video.home.ui.home.recommend.RecommendFragment
import com.at.video.home.ui.home.star.StarFragment
import com.at.video.home.ui.more.MoreActivity
import com.at.video.home.ui.search.SearchActivity
import com.at.video.home.ui.search.history.SearchHistoryFragment
import com.at.video.home.ui.search.result.SearchResultFragment

/** The routes of the home module. */
class HomeRouteTable : IRouteTable {
    /**
     * Every entry passes 0 as its last argument, unlike the album module's DetailActivity, which
     * passes 10086.
     */
    override fun routes(): List<RouterMeta> = listOf(
        RouterMeta(Type.FRAGMENT, HomeFragment::class.java, "/home/HomeFragment", 0),
        RouterMeta(Type.FRAGMENT, RecommendFragment::class.java, "/home/RecommendFragment", 0),
        RouterMeta(Type.FRAGMENT, MostFragment::class.java, "/home/MostFragment", 0),
        RouterMeta(Type.FRAGMENT, StarFragment::class.java, "/home/StarFragment", 0),
        RouterMeta(Type.FRAGMENT, AlbumFragment::class.java, "/home/AlbumFragment", 0),
        RouterMeta(Type.FRAGMENT, DynamicFragment::class.java, "/home/DynamicFragment", 0),
        RouterMeta(Type.FRAGMENT, SearchHistoryFragment::class.java, "/home/SearchHistoryFragment", 0),
        RouterMeta(Type.FRAGMENT, SearchResultFragment::class.java, "/home/SearchResultFragment", 0),
        RouterMeta(Type.ACTIVITY, SearchActivity::class.java, "/home/SearchActivity", 0),
        RouterMeta(Type.ACTIVITY, ClassifyActivity::class.java, "/home/ClassifyActivity", 0),
        RouterMeta(Type.ACTIVITY, MoreActivity::class.java, "/home/MoreActivity", 0)
    )
}
