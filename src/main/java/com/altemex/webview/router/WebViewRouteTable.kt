package com.altemex.webview.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.api.facade.template.IRouteTable
import com.altemex.webview.ui.webview.WebViewActivity

/**
 * The route of the web view library: the in-app browser (key_data = URL, key_data_1 = HTML).
 */
class WebViewRouteTable : IRouteTable {
    override fun routes() = listOf(
        RouterMeta(ACTIVITY, WebViewActivity::class.java, "/webview/WebViewActivity", 0),
    )
}
