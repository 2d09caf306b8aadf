/*
 * Fans the Application callbacks out to every IApplicationLifecycle implementation found through
 * ServiceLoader. The single lazily built instance loads the providers once, keyed by priority().
 * Each on* method then forwards its call to all of them in the map's iteration order.
 */
package com.altemex.application.lifecycle

import android.app.Application

import com.altemex.application.lifecycle.core.UniqueKeyTreeMap

import java.util.ServiceLoader

class ApplicationLifecycle private constructor() {

    companion object {
        @JvmStatic
        val instance: ApplicationLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApplicationLifecycle()
        }
    }

    /**
     * Keyed by priority(); the text passed in is the error message for a priority shared by two
     * providers.
     */
    private val mLifecycleMap = UniqueKeyTreeMap<IApplicationLifecycle>("More than one applicationLifecycles use same priority [%s]")

    init {
        val loader = ServiceLoader.load(IApplicationLifecycle::class.java)
        loader.forEach { lifecycle ->
            mLifecycleMap[lifecycle.priority()] = lifecycle
        }
    }

    fun onCreate(application: Application) {
        for ((_, value) in mLifecycleMap.entries) {
            value.onCreate(application)
        }
    }

    fun onLowMemory() {
        for ((_, value) in mLifecycleMap.entries) {
            value.onLowMemory()
        }
    }
    fun onTerminate() {
        for ((_, value) in mLifecycleMap.entries) {
            value.onTerminate()
        }
    }

    fun onTrimMemory(level: Int) {
        for ((_, value) in mLifecycleMap.entries) {
            value.onTrimMemory(level)
        }
    }
}
