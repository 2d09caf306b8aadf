/*
 * Startup hook that restores the cached config and installs the app-wide exception handler when
 * the Application is created.
 */
package com.at.video.main

import android.app.Application
import com.altemex.application.lifecycle.IApplicationLifecycle
import com.video.module_widget.exception.ExceptionHandler

class MainApplication : IApplicationLifecycle {

    override fun onCreate(application: Application) {
        ConfigManager.instance.loadConfig()
        ExceptionHandler.hookException(application.applicationContext)
    }

    override fun priority(): Int  = 2
}
