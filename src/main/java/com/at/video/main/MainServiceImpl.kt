/*
 * Exposes the shared ConfigManager config through IMainService, reading it fresh on each access;
 * init does nothing.
 */
package com.at.video.main

import android.content.Context
import com.at.module_export_main.IConfig
import com.at.module_export_main.IMainService

class MainServiceImpl : IMainService {

    override val sysConfig: IConfig get() = ConfigManager.instance.getSysConfig()

    override fun init(context: Context) {

    }
}
