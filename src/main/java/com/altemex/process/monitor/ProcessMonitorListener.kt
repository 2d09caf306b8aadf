/*
 * Callbacks for app foreground and background changes; both default to no-ops.
 */
package com.altemex.process.monitor

interface ProcessMonitorListener {

    /**
     * 进程在前台时调用
     */
    fun onForeground() {}

    /**
     * 进程切换到后台时调用
     */
    fun onBackground() {}

}
