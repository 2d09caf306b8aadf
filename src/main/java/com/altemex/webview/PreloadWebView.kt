package com.altemex.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import com.altemex.webview.widget.WebView
import java.util.Stack

/**
 * 预加载WebView: 页面取用时从池中拿一个已创建好的WebView, 空闲时再补一个
 */
class PreloadWebView private constructor() {

    private val mCaches = Stack<WebView>()

    private fun preload(context: Context) {
        Looper.myQueue().addIdleHandler {
            if (mCaches.size < CACHED_WEB_VIEW_MAX_NUM) {
                mCaches.push(WebView(MutableContextWrapper(context.applicationContext)))
            }
            false
        }
    }

    fun getWebView(context: Context): WebView {
        val webView = if (mCaches.isEmpty()) WebView(MutableContextWrapper(context)) else mCaches.pop()
        (webView.context as MutableContextWrapper).baseContext = context
        preload(context)
        return webView
    }

    companion object {
        private const val CACHED_WEB_VIEW_MAX_NUM = 1

        @Volatile
        private var sInstance: PreloadWebView? = null

        @JvmStatic
        fun getInstance(): PreloadWebView = sInstance ?: synchronized(PreloadWebView::class.java) {
            sInstance ?: PreloadWebView().also { sInstance = it }
        }
    }
}
