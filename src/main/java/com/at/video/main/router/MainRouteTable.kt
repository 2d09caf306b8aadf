/*
 * Registers the main module's activity and provider routes, both with 0 as the last argument, the
 * value other route tables give screens that need no login.
 */
package com.at.video.main.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.main.MainServiceImpl
import com.at.video.main.ui.main.MainActivity

/**
 * The routes of the main module: the main screen and the config service other modules read.
 */
class MainRouteTable : IRouteTable {
    override fun routes(): List<RouterMeta> = listOf(
        RouterMeta(RouterMeta.Type.ACTIVITY, MainActivity::class.java, "/main/MainActivity", 0),
        RouterMeta(RouterMeta.Type.PROVIDER, MainServiceImpl::class.java, "/main/MainService", 0)
    )
}
