/*
 * Registers the game module's one destination, GameFragment, with the router under
 * "/game/GameFragment".
 */
package com.at.video.game.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.game.ui.game.GameFragment

/** The routes of the game (discover) module. */
class GameRouteTable : IRouteTable {
    /**
     * Passes 0 as its last argument, like most routes.
     */
    override fun routes() = listOf(
        RouterMeta(FRAGMENT, GameFragment::class.java, "/game/GameFragment", 0),
    )
}
