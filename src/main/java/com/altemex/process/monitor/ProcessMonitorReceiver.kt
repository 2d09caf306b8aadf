/*
 * Counts foreground broadcasts minus background broadcasts from the app's processes and notifies
 * ProcessMonitor only on transitions between zero and one.
 */
package com.altemex.process.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ProcessMonitorReceiver : BroadcastReceiver() {

    /**
     * 当处于前台的 Activity 数目
     */
    private var mForegroundCount = 0

    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than ACTION_FOREGROUND counts as background.
        val isForeground = intent.action == ACTION_FOREGROUND
        // Example: the main process starts (1, onForeground), a second process starts (2), the
        // main process stops (1), then the second stops (0, onBackground).
        if (isForeground) {
            // 主动加一
            mForegroundCount++
            if (mForegroundCount == 1) {
                // 在前台
                ProcessMonitor.get().onForeground()
            }
        } else {
            // 主动减一
            mForegroundCount--
            if (mForegroundCount == 0) {
                // 在后台
                ProcessMonitor.get().onBackground()
            }
        }
    }

    companion object {
        const val ACTION_FOREGROUND = "action_foreground"
        const val ACTION_BACKGROUND = "action_background"
    }

}
