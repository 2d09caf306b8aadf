/*
 * Contract for a lifecycle provider: priority() is required, and every callback defaults to doing
 * nothing.
 */
package com.altemex.application.lifecycle

import android.app.Application

interface IApplicationLifecycle {
    fun priority(): Int
    fun onCreate(application: Application) {}
    fun onLowMemory() {}
    fun onTrimMemory(level: Int) {}
    fun onTerminate() {}
}
