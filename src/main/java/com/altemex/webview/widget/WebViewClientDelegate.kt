/*
 * Wraps an optional WebViewClient and forwards every WebView callback to it unchanged, except
 * URL-loading decisions, which get a fallback. On a navigation, the wrapped client is asked first.
 * Only when that client is absent or declines does a scheme check run: file and http(s) URLs are
 * left to the WebView, and any other scheme goes to the system as a view intent. The wrapped
 * client is swapped through a setter, and each callback reads whichever client is set at the
 * moment it fires.
 */
package com.altemex.webview.widget

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient

import com.altemex.utils.AppInstance

class WebViewClientDelegate : WebViewClient() {

    /**
     * Client that receives every forwarded callback; while it is null, void callbacks do nothing
     * and boolean ones return false.
     */
    private var mWebViewClient: WebViewClient? = null

    /**
     * May be called at any time, including with null to detach; nothing is cached, so the next
     * event goes to the new client.
     */
    fun setWebViewClient(webViewClient: WebViewClient?) {
        mWebViewClient = webViewClient
    }

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
        // The || short-circuits: if the wrapped client returns true, the scheme check and its
        // intent launch are skipped; a null client counts as false.
        return (mWebViewClient?.shouldOverrideUrlLoading(view, url) ?: false) || shouldOverrideUrlLoading(url)

    }

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean {
        // Same order as the string overload; a null request or URL reaches the scheme check as
        // null.
        return mWebViewClient?.shouldOverrideUrlLoading(view, request) ?: false || shouldOverrideUrlLoading(request?.url?.toString())
    }

    /**
     * Lets the WebView load file and http(s) URLs itself; any other scheme is
     * handed to the system as an ACTION_VIEW intent.
     */
    private fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Returning false lets the WebView load the URL itself, so local file URLs stay inside the
        // page.
        if (url?.startsWith("file") == true) {
            return false
        } else if (url?.startsWith("http") == true || url?.startsWith("https") == true) {
            return false
        } else {
            // Example: a tel: or mailto: URL lands here; a null URL also reaches this branch,
            // since the checks above only pass on true.
            try {
                // The application context is used rather than an activity, so the launched screen
                // starts in a new task.
                val context = AppInstance.getApplication()
                val intent = Intent(android.content.Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                // Required when starting an activity from a non-activity context; without it
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                // ignore
            }
            // True even when the launch failed, so the WebView never loads a non-file, non-http
            // URL itself.
            return true
        }
    }

    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
        mWebViewClient?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        mWebViewClient?.onPageFinished(view, url)
    }

    override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
        mWebViewClient?.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
        mWebViewClient?.onPageCommitVisible(view, url)
    }

    override fun shouldInterceptRequest(view: android.webkit.WebView?, url: String?): WebResourceResponse? {
        // A null response, also returned when no client is set, lets the WebView fetch the
        // resource itself.
        return mWebViewClient?.shouldInterceptRequest(view, url) ?: null
    }

    override fun shouldInterceptRequest(view: android.webkit.WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return mWebViewClient?.shouldInterceptRequest(view, request) ?: null
    }

    override fun onTooManyRedirects(view: android.webkit.WebView?, cancelMsg: Message?, continueMsg: Message?) {
        mWebViewClient?.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onReceivedError(
        view: android.webkit.WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        mWebViewClient?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: android.webkit.WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        mWebViewClient?.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: android.webkit.WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        mWebViewClient?.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onFormResubmission(view: android.webkit.WebView?, dontResend: Message?, resend: Message?) {
        mWebViewClient?.onFormResubmission(view, dontResend, resend)
    }

    override fun doUpdateVisitedHistory(view: android.webkit.WebView?, url: String?, isReload: Boolean) {
        mWebViewClient?.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedSslError(view: android.webkit.WebView?, handler: SslErrorHandler?, error: SslError?) {
        mWebViewClient?.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedClientCertRequest(view: android.webkit.WebView?, request: ClientCertRequest?) {
        mWebViewClient?.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(
        view: android.webkit.WebView?, handler: HttpAuthHandler?, host: String?, realm: String?
    ) {
        mWebViewClient?.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun shouldOverrideKeyEvent(view: android.webkit.WebView?, event: KeyEvent?): Boolean {
        // False, the result when no client is set, lets the WebView handle the key itself.
        return mWebViewClient?.shouldOverrideKeyEvent(view, event) ?: false
    }

    override fun onUnhandledKeyEvent(view: android.webkit.WebView?, event: KeyEvent?) {
        mWebViewClient?.onUnhandledKeyEvent(view, event)
    }

    override fun onScaleChanged(view: android.webkit.WebView?, oldScale: Float, newScale: Float) {
        mWebViewClient?.onScaleChanged(view, oldScale, newScale)
    }

    override fun onReceivedLoginRequest(
        view: android.webkit.WebView?, realm: String?, account: String?, args: String?
    ) {
        mWebViewClient?.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onRenderProcessGone(view: android.webkit.WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // False, also returned with no client, reports the lost renderer as unhandled to the
        // WebView.
        return mWebViewClient?.onRenderProcessGone(view, detail) ?: false
    }

    override fun onSafeBrowsingHit(
        view: android.webkit.WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?
    ) {
        mWebViewClient?.onSafeBrowsingHit(view, request, threatType, callback)
    }
}
