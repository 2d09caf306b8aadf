/*
 * Forwards each WebChromeClient callback to an optional client set later, and returns a fixed
 * result when none is set: false for the boolean handlers except onJsTimeout, null for the
 * getters, nothing for the rest. onJsPrompt is the exception. Prompts tagged as bridge calls or
 * script results are consumed here before any client sees them. Bridge calls go to the
 * WebViewInterface. Result tags take a ValueCallback out of the map shared with the owning
 * WebView, which adds the entry before it issues the prompt.
 */
package com.altemex.webview.widget

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

/**
 * <br></br>
 * WebView [WebChromeClient] 委托类
 *
 *
 */
class WebChromeClientDelegate(
    private val mWebViewInterface: WebViewInterface,
    private val mValueCallback: MutableMap<String, ValueCallback<String>>) : WebChromeClient() {

  // 真正的实现类
  private var mWebChromeClient: WebChromeClient? = null

  /**
   * 设置[WebChromeClient] 真正的实现类
   *
   * @param client [WebChromeClient] 真正的实现类
   */
  fun setWebChromeClient(client: WebChromeClient?) {
    // May be called at any time, including with null. Each callback reads this field when it
    // fires, so a new client takes effect on the next event, and null restores the fallback
    // results.
    this.mWebChromeClient = client
  }

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    mWebChromeClient?.onProgressChanged(view, newProgress)
  }

  override fun onReceivedTitle(view: WebView?, title: String?) {
    mWebChromeClient?.onReceivedTitle(view, title)
  }

  override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
    mWebChromeClient?.onReceivedIcon(view, icon)
  }

  override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
    mWebChromeClient?.onReceivedTouchIconUrl(view, url, precomposed)
  }

  override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
    if (mWebChromeClient != null) {
      mWebChromeClient!!.onShowCustomView(view, callback)
    }
  }

  override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
    if (mWebChromeClient != null) {
      mWebChromeClient!!.onShowCustomView(view, requestedOrientation, callback)
    }
  }

  override fun onHideCustomView() {
    mWebChromeClient?.onHideCustomView()
  }

  override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
    // With no client this returns false, so no new window is created for the request.
    return mWebChromeClient != null && mWebChromeClient!!.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
  }

  override fun onRequestFocus(view: WebView?) {
    mWebChromeClient?.onRequestFocus(view)
  }

  override fun onCloseWindow(window: WebView?) {
    mWebChromeClient?.onCloseWindow(window)
  }

  override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
    // False leaves the alert to WebView's default handling.
    return mWebChromeClient != null && mWebChromeClient!!.onJsAlert(view, url, message, result)
  }

  override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
    return mWebChromeClient != null && mWebChromeClient!!.onJsConfirm(view, url, message, result)
  }

  override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
    // Interception is checked before the client, so bridge and result prompts never reach it.
    // cancel() completes the prompt so the page's prompt() call returns, and true tells WebView
    // not to show a dialog.
    if (onJsPromptIntercept(message, defaultValue)) {
      result?.cancel()
      return true
    }
    // A prompt that is not intercepted goes to the client, or returns false so WebView handles it
    // normally.
    return mWebChromeClient?.onJsPrompt(view, url, message, defaultValue, result) ?: false
  }

  /**
   * javascript prompt拦截
   *
   * @param message
   * JS传递过来的数据
   * @param defaultValue
   * JS中约定的标识
   * @return 是否拦截了 `true` 是 `false` 否
   */
  private fun onJsPromptIntercept(message: String?, defaultValue: String?): Boolean {
    // Starts as intercepted. Only a missing, empty or unrecognised tag clears it, so a recognised
    // tag returns true even when its message is empty or no callback is found.
    var ret = true
    if (defaultValue == null || defaultValue.isEmpty()) {
      ret = false
    } else if ("jsCallJava" == defaultValue) {
      // js调用原生方法，交给原生交互对象处理
      if (message != null && message.isNotEmpty()) {
        // The message carries the call data and is passed on unchanged. An empty message is
        // consumed without any call.
        mWebViewInterface.postWithCallback(message)
      }
    } else if (defaultValue.startsWith("resultCallback")) {
      // js执行结果回传，按"resultCallback:key"中的key取出对应的回调
      val key = defaultValue.split(":").getOrNull(1)
      // For the tag "resultCallback:callback42", split gives ["resultCallback", "callback42"] and
      // the key is "callback42". A tag with no colon gives a null key and no lookup.
      val callback = if (key != null) mValueCallback.remove(key) else null
      // The callback has already left the map by this point, so with an empty message it is never
      // invoked. Each key is served at most once.
      if (message != null && message.isNotEmpty() && callback != null) {
        callback.onReceiveValue(message)
      }
    } else {// 其他情况，则不进行拦截，按照正常逻辑处理即可
      // Tags that start with neither marker go down the normal onJsPrompt path.
      ret = false
    }
    return ret
  }

  override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
    return mWebChromeClient != null && mWebChromeClient!!.onJsBeforeUnload(view, url, message, result)
  }

  override fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long, totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater?) {
    mWebChromeClient?.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater)
  }

  override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater?) {
    mWebChromeClient?.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
  }

  override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
    mWebChromeClient?.onGeolocationPermissionsShowPrompt(origin, callback)
  }

  override fun onGeolocationPermissionsHidePrompt() {
    mWebChromeClient?.onGeolocationPermissionsHidePrompt()
  }

  override fun onPermissionRequest(request: PermissionRequest?) {
    mWebChromeClient?.onPermissionRequest(request)
  }

  override fun onPermissionRequestCanceled(request: PermissionRequest?) {
    mWebChromeClient?.onPermissionRequestCanceled(request)
  }

  override fun onJsTimeout(): Boolean {
    // With no client this returns true, which asks WebView to stop the long-running script.
    return mWebChromeClient == null || mWebChromeClient!!.onJsTimeout()
  }

  override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
    mWebChromeClient?.onConsoleMessage(message, lineNumber, sourceID)
  }

  override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
    return mWebChromeClient != null && mWebChromeClient!!.onConsoleMessage(consoleMessage)
  }

  override fun getDefaultVideoPoster(): Bitmap? {
    return mWebChromeClient?.defaultVideoPoster
  }

  override fun getVideoLoadingProgressView(): View? {
    return mWebChromeClient?.videoLoadingProgressView
  }

  override fun getVisitedHistory(callback: ValueCallback<Array<String?>?>?) {
    mWebChromeClient?.getVisitedHistory(callback)
  }

  override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?): Boolean {
    return mWebChromeClient != null && mWebChromeClient!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
  }
}
