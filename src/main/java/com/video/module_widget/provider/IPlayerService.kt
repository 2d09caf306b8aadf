/*
 * Declares a routed player provider whose getInstance looks up "/player/PlayerService" and casts
 * the result to this interface.
 */
package com.video.module_widget.provider

import com.altemex.router.api.facade.template.IProvider
import com.altemex.router.api.launcher.Router

interface IPlayerService : IProvider {

    companion object {

        fun getInstance(): IPlayerService =
            Router.getInstance().build("/player/PlayerService").navigation() as IPlayerService
    }

    fun initTorrentEngine()
}
