/*
 * The route table of the novel module. Each entry pairs a router path with its kind, its class and
 * an extra int. The paths are the strings callers give to Router.getInstance().build, the way
 * MineFragment opens its screens.
 */
package com.at.video.novel.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.novel.ui.classify.ClassifyActivity
import com.at.video.novel.ui.detail.NovelDetailActivity
import com.at.video.novel.ui.home.NovelActivity
import com.at.video.novel.ui.menu.NovelMenuActivity
import com.at.video.novel.ui.other.NovelOtherActivity
import com.at.video.novel.ui.read.ReadActivity
import com.at.video.novel.ui.search.SearchActivity
import com.at.video.novel.ui.search.history.SearchHistoryFragment
import com.at.video.novel.ui.search.result.SearchResultFragment

/**
 * The routes of the novel module; 10086 marks the reader, which records the user's reading history.
 */
class NovelRouteTable : IRouteTable {
    /**
     * A new list is built on every call. Paths follow "/novel/" plus the class name. Two entries
     * are fragments and the rest are activities. Only ReadActivity carries LOGIN; every other
     * route passes 0.
     */
    override fun routes() = listOf(
        RouterMeta(ACTIVITY, NovelActivity::class.java, "/novel/NovelActivity", 0),
        RouterMeta(ACTIVITY, ClassifyActivity::class.java, "/novel/ClassifyActivity", 0),
        RouterMeta(ACTIVITY, NovelOtherActivity::class.java, "/novel/NovelOtherActivity", 0),
        RouterMeta(ACTIVITY, NovelDetailActivity::class.java, "/novel/NovelDetailActivity", 0),
        RouterMeta(ACTIVITY, ReadActivity::class.java, "/novel/ReadActivity", LOGIN),
        RouterMeta(ACTIVITY, NovelMenuActivity::class.java, "/novel/NovelMenuActivity", 0),
        RouterMeta(ACTIVITY, SearchActivity::class.java, "/novel/SearchActivity", 0),
        RouterMeta(FRAGMENT, SearchHistoryFragment::class.java, "/novel/SearchHistoryFragment", 0),
        RouterMeta(FRAGMENT, SearchResultFragment::class.java, "/novel/SearchResultFragment", 0),
    )

    /**
     * Private, so LOGIN is used only inside this table.
     */
    private companion object {
        const val LOGIN = 10086
    }
}
