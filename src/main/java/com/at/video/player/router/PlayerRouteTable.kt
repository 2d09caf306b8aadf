/*
 * Lists the player module's routable classes so the router can find them by path: a provider
 * service, three activities and one fragment, each under a path starting with /player/.
 */
package com.at.video.player.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT
import com.altemex.router.annotation.model.RouterMeta.Type.PROVIDER
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.player.provider.PlayerService
import com.at.video.player.ui.detail.DetailActivity
import com.at.video.player.ui.player.PlayerActivity
import com.at.video.player.ui.work.WorkActivity
import com.at.video.player.ui.work.television.TelevisionFragment

/**
 * The routes of the player module; none of them needs a logged-in user.
 */
class PlayerRouteTable : IRouteTable {
    /**
     * Each entry pairs a type that tells the router how to open the class, the class itself, its
     * path and a last argument that is 0 for every route.
     */
    override fun routes() = listOf(
        RouterMeta(PROVIDER, PlayerService::class.java, "/player/PlayerService", 0),
        RouterMeta(ACTIVITY, PlayerActivity::class.java, "/player/PlayerActivity", 0),
        RouterMeta(ACTIVITY, DetailActivity::class.java, "/player/DetailActivity", 0),
        RouterMeta(ACTIVITY, WorkActivity::class.java, "/player/WorkActivity", 0),
        RouterMeta(FRAGMENT, TelevisionFragment::class.java, "/player/TelevisionFragment", 0),
    )
}
