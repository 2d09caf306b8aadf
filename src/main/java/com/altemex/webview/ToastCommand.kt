package com.altemex.webview

import com.at.common.utils.ToastUtils
import com.altemex.webview.command.Command

/**
 * 页面的 toast 命令: 显示 args 中的 message, 然后回调页面
 */
class ToastCommand : Command {

    override fun name(): String = "toast"

    override fun exec(params: Map<Any, Any>?, resultBack: ICallbackFromMainToWeb) {
        ToastUtils.show((params?.get("message") ?: "").toString())
        resultBack.onResult(null)
    }
}
