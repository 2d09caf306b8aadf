/*
 * Forwards command requests from the web view process to the main process and sends the results
 * back into the page. On construction it binds MainProcessCommandService and keeps the IWebToMain
 * proxy while connected. On disconnect or binding death it clears the proxy and binds again. exec
 * parses the request JSON and calls handleWebAction with an inline callback stub. That stub wraps
 * the result and passes it to handleCallback, which runs a nativeObjectJs.callback script on the
 * main thread. init must run before instance is read.
 */
package com.altemex.webview.webviewprocess

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.at.common.utils.JsonUtils
import com.altemex.webview.ICallbackFromMainToWeb
import com.altemex.webview.IWebToMain
import com.altemex.webview.mainprocess.MainProcessCommandService
import com.altemex.webview.widget.WebView
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap
import java.util.Objects

class WebViewProcessCommandDispatcher private constructor(
    private val context: Context
) : ServiceConnection {

    /**
     * Null until the first onServiceConnected and after any disconnect. While it is null, exec
     * drops requests silently.
     */
    private var mIWebToMain: IWebToMain? = null
    /**
     * Moshi type for Map<Object, Object>, used to parse both the request and its separate args
     * string.
     */
    private val mType: ParameterizedType = Types.newParameterizedType(Map::class.java, Any::class.java, Any::class.java)
    /**
     * Binder callbacks arrive on a binder thread, so scripts are posted to the main looper before
     * touching the web view.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    init {
        initAidlConnect()
    }

    private fun initAidlConnect() {
        val aidlIntent = Intent(context, MainProcessCommandService::class.java)
        aidlIntent.action = context.packageName + ".MainProcessCommandService"
        context.bindService(aidlIntent, this, Context.BIND_AUTO_CREATE)
    }

    fun exec(param: String, webView: WebView) {
        try {
            // Expects JSON such as {"command":"toast","callback":"cb1","args":"{...}"}, where args
            // is itself a JSON string parsed on its own. Any parse or cast failure, such as a
            // missing command, is swallowed by the empty catch below.
            val commandMap = JsonUtils.fromJson<Map<Any, Any>>(mType, param)!!
            val command = commandMap["command"] as String
            val callback = commandMap["callback"] as String?
            val argsJson = commandMap["args"] as String?

            val args = if (argsJson.isNullOrEmpty()) null else JsonUtils.fromJson<Map<Any, Any>>(mType, argsJson)!!
            mIWebToMain?.handleWebAction(command, args, object : ICallbackFromMainToWeb.Stub() {
                override fun onResult(result: Map<Any, Any>?) {
                    // With no callback name, no script is run and the result is discarded.
                    if (callback.isNullOrEmpty()) return
                    val callbackJson: MutableMap<Any, Any> = LinkedHashMap()
                    callbackJson["callback"] = callback
                    // A null or empty result sends only the callback name. Otherwise args holds
                    // the result serialized to a JSON string, not a nested object.
                    if (result != null && result.isNotEmpty()) {
                        callbackJson["args"] = JsonUtils.getInstance().adapter(Map::class.java).toJson(result)
                    }
                    handleCallback(callbackJson, webView)
                }
            })
        } catch (e: Exception) {
        }
    }

    fun handleCallback(result: Map<Any, Any>, webView: WebView) {
        val json = JsonUtils.getInstance().adapter(Map::class.java).toJson(result)
        // The whole map is inserted as a JavaScript object literal, for example
        // nativeObjectJs.callback({"callback":"cb1"}).
        val script = "nativeObjectJs.callback($json)"
        mMainHandler.post { webView.callJavascript(script, null) }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        mIWebToMain = IWebToMain.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        mIWebToMain = null
        initAidlConnect()
    }

    override fun onBindingDied(name: ComponentName?) {
        mIWebToMain = null
        initAidlConnect()
    }

    companion object {
        @Volatile
        private var sInstance: WebViewProcessCommandDispatcher? = null
        /**
         * Double-checked locking on the volatile field creates at most one instance, which keeps
         * the application context.
         */
        fun init(context: Context) {
            if (sInstance == null) {
                synchronized(WebViewProcessCommandDispatcher::class.java) {
                    if (sInstance == null) {
                        sInstance = WebViewProcessCommandDispatcher(context.applicationContext)
                    }
                }
            }
        }

        val instance: WebViewProcessCommandDispatcher
            get() {
                // Throws NullPointerException if init has not run in this process.
                Objects.requireNonNull(sInstance, "")
                return sInstance!!
            }
    }
}
