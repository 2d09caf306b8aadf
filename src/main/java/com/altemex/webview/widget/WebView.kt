/*
 * Installs the two delegates as the view's actual WebViewClient and WebChromeClient in every
 * constructor. Clients passed to the overridden setters are then held inside the delegates rather
 * than replacing them. callJavascript returns a script's result through evaluateJavascript, or on
 * older API levels through a prompt() that the chrome delegate routes back using the callback map
 * this view shares with it.
 */
package com.altemex.webview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.altemex.widget.FixWebView

/**
 * <br></br>
 * 封装[WebView] <br></br>
 * 集成javascript<br></br>
 *
 *
 */
class WebView : FixWebView {

  /**
   * Keyed by the tag suffix built in callJavascript. The chrome delegate removes an entry when a
   * matching prompt arrives.
   */
  private val mValueCallback = mutableMapOf<String, ValueCallback<String>>()
  // 原生交互对象
  private lateinit var mWebViewInterface: WebViewInterface
  // web端发出网络请求代理
  private lateinit var mWebViewClientDelegate: WebViewClientDelegate
  // webview页面显示代理
  private lateinit var mWebChromeClientDelegate: WebChromeClientDelegate

  override fun setWebViewClient(client: WebViewClient) {
    mWebViewClientDelegate.setWebViewClient(client)
  }

  override fun setWebChromeClient(client: WebChromeClient?) {
    mWebChromeClientDelegate.setWebChromeClient(client)
  }

  @Deprecated("该方法被废弃掉了")
  override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
  }

  /**
   * 调用js方法，执行结果通过resultCallback回传
   *
   * @param script 需要执行的js代码
   * @param resultCallback js回调结果
   */
  fun callJavascript(script: String?, resultCallback: ValueCallback<String>?) {
    // API 19以下通过prompt回传执行结果，由WebChromeClientDelegate按key拦截并回调
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      super.evaluateJavascript("javascript:$script", resultCallback)
    } else if (resultCallback != null) {
      // Take a resultKey of "callback42". The URL becomes javascript:prompt(<script>,
      // "resultCallback:callback42"), so the script's value becomes the prompt message and the tag
      // names the key. Two calls in the same millisecond share a key, and the later callback
      // replaces the earlier one.
      val resultKey = "callback" + System.currentTimeMillis()
      val promptStr = "javascript:prompt($script, \"resultCallback:$resultKey\")"
      // The callback is stored before loadUrl so that it is already in the map when the prompt
      // fires.
      mValueCallback[resultKey] = resultCallback
      loadUrl(promptStr)
    } else {
      loadUrl("javascript:$script")
    }
  }

  @SuppressLint("AddJavascriptInterface")
  private fun initialize() {
    mWebViewInterface = WebViewInterface(this)
    mWebViewClientDelegate = WebViewClientDelegate()
    mWebChromeClientDelegate = WebChromeClientDelegate(mWebViewInterface, mValueCallback)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Exposes the interface to page scripts as nativeObject only from API 17. Below that, no
      // object is added.
      addJavascriptInterface(mWebViewInterface, "nativeObject")
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      try {
        // Any exception from these removals is ignored, so initialization continues.
        removeJavascriptInterface("accessibility")
        removeJavascriptInterface("accessibilityTraversal")
        removeJavascriptInterface("searchBoxJavaBridge_")
      } catch (ignored: Exception) {
      }
    }
    // The super calls are needed because this class's own setters hand the client to the delegates
    // rather than installing it on the view.
    super.setWebViewClient(mWebViewClientDelegate)
    super.setWebChromeClient(mWebChromeClientDelegate)
  }

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle) : super(context, attrs, defStyleAttr) {
    initialize()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    initialize()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(context, attrs, defStyleAttr, privateBrowsing) {
    initialize()
  }
}
