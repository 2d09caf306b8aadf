/*
 * Every access to mainService runs a new router lookup of the "/main/MainService" path. The cast
 * throws if that lookup returns nothing of this type.
 */
package com.at.module_export_main

import com.altemex.router.api.facade.template.IProvider
import com.altemex.router.api.launcher.Router
import kotlin.jvm.JvmStatic

interface IMainService : IProvider {
    val sysConfig: IConfig

    companion object {
        @JvmStatic
        val mainService: IMainService get() {
            return Router.getInstance().build("/main/MainService").navigation() as IMainService
        }
    }
}
