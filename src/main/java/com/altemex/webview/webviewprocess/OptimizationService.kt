/*
 * Empty bindable service that returns no binder; the main process binds it only to hold a
 * connection.
 */
package com.altemex.webview.webviewprocess

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 空的service,供主进程绑定
 */
class OptimizationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
