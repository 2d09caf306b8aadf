/*
 * Shows a web page below a title bar. initialize takes a web view from PreloadWebView and gives it
 * a chrome client that updates the title bar and progress bar. It then adds the view at full size
 * to the content container. loadData loads either a URL or raw HTML from the intent extras.
 * Lifecycle calls, back presses and orientation changes are passed to or applied around that
 * single web view, which is destroyed along with the activity.
 */
package com.altemex.webview.ui.webview

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.at.common.binding.BaseBindingActivity
import com.at.common.setLightStatusBar
import com.altemex.utils.ViewUtils
import com.altemex.webview.PreloadWebView
import com.altemex.webview.databinding.WebviewActivityWebViewBinding
import com.altemex.webview.widget.WebView

/**公共WebViewActivity*/
class WebViewActivity : BaseBindingActivity<WebviewActivityWebViewBinding>() {

    override fun createViewBinding(): WebviewActivityWebViewBinding = WebviewActivityWebViewBinding.inflate(layoutInflater)
    /**
     * lateinit and assigned in initialize. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: WebView

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        ViewUtils.setDrawDuringWindowsAnimating(window.decorView)
        requireTitleBar().apply {
            addBackButton(Color.BLACK)
            setBackgroundColor(Color.WHITE)
        }
        val binding = requireBinding()
        //webview
        mWebView = PreloadWebView.getInstance().getWebView(this@WebViewActivity)
        mWebView.webChromeClient = requireTitleBar().let { titleBar ->
            WebChromeClientImpl(titleBar, requireBinding().pbProgress)
        }
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.llContent.addView(mWebView, lp)
    }

    override fun loadData() {
        val url = intent.getStringExtra("key_data")
        val html = intent.getStringExtra("key_data_1")
        // key_data takes priority, so when both extras are present only the URL loads. An extra
        // that is present but null becomes an empty string. With neither extra present, the
        // activity fails with IllegalArgumentException.
        when {
            intent.hasExtra("key_data") -> mWebView.loadUrl(url ?: "")
            intent.hasExtra("key_data_1") -> mWebView.loadData(html ?: "", "text/html;charset=UTF-8", null)
            else -> throw IllegalArgumentException("url and html cannot be empty at the same time")
        }
    }

    override fun onResume() {
        mWebView.onResume()
        super.onResume()
    }

    override fun onPause() {
        mWebView.onPause()
        super.onPause()
    }

    //监听横竖屏切换
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any other orientation leaves the fullscreen flag as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏时去掉全屏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置全屏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onBackPressedSupport(): Boolean {
        // Returns true only when the web view had history to go back to. Otherwise it returns
        // false and does nothing here.
        val canGoBack = mWebView.canGoBack()
        if (canGoBack) {
            mWebView.goBack()
        }
        return canGoBack
    }

    override fun onDestroy() {
        // Destroys the web view before the superclass teardown runs.
        mWebView.destroy()
        super.onDestroy()
    }

}
