package com.altemex.webview.ui.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.altemex.widget.TitleBar

/**页面标题显示在标题栏, 加载进度显示在进度条, 加载完隐藏*/
class WebChromeClientImpl(private val titleBar: TitleBar, private val progress: ProgressBar) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        titleBar.setTitle(title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progress.progress = newProgress
        progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
