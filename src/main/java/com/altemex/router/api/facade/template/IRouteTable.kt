package com.altemex.router.api.facade.template

import com.altemex.router.annotation.model.RouterMeta

/**
 * The routes of one module; listed in META-INF/services under this interface's name.
 */
interface IRouteTable {
    fun routes(): List<RouterMeta>
}
