/*
 * Runs the mine module's start-up step when the application is created, and reports priority 3 to
 * the lifecycle mechanism.
 */
package com.at.video.mine

import android.app.Application
import com.altemex.application.lifecycle.IApplicationLifecycle
import com.at.video.mine.manager.UserManager

class MineApplication : IApplicationLifecycle {

    /**
     * Restores the saved login at start, so the token and user are there for the first request.
     */
    override fun onCreate(application: Application) {
        UserManager.instance.loadInfo()
    }

    override fun priority(): Int = 3
}
