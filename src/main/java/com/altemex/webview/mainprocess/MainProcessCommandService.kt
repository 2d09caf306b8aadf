/*
 * Bound service whose binder is the main-process command manager singleton.
 */
package com.altemex.webview.mainprocess

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 主进程中暴露Binder
 */
class MainProcessCommandService : Service() {
    /**
     * MainProcessCommandsManager.init must already have run in this process, or the instance
     * getter throws NullPointerException.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return MainProcessCommandsManager.instance
    }
}
