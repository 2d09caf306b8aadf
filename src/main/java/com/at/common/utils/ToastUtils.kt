/*
 * Forwards every call unchanged to the com.hjq.toast ToastUtils library. init is internal to this
 * module and hands over the Application, which the library needs before any show, debugShow or
 * cancel call.
 */
package com.at.common.utils

import android.app.Application
import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

/**
 * Toast 工具类
 */
object ToastUtils {
    @JvmStatic
    internal fun init(application : Application) {
        com.hjq.toast.ToastUtils.init(application)
    }

    @JvmStatic
    fun show(@StringRes resId : Int) {
        com.hjq.toast.ToastUtils.show(resId)
    }

    @JvmStatic
    fun show(text : CharSequence) {
        com.hjq.toast.ToastUtils.show(text)
    }

    @JvmStatic
    fun debugShow(@StringRes resId : Int) {
        com.hjq.toast.ToastUtils.debugShow(resId)
    }

    @JvmStatic
    fun debugShow(text : CharSequence) {
        com.hjq.toast.ToastUtils.debugShow(text)
    }

    @JvmStatic
    fun cancel() {
        com.hjq.toast.ToastUtils.cancel()
    }
}
