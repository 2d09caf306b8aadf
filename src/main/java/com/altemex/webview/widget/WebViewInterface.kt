/*
 * Exposes one JavaScript-callable method that passes the page's string command, with its WebView,
 * to the shared command dispatcher.
 */
package com.altemex.webview.widget

import android.webkit.JavascriptInterface

import com.altemex.webview.webviewprocess.WebViewProcessCommandDispatcher

class WebViewInterface(private val mWebView: WebView) {

    @JavascriptInterface
    fun postWithCallback(param: String) {
        WebViewProcessCommandDispatcher.instance.exec(param, mWebView)
    }
}
