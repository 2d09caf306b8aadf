/*
 * Declares a routed provider that exposes the current user and token as state flows, with a static
 * accessor that fetches its implementation by route.
 */
package com.at.video.export.mine

import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.template.IProvider
import com.altemex.router.api.launcher.Router
import kotlinx.coroutines.flow.StateFlow

interface IMineService : IProvider {

    val user: StateFlow<IUser?>
    val token: StateFlow<IToken?>

    companion object {
        @JvmStatic
        val mineService: IMineService get() {
            // Each access builds a fresh lookup on the "/mine/MineService" path and casts the
            // navigation result to IMineService.
            return Router.instance
                .build("/mine/MineService")
                .navigation() as IMineService
        }
    }
}
