/*
 * Contract for a named command that the main process looks up by name and runs, answering through
 * a callback.
 */
package com.altemex.webview.command

import android.os.RemoteException
import com.altemex.webview.ICallbackFromMainToWeb

interface Command {

    /**
     * 注册命令名字
     */
    fun name(): String

    /**
     * 命令执行回调
     */
    @Throws(RemoteException::class)
    fun exec(params: Map<Any, Any>?, resultBack: ICallbackFromMainToWeb)
}
