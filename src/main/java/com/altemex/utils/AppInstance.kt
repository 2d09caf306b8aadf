package com.altemex.utils

import android.app.Application

/**
 * 当前进程的 [Application]，由 ActivityThread.currentApplication() 取得，无需初始化
 */
object AppInstance {

    /**
     * 与 [getApplication] 相同，供 `AppInstance.application` 写法的调用方使用
     */
    @get:JvmName("application")
    val application: Application
        get() = getApplication()

    @JvmStatic
    fun getApplication(): Application {
        val klass = Class.forName("android.app.ActivityThread")
        return ReflectUtils.getMethod(klass, "currentApplication").invoke(null) as Application
    }
}
