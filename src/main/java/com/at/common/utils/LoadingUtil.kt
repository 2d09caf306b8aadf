/*
 * Keeps at most one loading dialog on screen: showLoading first dismisses any dialog still held,
 * then creates and shows a new one, and both methods lock on the same object.
 */
package com.at.common.utils

import android.content.Context
import com.at.common.dialog.LoadingDialog
import kotlin.jvm.JvmStatic

/**
 * 加载弹窗统一管理类
 */
object LoadingUtil {
    @JvmStatic
    @Volatile
    private var sDialog : LoadingDialog? = null

    /**
     * 这个注解用于在静态方法上增加同步，其锁对应的是类的class对象
     * 能够防止多线程的重复创建。
     */
    @JvmStatic
    @Synchronized
    fun showLoading(context : Context, hint : String = "") {
        // 避免重复弹窗
        if (sDialog != null) {
            dismiss()
        }
        sDialog = LoadingDialog(context, hint)
        sDialog!!.show()
    }

    @JvmStatic
    @Synchronized
    fun dismiss() {
        if (sDialog != null && sDialog!!.isShowing) {
            sDialog!!.dismiss()
        }
        // The reference is cleared even when the dialog was not showing, so the next showLoading
        // always builds a fresh dialog.
        sDialog = null
    }
}
